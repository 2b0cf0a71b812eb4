package com.library.app.utils;

import android.content.Context;

/** Resource helpers. */
public class ResUtils {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

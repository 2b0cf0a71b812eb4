/*
 * Converts dp to pixels with the display density: 16 dp at density 2.0 gives 32 px.
 */
package com.library.app.utils;

import android.content.Context;

/** Resource helpers. */
public class ResUtils {
    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}

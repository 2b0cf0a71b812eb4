/*
 * Screen height and width in pixels, read from the context's display metrics on each call.
 */
package com.drabedex.app.teacher.zxiaotong3.weiget.guide.util;

import android.content.Context;

public class ScreenUtils {
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

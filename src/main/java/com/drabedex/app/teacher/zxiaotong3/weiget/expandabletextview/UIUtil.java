/*
 * Converts dp to px by screen density, rounded: 10dp at density 2.25 gives 23.
 */
package com.drabedex.app.teacher.zxiaotong3.weiget.expandabletextview;

import android.content.Context;

public class UIUtil {
    public static int dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

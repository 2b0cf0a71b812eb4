/*
 * Reads display metrics two ways: from the activity window's default display, or from the
 * context's current resources.
 */
package com.library.app.utils.adaption.bounds;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/** Screen sizes. */
public class ScreenUtils {
    /** Size of the activity's display. */
    public static DisplayMetrics getActivityScreenInfo(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // Fills a fresh DisplayMetrics from the default display of the activity's window.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}

/*
 * Helpers around Android 8.0 (API 26): a version check, a theme test for translucent or floating
 * windows, and a reflective reset of the activity's requested orientation. Nothing here calls them
 * together; a caller combines the two checks before fixOrientation.
 */
package com.library.app.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

/** Android 8.0 refuses a fixed orientation on translucent or floating activities; these helpers avoid it. */
public class CompatUtils {
    public static boolean needCheckTranslucentOrFloating() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.O;
    }

    public static boolean isTranslucentOrFloating(Activity activity) {
        // Reads both attributes from the activity theme; index 0 is windowIsTranslucent and 1
        // windowIsFloating, each false when absent.
        TypedArray a = activity.obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating});
        try {
            return a.getBoolean(0, false) || a.getBoolean(1, false);
        } finally {
            // Recycled in finally, so the TypedArray is returned even when reading throws.
            a.recycle();
        }
    }

    /** Drops a fixed orientation. */
    public static void fixOrientation(Activity activity) {
        try {
            // Reaches the private mActivityInfo field by reflection; any failure is swallowed and
            // the orientation stays as it was.
            java.lang.reflect.Field f = Activity.class.getDeclaredField("mActivityInfo");
            f.setAccessible(true);
            ((ActivityInfo) f.get(activity)).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        } catch (Exception ignored) {
        }
    }
}

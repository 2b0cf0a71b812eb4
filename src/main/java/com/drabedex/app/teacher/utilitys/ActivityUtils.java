package com.drabedex.app.teacher.utilitys;

import android.app.Activity;

/** Activity state. */
public class ActivityUtils {
    /** True when the activity is shown and has the window focus. */
    public static boolean isForeground(Activity activity) {
        return activity != null && !activity.isFinishing() && activity.hasWindowFocus();
    }
}

/*
 * Static debug logger: every message goes to android Log under one shared tag, and nothing is
 * written until setEnabled(true).
 */
package com.library.app.logger;

import android.util.Log;

/** Debug logger with one tag; silent until enabled. */
public final class SLogger {
    private static boolean sEnabled;
    private static String sTag = "SLogger";

    private SLogger() {
    }

    public static void setEnabled(boolean enabled) {
        sEnabled = enabled;
    }

    public static boolean isEnabled() {
        return sEnabled;
    }

    public static void setTag(String tag) {
        sTag = tag;
    }

    public static void d(String msg) {
        // String.valueOf turns a null message into the text "null" before logging.
        if (sEnabled) Log.d(sTag, String.valueOf(msg));
    }

    public static void e(String msg, Throwable t) {
        if (sEnabled) Log.e(sTag, String.valueOf(msg), t);
    }
}

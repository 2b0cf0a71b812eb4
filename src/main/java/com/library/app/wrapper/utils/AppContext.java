/*
 * Keeps one process-wide Context and prefers the application Context, so no Activity is held.
 */
package com.library.app.wrapper.utils;

import android.annotation.SuppressLint;
import android.content.Context;

/** Holds the application Context; falls back to the current Application when not set. */
public final class AppContext {
    @SuppressLint("StaticFieldLeak")
    private static Context sContext;

    private AppContext() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context ctx() {
        if (sContext == null) {
            try {
                // When init was never called, the current Application is read through reflection.
                // If that fails, null is returned, and the lookup runs again on the next call.
                sContext = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (Exception ignored) {
            }
        }
        return sContext;
    }
}

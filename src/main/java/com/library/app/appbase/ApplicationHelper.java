package com.library.app.appbase;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import com.library.app.wrapper.utils.AppContext;

/** App-wide start-up helpers: the base context, immersive bars, the custom font, crash reporting. */
public final class ApplicationHelper {
    private static Context sContext;
    private static boolean sImmersive;
    private static Typeface sFont;
    private static String sCrashAppId;

    private ApplicationHelper() {
    }

    public static void attachBaseContext(Context base) {
        sContext = base;
        AppContext.init(base);
    }

    public static Context getContext() {
        return sContext;
    }

    /** Screens built on the library base activity then apply their immersive (status bar) config. */
    public static void initImmersive() {
        sImmersive = true;
    }

    public static boolean isImmersiveEnabled() {
        return sImmersive;
    }

    /** Loads the app font from assets; null keeps the system font. */
    public static void initCustomFont(String assetPath) {
        sFont = assetPath == null || sContext == null ? null : Typeface.createFromAsset(sContext.getAssets(), assetPath);
    }

    public static Typeface getCustomFont() {
        return sFont;
    }

    /** Crash reporting: no remote service here, so uncaught crashes are logged under the app id. */
    public static void initBuglyReport(Application app, String appId) {
        if (sCrashAppId != null) return;
        sCrashAppId = appId;
        final Thread.UncaughtExceptionHandler prev = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            Log.e("CrashReport", "app " + sCrashAppId + " crashed in " + t.getName(), e);
            if (prev != null) prev.uncaughtException(t, e);
        });
    }
}

package com.drabedex.app.teacher.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/** Receives the Application's lifecycle callbacks (MyApplication forwards them). */
public interface ApplicationDelegate {
    void attachBaseContext(Application app, Context base);

    void onCreate(Application app);

    /** Runs once the user has agreed to the privacy policy. */
    void onDelayInitialize(Application app);

    void onTerminate(Application app);

    void onTrimMemory(Application app, int level);

    void onLowMemory(Application app);

    void onConfigurationChanged(Application app, Configuration newConfig);
}

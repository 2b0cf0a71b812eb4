package com.drabedex.app.teacher.activity.web;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * The "android" object MultipurposeWebActivity gives its pages.
 */
public class InteractiveWeb {
    /** Set by the page when the school page behind it is to close after an attestation. */
    public static boolean isMySchoolClose = false;
    private final Activity activity;
    private final WebActivitySettings settings;

    public InteractiveWeb(Activity activity, WebActivitySettings settings) {
        this.activity = activity;
        this.settings = settings;
    }

    @JavascriptInterface
    public String getSaveData() {
        return settings.getSaveData();
    }

    @JavascriptInterface
    public void mySchoolClose(boolean close) {
        isMySchoolClose = close;
    }

    @JavascriptInterface
    public void closePage() {
        activity.runOnUiThread(activity::finish);
    }
}

package com.drabedex.app.teacher.campaign.widget;

import android.webkit.JavascriptInterface;

/** Hands a page (loaded from the app's assets) the content it shows: the page calls app.getContent(). */
public class TakeJavascriptInterface {
    private final String content;

    public TakeJavascriptInterface(String content) {
        this.content = content;
    }

    @JavascriptInterface
    public String getContent() {
        return content;
    }
}

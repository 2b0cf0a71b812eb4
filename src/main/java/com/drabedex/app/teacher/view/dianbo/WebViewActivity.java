/*
 * Hosts a full-screen WebView that opens the link extra and steps back through the page history
 * before leaving.
 */
package com.drabedex.app.teacher.view.dianbo;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/** Opens an advert's link (extra "link") in a WebView. */
public class WebViewActivity extends AppCompatActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        String link = getIntent().getStringExtra("link");
        // Without a link the page stays blank.
        if (link != null) webView.loadUrl(link);
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first, and the activity closes only when there is no page
        // left to go back to.
        if (webView.canGoBack()) webView.goBack();
        else super.onBackPressed();
    }
}

/*
 * Shows one scheme article by loading a bundled asset page and handing the article content to that
 * page's scripts. The CONTENT extra from the starter is wrapped in a TakeJavascriptInterface and
 * exposed to the page as "app", then activity_scheme.html is loaded. Only the back button is
 * handled.
 */
package com.drabedex.app.teacher.campaign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.widget.TakeJavascriptInterface;
import com.umeng.analytics.MobclickAgent;

/** "活动方案": shows the HTML of a template's scheme article in the bundled activity_scheme.html page. */
public class SchemeWebActivity extends BasicKActivity {
    ImageView imgBack, imgMore, imgMoreTitle;
    TextView tvTitle, tvCompile;
    WebView webView;

    public static void startActivity(Context context, String content, String umeng) {
        MobclickAgent.onEvent(context, umeng);
        context.startActivity(new Intent(context, SchemeWebActivity.class).putExtra("CONTENT", content));
    }

    @Override
    protected int layout() {
        return R.layout.activity_scheme_web;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.activity_scheme);
        WebSettings settings = webView.getSettings();
        // Needed so the asset page's scripts run and can reach the "app" object.
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Pages loaded from file URLs get no access to other file URLs or to other origins.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // Registered before loadUrl so the object is present when the page first loads.
        webView.addJavascriptInterface(new TakeJavascriptInterface(getIntent().getStringExtra("CONTENT")), "app");
        webView.loadUrl("file:///android_asset/activity_scheme.html");
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_back) onBackPressed();
    }
}

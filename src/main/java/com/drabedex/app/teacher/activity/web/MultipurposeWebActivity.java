/*
 * Hosts a WebView under a title bar. The caller's URL and WebActivitySettings arrive as intent
 * extras; the settings fill the title bar, and the page gets a JavaScript bridge named "android".
 * Page loads, titles and progress come back through the WebViewClient and WebChromeClient into the
 * bar and into the onWebPageChange hook. The screen is registered on EventBus from onCreate to
 * onDestroy, so an ActivityFinishEvent naming its class can close it. The nested Opener builds the
 * intent for each known page and fills URL templates from BaseUrls.
 */
package com.drabedex.app.teacher.activity.web;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.http.BaseUrls;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.drabedex.app.teacher.zxiaotong3.event.ActivityFinishEvent;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.order.ShoppingMalActivity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/**
 * A web page with a title bar. Extras: "URL" (the page) and "WEB_ACTIVITY_SETTINGS" (WebActivitySettings).
 * Open it through startActivity(activity).openXxx().
 */
public class MultipurposeWebActivity extends AppCompatActivity {
    /**
     * These extra keys are written by Opener.open and read by onCreate, so both sides must use the
     * same constants.
     */
    public static final String URL = "URL";
    public static final String WEB_ACTIVITY_SETTINGS = "WEB_ACTIVITY_SETTINGS";

    protected WebView webView;
    protected TextView titleText;
    protected TextView rightText;
    protected ImageView rightImg;
    protected ProgressBar progressBar;
    protected WebActivitySettings webActivitySettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multipurpose_web);
        // If the extra is missing, the code falls back to empty settings, whose getters all return
        // "" instead of null.
        webActivitySettings = (WebActivitySettings) getIntent().getSerializableExtra(WEB_ACTIVITY_SETTINGS);
        if (webActivitySettings == null) {
            webActivitySettings = new WebActivitySettings();
        }
        // initView must run before webAppSetting, which writes into the views initView looks up.
        // initView also hands webActivitySettings to the bridge, so the settings must be resolved
        // before it runs.
        initView();
        webAppSetting(webActivitySettings);
        EventBus.getDefault().register(this);
        String url = getIntent().getStringExtra(URL);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    protected void initView() {
        webView = findViewById(R.id.web_view);
        titleText = findViewById(R.id.title_text);
        rightText = findViewById(R.id.right_text);
        rightImg = findViewById(R.id.right_img);
        progressBar = findViewById(R.id.web_progress);
        View.OnClickListener click = this::onViewClicked;
        findViewById(R.id.img_back).setOnClickListener(click);
        rightText.setOnClickListener(click);
        rightImg.setOnClickListener(click);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // The page reaches this object as window.android. Through it the page reads saveData, sets
        // the school-close flag and closes the screen.
        webView.addJavascriptInterface(new InteractiveWeb(this, webActivitySettings), "android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links starting with "http" (including https) stay in the WebView. Any other
                // scheme is handed to the system as ACTION_VIEW, and returning true stops the
                // WebView loading it itself. If no app can handle it, the exception is caught and
                // only logged.
                if (url.startsWith("http")) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                onWebPageChange(url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides once progress reaches 100 and becomes visible again as soon as a
                // later load reports a lower value.
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A title given by the caller wins over the page's own.
                if (TextUtils.isEmpty(webActivitySettings.getTitleText()) && title != null && !title.startsWith("http")) {
                    titleText.setText(title);
                }
            }
        });
    }

    /** Applies the title bar texts. */
    public void webAppSetting(WebActivitySettings webActivitySettings) {
        // Runs once, from onCreate. Texts are set even when empty, and the right text is hidden
        // rather than left showing blank.
        titleText.setText(webActivitySettings.getTitleText());
        rightText.setText(webActivitySettings.getRightText());
        if (!TextUtils.isEmpty(webActivitySettings.getRightTextColor())) {
            // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException
            // on anything it cannot parse, so any non-empty rightTextColor must be a valid color
            // string.
            rightText.setTextColor(Color.parseColor(webActivitySettings.getRightTextColor()));
        }
        rightText.setVisibility(TextUtils.isEmpty(webActivitySettings.getRightText()) ? View.GONE : View.VISIBLE);
    }

    /** Called with each page the view has finished loading. */
    protected void onWebPageChange(String url) {
    }

    /**
     * Only the back arrow is handled here. Clicks on the right text and image also arrive, but
     * nothing happens unless a subclass overrides this method.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_back) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's own history. The screen closes only when the WebView has
        // no earlier page to return to.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe
    public void onEvent(ActivityFinishEvent event) {
        // isInstance also matches subclasses, so an event naming MultipurposeWebActivity closes
        // subclass screens too. An event with a null class closes nothing.
        if (event.getActivityClass() != null && event.getActivityClass().isInstance(this)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering comes first, so no event reaches a screen that is being torn down. The
        // WebView is then destroyed before super.onDestroy.
        EventBus.getDefault().unregister(this);
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    public static Opener startActivity(Activity activity) {
        return new Opener(activity);
    }

    /** The pages this screen opens. */
    public static class Opener {
        private final Activity activity;

        Opener(Activity activity) {
            this.activity = activity;
        }

        /**
         * Wraps a bare title in fresh settings; the right text, its color and saveData stay "".
         */
        private void open(Class<?> cls, String url, String title) {
            WebActivitySettings settings = new WebActivitySettings();
            settings.setTitleText(title);
            open(cls, url, settings);
        }

        private void open(Class<?> cls, String url, WebActivitySettings settings) {
            Intent intent = new Intent(activity, cls);
            intent.putExtra(URL, url);
            intent.putExtra(WEB_ACTIVITY_SETTINGS, settings);
            activity.startActivity(intent);
        }

        public void openNewPage(String url, WebActivitySettings settings) {
            open(MultipurposeWebActivity.class, url, settings);
        }

        /** 商城 */
        public void openShoppingMall() {
            // Starts ShoppingMalActivity rather than this class, passing it the same two extras.
            open(ShoppingMalActivity.class, BaseUrls.WEB_SHOPPING, "商城");
        }

        /** 积分商城 */
        public void openIntegralShopping() {
            open(MultipurposeWebActivity.class, BaseUrls.QUERY_ORDER_WEB, "积分商城");
        }

        /** 活动发布管理协议 */
        public void openDrabeDexContentAgreement() {
            open(MultipurposeWebActivity.class, BaseUrls.AGREEMENT_BASE + "/content_agreement", "活动发布管理协议");
        }

        /** The page shown after an activity is published. */
        public void openActivityPublishFine(int activityId) {
            // Differs from openActivityPublishLook only in status: 2 here, 1 there. State is 0 in
            // both.
            open(MultipurposeWebActivity.class, activityUrl(2, 0, activityId), "发布成功");
        }

        /** Shows a published activity. */
        public void openActivityPublishLook(int activityId) {
            open(MultipurposeWebActivity.class, activityUrl(1, 0, activityId), "查看活动");
        }

        /** The parent app's download page, to forward to the parents. */
        public void openAiShare() {
            // Only the {status} placeholder is filled, with "1".
            open(MultipurposeWebActivity.class, BaseUrls.WEB_SHARE_H5.replace("{status}", "1"), "小童家长端下载");
        }

        /**
         * Fills the WEB_ACTIVITY_H5 template by plain text replacement. activityId goes into
         * {lookId}, {activityId} and {activitId}; {baskId}, {share} and {explain} become "0";
         * {userId} comes from preferences. A placeholder absent from the template is skipped, and
         * any placeholder not listed here stays in the URL unchanged. Example: status 1, state 0
         * and id 42 turn {status} into 1, {state} into 0 and {lookId} into 42.
         */
        private String activityUrl(int status, int state, int activityId) {
            return BaseUrls.WEB_ACTIVITY_H5
                    .replace("{status}", String.valueOf(status))
                    .replace("{state}", String.valueOf(state))
                    .replace("{userId}", String.valueOf(MySPreferences.getLong("userId")))
                    .replace("{lookId}", String.valueOf(activityId))
                    .replace("{activityId}", String.valueOf(activityId))
                    .replace("{baskId}", "0")
                    .replace("{activitId}", String.valueOf(activityId))
                    .replace("{share}", "0")
                    .replace("{explain}", "0");
        }
    }
}

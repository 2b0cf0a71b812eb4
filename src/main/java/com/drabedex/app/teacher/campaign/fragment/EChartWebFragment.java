package com.drabedex.app.teacher.campaign.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.bean.response.QueryActivitAnalysisResponse;

/**
 * The sign-up analysis chart: assets/echart.html draws the daily browse, sign-up, share and visitor
 * counts. optionData hands the page its data; data given before the page has loaded waits for it.
 */
public class EChartWebFragment extends Fragment {
    private WebView webView;
    private boolean loaded;
    private String pending;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = (WebView) inflater.inflate(R.layout.fragment_echart_web, container, false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loaded = true;
                if (pending != null) {
                    run(pending);
                }
            }
        });
        webView.loadUrl("file:///android_asset/echart.html");
        return webView;
    }

    /** type 1 draws lines, any other bars. */
    public void optionData(int type, QueryActivitAnalysisResponse.DataBean data) {
        pending = "setOption(" + type + "," + new Gson().toJson(data) + ")";
        if (loaded) {
            run(pending);
        }
    }

    private void run(String script) {
        webView.evaluateJavascript(script, null);
    }
}

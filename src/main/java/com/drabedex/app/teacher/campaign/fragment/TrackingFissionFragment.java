/*
 * setData stores the activity id and type in the arguments. onCreateView turns them, together with
 * the saved userId, into the query string of the H5 page it loads into a WebView.
 */
package com.drabedex.app.teacher.campaign.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.http.BaseUrls;
import com.drabedex.app.teacher.utilitys.MySPreferences;

/**
 * The propagation ("fission") tracking graph of an activity, an H5 page of the activity site.
 * setData(activityId, type) before it is shown; type 2 is the full-screen view.
 */
public class TrackingFissionFragment extends Fragment {

    /**
     * Must run before the view is created, because onCreateView uses requireArguments, which
     * throws when no arguments are set. Each call replaces any earlier arguments.
     */
    public void setData(int activityId, int type) {
        Bundle args = new Bundle();
        args.putInt("activityId", activityId);
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = (WebView) inflater.inflate(R.layout.fragment_tracking_fission, container, false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps links followed from the page inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        Bundle args = requireArguments();
        // Example: activity 12, type 2 and user 5 give WEB_BASIC_H5 +
        // "?status=fission&activityId=12&type=2&userId=5".
        webView.loadUrl(BaseUrls.WEB_BASIC_H5 + "?status=fission&activityId=" + args.getInt("activityId")
                + "&type=" + args.getInt("type") + "&userId=" + MySPreferences.getLong("userId"));
        return webView;
    }
}

/*
 * Hosts the shop's web page in a WebView that lives exactly as long as the fragment's view.
 */
package com.drabedex.app.teacher.shopping;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.http.BaseUrls;

/**
 * The shopping-mall tab: the shop's H5 home page (BaseUrls.WEB_SHOPPING).
 */
public class ShoppingFragment extends Fragment {
    private WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopping, container, false);
        webView = view.findViewById(R.id.shopping_web);
        // JavaScript and DOM storage are turned on for the H5 page. A plain WebViewClient keeps
        // link navigation inside this WebView instead of handing it to a browser.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(BaseUrls.WEB_SHOPPING);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed together with the view. onCreateView builds and loads a new one
        // when the view comes back.
        webView.destroy();
        super.onDestroyView();
    }
}

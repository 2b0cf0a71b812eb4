/*
 * Adapts the multipurpose web page for the shop. Whenever the page changes to an http address, it
 * shows a customer-service text and icon on the home page and hides them elsewhere. A tap on
 * either one opens CustomerServiceActivity only while the home page is showing. The home page is
 * the address passed in the URL intent extra.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.order;

import android.graphics.Color;
import android.view.View;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.activity.web.MultipurposeWebActivity;

public class ShoppingMalActivity extends MultipurposeWebActivity {

    public String currentUrl = "";

    /**
     * Compares by exact string equality, so the same page with a trailing slash or an added query
     * string counts as not home.
     */
    private boolean isHomePage(String url) {
        return getIntent().getStringExtra("URL").equals(url);
    }

    @Override
    protected void onWebPageChange(String url) {
        if (url.contains("http")) {
            //  首页
            if (isHomePage(url)) {
                webActivitySettings.setTitleText("商城");//首页
                rightText.setText("联系客服");
                rightText.setTextColor(Color.parseColor("#FF4E00"));
                rightText.setVisibility(View.VISIBLE);

                rightImg.setImageResource(R.drawable.ic_ri_title_ser);
                rightImg.setVisibility(View.VISIBLE);

                webActivitySettings.setRightText("联系客服");
                webActivitySettings.setRightTextColor("#FF4E00");
                super.webAppSetting(webActivitySettings);
            } else {
                rightText.setText("");
                rightImg.setVisibility(View.INVISIBLE);
            }
            // currentUrl only tracks http addresses, so any other URL leaves it at the last http
            // page seen.
            currentUrl = url;
        }

    }

    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_text:
            case R.id.right_img:
                // Decides by the last http page recorded in onWebPageChange. Away from the home
                // page, the parent's click handling applies instead.
                if (isHomePage(currentUrl)) {
                    CustomerServiceActivity.startActivity(this);
                } else {
                    super.onViewClicked(view);
                }
                break;
            default:
                super.onViewClicked(view);
                break;
        }
    }
}

/*
 * Lets the user pick a payment channel for a shop order and shows that channel's payment page in
 * an embedded WebView. Clicks on the two pay buttons ask ShoppingMallPaymentPresenter to start a
 * payment and set isPayClick. When the user comes back to this screen, onRestart queries the
 * payment state once and clears the flag. The presenter calls back through openAliPay with content
 * to render, and webViewClient hands any non-http link that content opens to another app.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.umeng.analytics.MobclickAgent;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity;
import com.drabedex.app.teacher.zxiaotong3.presenter.order.ShoppingMallPaymentPresenter;
import com.drabedex.app.teacher.zxiaotong3.view.order.ShoppingMallPaymentView;
import com.zhy.autolayout.AutoRelativeLayout;

public class ShoppingMallPaymentActivity extends BaseActivity<ShoppingMallPaymentPresenter> implements ShoppingMallPaymentView {

  @BindView(R.id.img_back)
  ImageView imgBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_compile)
  TextView tvCompile;
  @BindView(R.id.img_more)
  ImageView imgMore;
  @BindView(R.id.img_more_title)
  ImageView imgMoreTitle;
  @BindView(R.id.web_view)
  WebView webView;
  @BindView(R.id.ali_icon)
  ImageView aliIcon;
  @BindView(R.id.ali_pay_btn)
  AutoRelativeLayout aliPayBtn;
  @BindView(R.id.wx_icon)
  ImageView wxIcon;
  @BindView(R.id.wx_pay_btn)
  AutoRelativeLayout wxPayBtn;
    /**
     * Set on a pay click and cleared in onRestart. As a result, the payment state is queried once
     * per return to this screen after a payment attempt, not on every restart.
     */
    private boolean isPayClick = false;

    @Override
    protected void initializationActivity(Bundle savedInstanceState) {
        tvTitle.setText("选择支付类型");
        aliPayBtn.setBackgroundColor(Color.WHITE);
        wxPayBtn.setBackgroundColor(Color.WHITE);
        initWebView();
    }

    /**
     * The transaction number is stored under INTENT_TRANSACTION_NUMBER. Nothing in this class
     * reads it back.
     */
    public static void startActivity(Context context,String transactionNumber){
        Intent intent=new Intent(context,ShoppingMallPaymentActivity.class);
        intent.putExtra("INTENT_TRANSACTION_NUMBER",transactionNumber);
        context.startActivity(intent);
    }

  @Override
  protected int initView() {
    return R.layout.activity_shopping_mall_payment;
  }

  @Override
  protected ShoppingMallPaymentPresenter iPresenter() {
    return new ShoppingMallPaymentPresenter(this);
  }

    @Override
    protected int pageId() {
        return 173;
    }

    @Override
  protected void onRestart() {
    super.onRestart();
    //请求订单状态
    if (isPayClick) {
      presenter.findPayState();
      isPayClick = false;
    }
  }

  @OnClick({R.id.img_back, R.id.ali_pay_btn, R.id.wx_pay_btn})
  @Optional
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.img_back:
        onBackPressed();
        break;
      case R.id.ali_pay_btn:
        // The two pay branches differ only in the presenter method called and the analytics event
        // name. Both set isPayClick so the next onRestart checks the result.
        presenter.PayAli();
          MobclickAgent.onEvent(this,"TOUCH_13");
        isPayClick = true;
        break;
      case R.id.wx_pay_btn:
        presenter.PayWx();
        isPayClick = true;
          MobclickAgent.onEvent(this,"TOUCH_14");
        break;
    }
  }

  private void initWebView() {
    // This client is replaced two lines later by webViewClient, so only the latter's URL handling
    // takes effect.
    webView.setWebViewClient(new WebViewClient());
    webView.requestFocusFromTouch();
    webView.setWebViewClient(webViewClient);
    // DOM storage and JavaScript are enabled for the loaded page. File-URL pages may not reach
    // other files or origins, and scripts may not open windows on their own.
    webView.getSettings().setDomStorageEnabled(true);
    webView.getSettings().setUseWideViewPort(true);
    webView.getSettings().setLoadWithOverviewMode(true);
    webView.getSettings().setDisplayZoomControls(true);
    webView.getSettings().setSupportZoom(true);
    webView.getSettings().setLoadsImagesAutomatically(true);
    webView.getSettings().setAllowFileAccess(true);
    webView.getSettings().setPluginState(WebSettings.PluginState.ON);
    webView.getSettings().setDefaultTextEncodingName("utf-8");
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setAllowFileAccessFromFileURLs(false);
    webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
    // LOAD_NO_CACHE makes each load fetch content from the network instead of reusing cached
    // copies.
    webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);


  }

  @Override
  public void openAliPay(String url) {
    // The string is rendered as inline HTML content rather than navigated to as an address. Any
    // navigation it triggers then passes through webViewClient.
    webView.loadData(url, "text/html", "UTF-8");
  }

  // Non-http links (e.g. the Alipay app scheme) are handed to the system
  private WebViewClient webViewClient = new WebViewClient() {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // Returning true for non-http schemes stops the WebView from loading them itself. http and
      // https addresses return false and load normally in the page.
      if (!url.startsWith("http")) {
        try {
          Intent intent = new Intent(
              Intent.ACTION_VIEW, Uri.parse(url));
          intent.addCategory(Intent.CATEGORY_BROWSABLE);
          // Clearing component and selector, together with CATEGORY_BROWSABLE, leaves resolution
          // to the URI's scheme among activities that accept browsable links.
          intent.setComponent(null);
          intent.setSelector(null);
          // NEW_TASK starts the target app in its own task, and SINGLE_TOP reuses an instance
          // already at the top of that task.
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
          startActivity(intent);
        } catch (Exception e) {
          e.printStackTrace();
          showToast("没有安装支付宝");
        }
        return true;
      } else {
        return false;
      }
    }
  };
}

/*
 * Connects a ShoppingMallPaymentActivity to the views of its layout. The constructor looks up each
 * required view by id, stores it in the activity's fields and puts debounced click listeners on
 * the img_back, ali_pay_btn and wx_pay_btn views, all of which call target.onViewClicked. unbind
 * reverses this by nulling the fields and detaching the listeners, and it may run only once per
 * binding.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.order;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class ShoppingMallPaymentActivity_ViewBinding implements Unbinder {
  private ShoppingMallPaymentActivity target;

  /**
   * Kept so that unbind can detach the click listener again; the other two view fields serve the
   * same purpose for their views.
   */
  private View view2131297889;

  private View view2131297090;

  private View view2131297097;

  public ShoppingMallPaymentActivity_ViewBinding(ShoppingMallPaymentActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingMallPaymentActivity_ViewBinding(final ShoppingMallPaymentActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the message names the field it
    // was meant for.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131297889 = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share this handler, so onViewClicked must tell them apart by
        // the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCompile = Utils.findRequiredViewAsType(source, R.id.tv_compile, "field 'tvCompile'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.imgMoreTitle = Utils.findRequiredViewAsType(source, R.id.img_more_title, "field 'imgMoreTitle'", ImageView.class);
    target.aliIcon = Utils.findRequiredViewAsType(source, R.id.ali_icon, "field 'aliIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ali_pay_btn, "field 'aliPayBtn'");
    target.aliPayBtn = Utils.castView(view, R.id.ali_pay_btn, "field 'aliPayBtn'", AutoRelativeLayout.class);
    view2131297090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wxIcon = Utils.findRequiredViewAsType(source, R.id.wx_icon, "field 'wxIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wx_pay_btn, "field 'wxPayBtn'");
    target.wxPayBtn = Utils.castView(view, R.id.wx_pay_btn, "field 'wxPayBtn'", AutoRelativeLayout.class);
    view2131297097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ShoppingMallPaymentActivity target = this.target;
    // A null target means unbind has already run, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvCompile = null;
    target.imgMore = null;
    target.imgMoreTitle = null;
    target.aliIcon = null;
    target.aliPayBtn = null;
    target.wxIcon = null;
    target.wxPayBtn = null;
    target.webView = null;

    // Removing the listeners stops the views from keeping the anonymous listeners alive, and each
    // listener holds the activity.
    view2131297889.setOnClickListener(null);
    view2131297889 = null;
    view2131297090.setOnClickListener(null);
    view2131297090 = null;
    view2131297097.setOnClickListener(null);
    view2131297097 = null;
  }
}

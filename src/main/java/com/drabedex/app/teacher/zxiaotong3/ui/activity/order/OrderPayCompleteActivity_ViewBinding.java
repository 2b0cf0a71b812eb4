/*
 * Binds the payment-complete layout's views into OrderPayCompleteActivity, in ButterKnife's
 * generated form. Clicks on the back icon and on both navigation buttons are routed to the
 * activity's onViewClicked. Lookups go through Utils, which throws with the field name when an id
 * is missing or the view has the wrong type. The three saved View fields exist so that unbind can
 * remove the click listeners after it has nulled the activity's fields.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;

public class OrderPayCompleteActivity_ViewBinding implements Unbinder {
  private OrderPayCompleteActivity target;

  private View view7f0807b1;

  private View view7f0821bb;

  private View view7f0812ec;

  public OrderPayCompleteActivity_ViewBinding(OrderPayCompleteActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderPayCompleteActivity_ViewBinding(final OrderPayCompleteActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f0807b1 = view;
    // Each of the three listeners forwards to the same onViewClicked, which switches on the view
    // id. The debouncing listener ignores repeat clicks that arrive before the previous one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCompile = Utils.findRequiredViewAsType(source, R.id.tv_compile, "field 'tvCompile'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.imgMoreTitle = Utils.findRequiredViewAsType(source, R.id.img_more_title, "field 'imgMoreTitle'", ImageView.class);
    target.completeText = Utils.findRequiredViewAsType(source, R.id.complete_text, "field 'completeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.look_order_btn, "field 'lookOrderBtn'");
    target.lookOrderBtn = Utils.castView(view, R.id.look_order_btn, "field 'lookOrderBtn'", TextView.class);
    view7f0821bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_home_btn, "field 'backHomeBtn'");
    target.backHomeBtn = Utils.castView(view, R.id.back_home_btn, "field 'backHomeBtn'", TextView.class);
    view7f0812ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moneyText = Utils.findRequiredViewAsType(source, R.id.money_text, "field 'moneyText'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderPayCompleteActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on views
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvCompile = null;
    target.imgMore = null;
    target.imgMoreTitle = null;
    target.completeText = null;
    target.lookOrderBtn = null;
    target.backHomeBtn = null;
    target.moneyText = null;

    // Detaches through the saved views, since the activity's fields were cleared above.
    view7f0807b1.setOnClickListener(null);
    view7f0807b1 = null;
    view7f0821bb.setOnClickListener(null);
    view7f0821bb = null;
    view7f0812ec.setOnClickListener(null);
    view7f0812ec = null;
  }
}

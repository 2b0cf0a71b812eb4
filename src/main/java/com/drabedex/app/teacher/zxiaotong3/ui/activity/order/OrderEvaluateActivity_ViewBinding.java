/*
 * Binds the views of the order-evaluation screen to the fields of an OrderEvaluateActivity, in
 * ButterKnife's generated-binding form. Three of those views (the back icon, the goods name and
 * the submit button) are wired to the activity's onViewClicked. The constructor looks up every
 * view by resource id through Utils, which throws with the field name when an id is missing or the
 * view has the wrong type. unbind reverses the work by nulling the activity's fields and detaching
 * the listeners, and it may run only once per binding.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.widget.RoundImageView;
import com.drabedex.app.teacher.zxiaotong3.weiget.StarRatingView;
import com.zhy.autolayout.AutoRelativeLayout;

public class OrderEvaluateActivity_ViewBinding implements Unbinder {
  private OrderEvaluateActivity target;

  private View view7f0807b1;

  private View view7f0812e1;

  private View view7f081d67;

  /**
   * Uses the activity window's decor view as the lookup root, so the activity's layout must
   * already be set before this runs; otherwise every required lookup fails.
   */
  public OrderEvaluateActivity_ViewBinding(OrderEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderEvaluateActivity_ViewBinding(final OrderEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView throws when the view is not an
    // ImageView. The raw view is also saved in its own field because unbind must reach it to
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f0807b1 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks until the previous one has been
    // handled. All three clickable views forward to the same onViewClicked, which tells them apart
    // by view id.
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
    target.orderNumberText = Utils.findRequiredViewAsType(source, R.id.order_number_text, "field 'orderNumberText'", TextView.class);
    target.orderCoverImg = Utils.findRequiredViewAsType(source, R.id.order_cover_img, "field 'orderCoverImg'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.goods_name_text, "field 'goodsNameText'");
    target.goodsNameText = Utils.castView(view, R.id.goods_name_text, "field 'goodsNameText'", TextView.class);
    view7f0812e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderMoneyText = Utils.findRequiredViewAsType(source, R.id.order_money_text, "field 'orderMoneyText'", TextView.class);
    target.goodsBody = Utils.findRequiredViewAsType(source, R.id.goods_body, "field 'goodsBody'", AutoRelativeLayout.class);
    target.plText = Utils.findRequiredViewAsType(source, R.id.pl_text, "field 'plText'", TextView.class);
    // line1View is bound as a plain View, so no type check is made for it.
    target.line1View = Utils.findRequiredView(source, R.id.line1_view, "field 'line1View'");
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.sarRating = Utils.findRequiredViewAsType(source, R.id.sar_rating, "field 'sarRating'", StarRatingView.class);
    view = Utils.findRequiredView(source, R.id.submition_btn, "field 'submitionBtn'");
    target.submitionBtn = Utils.castView(view, R.id.submition_btn, "field 'submitionBtn'", TextView.class);
    view7f081d67 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLay = Utils.findRequiredViewAsType(source, R.id.bottom_lay, "field 'bottomLay'", AutoRelativeLayout.class);
    target.specificationsText = Utils.findRequiredViewAsType(source, R.id.specifications_text, "field 'specificationsText'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderEvaluateActivity target = this.target;
    // A second unbind fails here, before touching any field that was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvCompile = null;
    target.imgMore = null;
    target.imgMoreTitle = null;
    target.orderNumberText = null;
    target.orderCoverImg = null;
    target.goodsNameText = null;
    target.orderMoneyText = null;
    target.goodsBody = null;
    target.plText = null;
    target.line1View = null;
    target.editText = null;
    target.sarRating = null;
    target.submitionBtn = null;
    target.bottomLay = null;
    target.specificationsText = null;

    // Listeners are detached through the saved views because the activity's own fields were nulled
    // just above.
    view7f0807b1.setOnClickListener(null);
    view7f0807b1 = null;
    view7f0812e1.setOnClickListener(null);
    view7f0812e1 = null;
    view7f081d67.setOnClickListener(null);
    view7f081d67 = null;
  }
}

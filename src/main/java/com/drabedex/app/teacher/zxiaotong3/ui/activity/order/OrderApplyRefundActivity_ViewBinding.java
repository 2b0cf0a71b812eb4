/*
 * Connects an OrderApplyRefundActivity to the views in its window. The constructor looks up each
 * required view by id, casts it to the field's type and assigns it to the activity. Four of these
 * views (back image, submit text, reason button and goods card) also get a debounced listener that
 * passes the clicked view to onViewClicked, which tells them apart by id. Those four are kept in
 * fields so that unbind can detach their listeners after nulling the activity's fields, and unbind
 * may run only once.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.widget.RoundImageView;
import com.drabedex.app.teacher.zxiaotong3.weiget.QuantityAdditionSubtractionView;
import com.zhy.autolayout.AutoRelativeLayout;

public class OrderApplyRefundActivity_ViewBinding implements Unbinder {
  private OrderApplyRefundActivity target;

  /**
   * Each of the four view fields holds one clickable view, kept only so that unbind can remove its
   * listener.
   */
  private View view7f090661;

  private View view7f090fc9;

  private View view7f090c26;

  private View view7f0905b2;

  public OrderApplyRefundActivity_ViewBinding(OrderApplyRefundActivity target) {
    // Searches from the window's decor view, so any view in the activity's content hierarchy can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public OrderApplyRefundActivity_ViewBinding(final OrderApplyRefundActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f090661 = view;
    // Each listener forwards the clicked view itself, so the single shared onViewClicked can
    // branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Looked up as a plain View first so the same reference can be stored for unbind and given a
    // listener, then cast for the typed field.
    view = Utils.findRequiredView(source, R.id.tv_compile, "field 'tvCompile'");
    target.tvCompile = Utils.castView(view, R.id.tv_compile, "field 'tvCompile'", TextView.class);
    view7f090fc9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.imgMoreTitle = Utils.findRequiredViewAsType(source, R.id.img_more_title, "field 'imgMoreTitle'", ImageView.class);
    target.coverImg = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'coverImg'", RoundImageView.class);
    target.goodsNameText = Utils.findRequiredViewAsType(source, R.id.goods_name_text, "field 'goodsNameText'", TextView.class);
    target.specificationsText = Utils.findRequiredViewAsType(source, R.id.specifications_text, "field 'specificationsText'", TextView.class);
    target.orderVipTagText = Utils.findRequiredViewAsType(source, R.id.order_vip_tag_text, "field 'orderVipTagText'", TextView.class);
    target.moneyText = Utils.findRequiredViewAsType(source, R.id.money_text, "field 'moneyText'", TextView.class);
    target.goodsCountNumText = Utils.findRequiredViewAsType(source, R.id.goods_count_num_text, "field 'goodsCountNumText'", TextView.class);
    target.applyBtnFragment = Utils.findRequiredViewAsType(source, R.id.apply_btn_fragment, "field 'applyBtnFragment'", FrameLayout.class);
    target.swiNumQas = Utils.findRequiredViewAsType(source, R.id.swi_num_qas, "field 'swiNumQas'", QuantityAdditionSubtractionView.class);
    view = Utils.findRequiredView(source, R.id.refund_reason_btn, "field 'refundReasonBtn'");
    target.refundReasonBtn = Utils.castView(view, R.id.refund_reason_btn, "field 'refundReasonBtn'", AutoRelativeLayout.class);
    view7f090c26 = view;
    // Clicking the reason button ends in onViewClicked opening the reason dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.reasonEidt = Utils.findRequiredViewAsType(source, R.id.reason_eidt, "field 'reasonEidt'", EditText.class);
    target.textNumText = Utils.findRequiredViewAsType(source, R.id.text_num_text, "field 'textNumText'", TextView.class);
    target.reMoneyCountText = Utils.findRequiredViewAsType(source, R.id.re_money_count_text, "field 'reMoneyCountText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goods_body, "field 'goodsBody'");
    target.goodsBody = Utils.castView(view, R.id.goods_body, "field 'goodsBody'", CardView.class);
    view7f0905b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.reMoneyBody = Utils.findRequiredViewAsType(source, R.id.re_money_body, "field 'reMoneyBody'", AutoRelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderApplyRefundActivity target = this.target;
    // Copying target into a local and nulling the field first makes a second unbind call fail here
    // instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer refers to any view from its layout.
    target.imgBack = null;
    target.tvTitle = null;
    target.tvCompile = null;
    target.imgMore = null;
    target.imgMoreTitle = null;
    target.coverImg = null;
    target.goodsNameText = null;
    target.specificationsText = null;
    target.orderVipTagText = null;
    target.moneyText = null;
    target.goodsCountNumText = null;
    target.applyBtnFragment = null;
    target.swiNumQas = null;
    target.refundReasonBtn = null;
    target.reasonEidt = null;
    target.textNumText = null;
    target.reMoneyCountText = null;
    target.goodsBody = null;
    target.reMoneyBody = null;

    // Listeners are removed through the stored views because the activity's fields for them are
    // already null at this point.
    view7f090661.setOnClickListener(null);
    view7f090661 = null;
    view7f090fc9.setOnClickListener(null);
    view7f090fc9 = null;
    view7f090c26.setOnClickListener(null);
    view7f090c26 = null;
    view7f0905b2.setOnClickListener(null);
    view7f0905b2 = null;
  }
}

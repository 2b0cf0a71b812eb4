/*
 * Connects an OrderAfterSaleActivity to the views in its window. The constructor looks up each
 * required view by id, casts it to the field's type and assigns it to the activity, and gives the
 * back image a debounced click listener that calls the activity's no-argument onViewClicked.
 * unbind reverses this by nulling every field and removing that listener, and it may run only once
 * per binding. The binding needs the activity's layout to be in place already, because a required
 * view that cannot be found makes the lookup fail.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;

public class OrderAfterSaleActivity_ViewBinding implements Unbinder {
  private OrderAfterSaleActivity target;

  /**
   * Holds the back image so that unbind can still remove its click listener after the activity's
   * own fields have been nulled.
   */
  private View view7f090661;

  public OrderAfterSaleActivity_ViewBinding(OrderAfterSaleActivity target) {
    // Searches from the window's decor view, so any view in the activity's content hierarchy can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public OrderAfterSaleActivity_ViewBinding(final OrderAfterSaleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f090661 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a rapid double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCompile = Utils.findRequiredViewAsType(source, R.id.tv_compile, "field 'tvCompile'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.imgMoreTitle = Utils.findRequiredViewAsType(source, R.id.img_more_title, "field 'imgMoreTitle'", ImageView.class);
    target.headIdentificationFragment = Utils.findRequiredViewAsType(source, R.id.head_identification_fragment, "field 'headIdentificationFragment'", FrameLayout.class);
    target.goodsRe = Utils.findRequiredViewAsType(source, R.id.goods_re, "field 'goodsRe'", RecyclerView.class);
    target.amountOfMoneyFragment = Utils.findRequiredViewAsType(source, R.id.amount_of_money_fragment, "field 'amountOfMoneyFragment'", FrameLayout.class);
    target.afterOrderInformationFragment = Utils.findRequiredViewAsType(source, R.id.after_order_information_fragment, "field 'afterOrderInformationFragment'", FrameLayout.class);
    target.applyInformationFragment = Utils.findRequiredViewAsType(source, R.id.apply_information_fragment, "field 'applyInformationFragment'", FrameLayout.class);
    target.processingResultFragment = Utils.findRequiredViewAsType(source, R.id.processing_result_fragment, "field 'processingResultFragment'", FrameLayout.class);
    target.afterBottomFragment = Utils.findRequiredViewAsType(source, R.id.after_bottom_fragment, "field 'afterBottomFragment'", FrameLayout.class);
    target.netErrorShow = Utils.findRequiredViewAsType(source, R.id.net_error_show, "field 'netErrorShow'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderAfterSaleActivity target = this.target;
    // Copying target into a local and nulling the field first makes a second unbind call fail here
    // instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvCompile = null;
    target.imgMore = null;
    target.imgMoreTitle = null;
    target.headIdentificationFragment = null;
    target.goodsRe = null;
    target.amountOfMoneyFragment = null;
    target.afterOrderInformationFragment = null;
    target.applyInformationFragment = null;
    target.processingResultFragment = null;
    target.afterBottomFragment = null;
    target.netErrorShow = null;

    // The listener is removed through the stored view because the activity's field for it was
    // nulled above.
    view7f090661.setOnClickListener(null);
    view7f090661 = null;
  }
}

/*
 * Wires PopularizationEffectActivity's ten annotated fields and its three click sources to views
 * under a root view, and undoes that wiring in unbind. Lookups use ButterKnife's Utils, which
 * throw if an id is missing or has the wrong type. The back icon, spread tab and enrolment tab
 * each get a DebouncingOnClickListener that forwards to onViewClicked, where the view id chooses
 * between finishing and switching tabs.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;

public class PopularizationEffectActivity_ViewBinding implements Unbinder {
  private PopularizationEffectActivity target;

  /**
   * The three click views are kept only so unbind can detach their listeners.
   */
  private View imgBackClickView;

  private View tvSpreadClickView;

  private View tvEnrolmentClickView;

  public PopularizationEffectActivity_ViewBinding(PopularizationEffectActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PopularizationEffectActivity_ViewBinding(final PopularizationEffectActivity target,
      View source) {
    this.target = target;

    View view;
    target.viewPadding = Utils.findRequiredView(source, R.id.view_padding, "field 'viewPadding'");
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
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
    target.viewXian = Utils.findRequiredView(source, R.id.view_xian, "field 'viewXian'");
    // Fetched as a plain view so one reference serves both the cast field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_spread, "field 'tvSpread'");
    target.tvSpread = Utils.castView(view, R.id.tv_spread, "field 'tvSpread'", TextView.class);
    tvSpreadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enrolment, "field 'tvEnrolment'");
    target.tvEnrolment = Utils.castView(view, R.id.tv_enrolment, "field 'tvEnrolment'", TextView.class);
    tvEnrolmentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the container that showFragment adds both tab fragments into.
    target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PopularizationEffectActivity target = this.target;
    // A second unbind call throws here instead of clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPadding = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.tvCompile = null;
    target.imgMore = null;
    target.imgMoreTitle = null;
    target.viewXian = null;
    target.tvSpread = null;
    target.tvEnrolment = null;
    target.flLayout = null;

    // Listeners are removed so later clicks cannot reach the released activity.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    tvSpreadClickView.setOnClickListener(null);
    tvSpreadClickView = null;
    tvEnrolmentClickView.setOnClickListener(null);
    tvEnrolmentClickView = null;
  }
}

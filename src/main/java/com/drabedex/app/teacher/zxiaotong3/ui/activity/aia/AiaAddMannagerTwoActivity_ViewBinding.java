/*
 * Binds an AiaAddMannagerTwoActivity to the views of its layout. The constructor looks up each
 * required view by id and stores it in the activity's fields. It attaches debounced click
 * listeners to four of those views, and all four forward to the activity's onViewClicked. The
 * binding keeps its own references to the four clickable views so that unbind can detach their
 * listeners and drop every field, after which this binding cannot be reused.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.widget.RoundImageView;
import com.zhy.autolayout.AutoRelativeLayout;

public class AiaAddMannagerTwoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private AiaAddMannagerTwoActivity target;

  /**
   * Keeps the back image view only so unbind can remove its click listener. The other three View
   * fields do the same for their clickable views.
   */
  private View view2131297889;

  private View view2131300297;

  private View view2131298858;

  private View view2131300210;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public AiaAddMannagerTwoActivity_ViewBinding(AiaAddMannagerTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AiaAddMannagerTwoActivity_ViewBinding(AiaAddMannagerTwoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the source hierarchy, and castView also
    // throws if the view has a different type. Any layout change must therefore keep these ids and
    // widget types.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131297889 = view;
    // The debounced listener collapses rapid repeat clicks. Every clickable view here calls the
    // same onViewClicked, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_compile, "field 'tvCompile'");
    target.tvCompile = Utils.castView(view, R.id.tv_compile, "field 'tvCompile'", TextView.class);
    view2131300297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.imgMoreTitle = Utils.findRequiredViewAsType(source, R.id.img_more_title, "field 'imgMoreTitle'", ImageView.class);
    target.viewXian = Utils.findRequiredView(source, R.id.view_xian, "field 'viewXian'");
    target.managerName = Utils.findRequiredViewAsType(source, R.id.manager_name, "field 'managerName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.one_x_btn, "field 'oneXBtn'");
    target.oneXBtn = Utils.castView(view, R.id.one_x_btn, "field 'oneXBtn'", RoundImageView.class);
    view2131298858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.managerPhone = Utils.findRequiredViewAsType(source, R.id.manager_phone, "field 'managerPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tow_x_btn, "field 'towXBtn'");
    target.towXBtn = Utils.castView(view, R.id.tow_x_btn, "field 'towXBtn'", RoundImageView.class);
    view2131300210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.oneTitleText = Utils.findRequiredViewAsType(source, R.id.one_title_text, "field 'oneTitleText'", TextView.class);
    target.towTitleText = Utils.findRequiredViewAsType(source, R.id.tow_title_text, "field 'towTitleText'", TextView.class);
    target.towBody = Utils.findRequiredViewAsType(source, R.id.tow_body, "field 'towBody'", AutoRelativeLayout.class);
  }

  @Override
  public void unbind() {
    AiaAddMannagerTwoActivity target = this.target;
    // Clearing the target first makes unbind single-use: a second call throws here instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvCompile = null;
    target.imgMore = null;
    target.imgMoreTitle = null;
    target.viewXian = null;
    target.managerName = null;
    target.oneXBtn = null;
    target.managerPhone = null;
    target.towXBtn = null;
    target.oneTitleText = null;
    target.towTitleText = null;
    target.towBody = null;

    // Each anonymous listener captures the target, so removing the listeners stops a view that
    // outlives the binding from keeping the activity reachable.
    view2131297889.setOnClickListener(null);
    view2131297889 = null;
    view2131300297.setOnClickListener(null);
    view2131300297 = null;
    view2131298858.setOnClickListener(null);
    view2131298858 = null;
    view2131300210.setOnClickListener(null);
    view2131300210 = null;
  }
}

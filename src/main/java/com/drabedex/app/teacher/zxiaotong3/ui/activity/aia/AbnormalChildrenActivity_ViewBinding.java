/*
 * Ties AbnormalChildrenActivity's annotated fields to views under a given root view. Clicks on six
 * of them are forwarded to onViewClicked, and unbind later releases both the fields and the
 * listeners.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.drabedex.app.teacher.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class AbnormalChildrenActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as cleared.
   */
  private AbnormalChildrenActivity target;

  /**
   * Click-target views, each stored right after its listener is set so unbind can remove that
   * listener.
   */
  private View view2131296757;

  private View view2131299705;

  private View view2131296763;

  private View view2131299696;

  private View view2131297412;

  private View view2131296630;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be in place.
   */
  @UiThread
  public AbnormalChildrenActivity_ViewBinding(AbnormalChildrenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbnormalChildrenActivity_ViewBinding(final AbnormalChildrenActivity target, View source) {
    this.target = target;

    // findRequiredView and the typed lookups throw when an id is missing from the layout or the
    // view has another type. The exception message names the field.
    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view2131296757 = view;
    // ButterKnife's debouncing listener forwards the click to onViewClicked, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relayoutTwo = Utils.findRequiredViewAsType(source, R.id.relayout_two, "field 'relayoutTwo'", AutoRelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.classNameText = Utils.findRequiredViewAsType(source, R.id.class_name_text, "field 'classNameText'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.aisystemTablayout = Utils.findRequiredViewAsType(source, R.id.aisystem_tablayout, "field 'aisystemTablayout'", TabLayout.class);
    target.biaoViewpage = Utils.findRequiredViewAsType(source, R.id.biao_viewpage, "field 'biaoViewpage'", ViewPager.class);
    // nextBtn gets no listener here; the activity wires its clicks through RxView instead.
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'nextBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send_p_btn, "field 'sendPBtn'");
    target.sendPBtn = Utils.castView(view, R.id.send_p_btn, "field 'sendPBtn'", AutoRelativeLayout.class);
    view2131299705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bootomLayioyt = Utils.findRequiredViewAsType(source, R.id.bootom_layioyt, "field 'bootomLayioyt'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_student_list_btn, "field 'backStudentListBtn'");
    target.backStudentListBtn = Utils.castView(view, R.id.back_student_list_btn, "field 'backStudentListBtn'", TextView.class);
    view2131296763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selection_btn, "field 'selectionBtn'");
    target.selectionBtn = Utils.castView(view, R.id.selection_btn, "field 'selectionBtn'", TextView.class);
    view2131299696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.reBody = Utils.findRequiredViewAsType(source, R.id.re_body, "field 'reBody'", RelativeLayout.class);
    target.selBody = Utils.findRequiredViewAsType(source, R.id.sel_body, "field 'selBody'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.download_aia_safe_btn, "field 'downloadAiaSafeBtn'");
    target.downloadAiaSafeBtn = Utils.castView(view, R.id.download_aia_safe_btn, "field 'downloadAiaSafeBtn'", TextView.class);
    view2131297412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aia_safe_delete_btn, "field 'aiaSafeDeleteBtn'");
    target.aiaSafeDeleteBtn = Utils.castView(view, R.id.aia_safe_delete_btn, "field 'aiaSafeDeleteBtn'", TextView.class);
    view2131296630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AbnormalChildrenActivity target = this.target;
    // A second call fails fast instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds these views.
    target.backBtn = null;
    target.relayoutTwo = null;
    target.name = null;
    target.classNameText = null;
    target.time = null;
    target.aisystemTablayout = null;
    target.biaoViewpage = null;
    target.nextBtn = null;
    target.sendPBtn = null;
    target.bootomLayioyt = null;
    target.backStudentListBtn = null;
    target.selectionBtn = null;
    target.reBody = null;
    target.selBody = null;
    target.downloadAiaSafeBtn = null;
    target.aiaSafeDeleteBtn = null;

    // Listeners are removed as well, since each one holds the activity as its target.
    view2131296757.setOnClickListener(null);
    view2131296757 = null;
    view2131299705.setOnClickListener(null);
    view2131299705 = null;
    view2131296763.setOnClickListener(null);
    view2131296763 = null;
    view2131299696.setOnClickListener(null);
    view2131299696 = null;
    view2131297412.setOnClickListener(null);
    view2131297412 = null;
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
  }
}

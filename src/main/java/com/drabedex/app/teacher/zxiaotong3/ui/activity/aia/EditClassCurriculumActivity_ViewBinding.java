/*
 * Wires EditClassCurriculumActivity's annotated fields and its click handler to views found under
 * a root view, and undoes that wiring in unbind. Each lookup goes through ButterKnife's Utils,
 * which throws when the id is absent or the view has the wrong type, so the layout must contain
 * every listed id. Clicks on the back icon and the add button pass through a
 * DebouncingOnClickListener to the activity's onViewClicked, which tells them apart by view id.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;

public class EditClassCurriculumActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null afterwards marks the binding as released.
   */
  private EditClassCurriculumActivity target;

  /**
   * Kept only so unbind can detach the listener from this view.
   */
  private View imgBackClickView;

  private View addBtnClickView;

  public EditClassCurriculumActivity_ViewBinding(EditClassCurriculumActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public EditClassCurriculumActivity_ViewBinding(final EditClassCurriculumActivity target,
      View source) {
    this.target = target;

    View view;
    // Fetched as a plain view first because the same reference is cast into the field and given a
    // listener.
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
    target.weekText = Utils.findRequiredViewAsType(source, R.id.week_text, "field 'weekText'", TextView.class);
    target.weekList = Utils.findRequiredViewAsType(source, R.id.week_list, "field 'weekList'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", TextView.class);
    addBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.botomLay = Utils.findRequiredViewAsType(source, R.id.botom_lay, "field 'botomLay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EditClassCurriculumActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields and listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvCompile = null;
    target.imgMore = null;
    target.imgMoreTitle = null;
    target.viewXian = null;
    target.weekText = null;
    target.weekList = null;
    target.emptyView = null;
    target.addBtn = null;
    target.botomLay = null;

    // Listeners are removed so these views no longer call into the released activity.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    addBtnClickView.setOnClickListener(null);
    addBtnClickView = null;
  }
}

/*
 * Links each view field of IndecatorFourLinearlayout to the child with the matching id under a
 * source view, and clears those fields again on unbind. Utils.findRequiredViewAsType looks up the
 * id and casts it to the field type, failing with an exception that uses the description string
 * when the view is missing or of another type. unbind may run only once per binding, because it
 * drops the target before clearing the fields.
 */
package com.drabedex.app.teacher.zxiaotong3.weiget.indicatorseekbar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;

public class IndecatorFourLinearlayout_ViewBinding implements Unbinder {
  private IndecatorFourLinearlayout target;

  public IndecatorFourLinearlayout_ViewBinding(IndecatorFourLinearlayout target) {
    // The view inflates its own layout, so it is its own lookup root.
    this(target, target);
  }

  public IndecatorFourLinearlayout_ViewBinding(IndecatorFourLinearlayout target, View source) {
    this.target = target;

    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
    target.middle1 = Utils.findRequiredViewAsType(source, R.id.middle1, "field 'middle1'", TextView.class);
    target.middle2 = Utils.findRequiredViewAsType(source, R.id.middle2, "field 'middle2'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.index1 = Utils.findRequiredViewAsType(source, R.id.index_1, "field 'index1'", TextView.class);
    target.index2 = Utils.findRequiredViewAsType(source, R.id.index_2, "field 'index2'", TextView.class);
    target.index3 = Utils.findRequiredViewAsType(source, R.id.index_3, "field 'index3'", TextView.class);
    target.index4 = Utils.findRequiredViewAsType(source, R.id.index_4, "field 'index4'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.viewContener = Utils.findRequiredViewAsType(source, R.id.view_contener, "field 'viewContener'", LinearLayout.class);
    target.titleContener = Utils.findRequiredViewAsType(source, R.id.title_contener, "field 'titleContener'", LinearLayout.class);
    target.index5 = Utils.findRequiredViewAsType(source, R.id.index_5, "field 'index5'", TextView.class);
  }

  @Override
  public void unbind() {
    IndecatorFourLinearlayout target = this.target;
    // A second unbind fails here instead of writing to a released view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so any later unbind reaches the guard above.
    this.target = null;

    target.left = null;
    target.middle1 = null;
    target.middle2 = null;
    target.right = null;
    target.index1 = null;
    target.index2 = null;
    target.index3 = null;
    target.index4 = null;
    target.titleTv = null;
    target.viewContener = null;
    target.titleContener = null;
    target.index5 = null;
  }
}

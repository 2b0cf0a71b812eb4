/*
 * Connects each view field of IndecatorLinearlayout to the child with the matching id under a
 * source view, and nulls those fields on unbind. Utils.findRequiredViewAsType looks up and casts
 * each child, throwing with the given description when the view is absent or of another type. Each
 * binding can be unbound once.
 */
package com.drabedex.app.teacher.zxiaotong3.weiget.indicatorseekbar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;

public class IndecatorLinearlayout_ViewBinding implements Unbinder {
  private IndecatorLinearlayout target;

  public IndecatorLinearlayout_ViewBinding(IndecatorLinearlayout target) {
    // The view inflates its layout into itself, so it serves as its own lookup root.
    this(target, target);
  }

  public IndecatorLinearlayout_ViewBinding(IndecatorLinearlayout target, View source) {
    this.target = target;

    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
    target.middle = Utils.findRequiredViewAsType(source, R.id.middle, "field 'middle'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.index1 = Utils.findRequiredViewAsType(source, R.id.index_1, "field 'index1'", TextView.class);
    target.index2 = Utils.findRequiredViewAsType(source, R.id.index_2, "field 'index2'", TextView.class);
    target.index3 = Utils.findRequiredViewAsType(source, R.id.index_3, "field 'index3'", TextView.class);
    target.index4 = Utils.findRequiredViewAsType(source, R.id.index_4, "field 'index4'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.viewContener = Utils.findRequiredViewAsType(source, R.id.view_contener, "field 'viewContener'", LinearLayout.class);
    target.titleContener = Utils.findRequiredViewAsType(source, R.id.title_contener, "field 'titleContener'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IndecatorLinearlayout target = this.target;
    // Repeated unbind fails here rather than touching a released view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.middle = null;
    target.right = null;
    target.index1 = null;
    target.index2 = null;
    target.index3 = null;
    target.index4 = null;
    target.titleTv = null;
    target.viewContener = null;
    target.titleContener = null;
  }
}

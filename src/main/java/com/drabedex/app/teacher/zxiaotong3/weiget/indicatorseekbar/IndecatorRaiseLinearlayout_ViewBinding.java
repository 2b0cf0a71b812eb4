/*
 * Binds the views of an IndecatorRaiseLinearlayout. The constructor finds each id under source and
 * stores it in the target's field; unbind() clears them and releases the target.
 */
package com.drabedex.app.teacher.zxiaotong3.weiget.indicatorseekbar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;

public class IndecatorRaiseLinearlayout_ViewBinding implements Unbinder {
  private IndecatorRaiseLinearlayout target;

  public IndecatorRaiseLinearlayout_ViewBinding(IndecatorRaiseLinearlayout target, View source) {
    this.target = target;


    // Each lookup throws, naming the field, when the id is missing or the view has another type,
    // so the layout must hold all ten views.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.viewContener = Utils.findRequiredViewAsType(source, R.id.view_contener, "field 'viewContener'", LinearLayout.class);
    target.ivRaiseSelf = Utils.findRequiredViewAsType(source, R.id.iv_raise_self, "field 'ivRaiseSelf'", ImageView.class);
    target.ivRaiseNanny = Utils.findRequiredViewAsType(source, R.id.iv_raise_nanny, "field 'ivRaiseNanny'", ImageView.class);
    target.ivRaiseOld = Utils.findRequiredViewAsType(source, R.id.iv_raise_old, "field 'ivRaiseOld'", ImageView.class);
    target.ivRaiseNo = Utils.findRequiredViewAsType(source, R.id.iv_raise_no, "field 'ivRaiseNo'", ImageView.class);
    target.raiseNanny = Utils.findRequiredViewAsType(source, R.id.raise_nanny, "field 'raiseNanny'", LinearLayout.class);
    target.raiseNo = Utils.findRequiredViewAsType(source, R.id.raise_no, "field 'raiseNo'", LinearLayout.class);
    target.raiseOld = Utils.findRequiredViewAsType(source, R.id.raise_old, "field 'raiseOld'", LinearLayout.class);
    target.raiseSelf = Utils.findRequiredViewAsType(source, R.id.raise_self, "field 'raiseSelf'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IndecatorRaiseLinearlayout target = this.target;
    // A second unbind() throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the target's references to the bound views.
    target.titleTv = null;
    target.viewContener = null;
    target.ivRaiseSelf = null;
    target.ivRaiseNanny = null;
    target.ivRaiseOld = null;
    target.ivRaiseNo = null;
    target.raiseNanny = null;
    target.raiseNo = null;
    target.raiseOld = null;
    target.raiseSelf = null;
  }
}

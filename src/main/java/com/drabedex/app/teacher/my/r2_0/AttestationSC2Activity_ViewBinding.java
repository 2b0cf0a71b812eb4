/*
 * Puts the attestation screen's views into the fields of an AttestationSC2Activity and clears them
 * again. The one-argument constructor looks the views up under the activity window's decor view.
 * The two-argument constructor searches any given root view. Each lookup fails when the id is
 * missing or the view has another type. unbind may run once per binding: it drops the activity
 * reference first, so a second call throws, and then it nulls every field it set.
 */
package com.drabedex.app.teacher.my.r2_0;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class AttestationSC2Activity_ViewBinding implements Unbinder {
  private AttestationSC2Activity target;

  public AttestationSC2Activity_ViewBinding(AttestationSC2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttestationSC2Activity_ViewBinding(AttestationSC2Activity target, View source) {
    this.target = target;

    // Each lookup takes the view id, a field description used in the failure message, and the
    // class the view must have.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imgAffirmLogo = Utils.findRequiredViewAsType(source, R.id.img_affirm_logo, "field 'imgAffirmLogo'", ImageView.class);
    target.imgFlag = Utils.findRequiredViewAsType(source, R.id.img_flag, "field 'imgFlag'", ImageView.class);
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
    target.tvNotHaveFile = Utils.findRequiredViewAsType(source, R.id.tv_not_have_file, "field 'tvNotHaveFile'", TextView.class);
    target.tvSubimtFile = Utils.findRequiredViewAsType(source, R.id.tv_subimt_file, "field 'tvSubimtFile'", TextView.class);
    target.renzhengZhehei = Utils.findRequiredViewAsType(source, R.id.renzheng_zhehei, "field 'renzhengZhehei'", AutoRelativeLayout.class);
    target.activityAttestationSc2 = Utils.findRequiredViewAsType(source, R.id.activity_attestation_sc2, "field 'activityAttestationSc2'", AutoRelativeLayout.class);
  }

  @Override
  public void unbind() {
    AttestationSC2Activity target = this.target;
    // A null target means unbind already ran, so clearing twice is refused rather than silently
    // repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.imgAffirmLogo = null;
    target.imgFlag = null;
    target.tvFlag = null;
    target.tvNotHaveFile = null;
    target.tvSubimtFile = null;
    target.renzhengZhehei = null;
    target.activityAttestationSc2 = null;
  }
}

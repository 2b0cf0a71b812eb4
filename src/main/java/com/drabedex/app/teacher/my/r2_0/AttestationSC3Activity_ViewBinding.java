/*
 * Puts the fifteen views of the four-slot upload screen into AttestationSC3Activity's fields and
 * releases them. These are the back button, the title, and a frame, an image and a hint text for
 * each slot, plus the submit text. A binding made from the activity alone searches its window's
 * decor view. unbind nulls the activity reference before the fields, so a second call throws.
 */
package com.drabedex.app.teacher.my.r2_0;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;
import com.zhy.autolayout.AutoFrameLayout;

public class AttestationSC3Activity_ViewBinding implements Unbinder {
  private AttestationSC3Activity target;

  public AttestationSC3Activity_ViewBinding(AttestationSC3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails at once if the id is absent under source or the view is not of the stated
   * class. A layout change therefore shows up here, before the activity uses any field.
   */
  public AttestationSC3Activity_ViewBinding(AttestationSC3Activity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.frame0 = Utils.findRequiredViewAsType(source, R.id.frame0, "field 'frame0'", AutoFrameLayout.class);
    target.frame1 = Utils.findRequiredViewAsType(source, R.id.frame1, "field 'frame1'", AutoFrameLayout.class);
    target.frame2 = Utils.findRequiredViewAsType(source, R.id.frame2, "field 'frame2'", AutoFrameLayout.class);
    target.frame3 = Utils.findRequiredViewAsType(source, R.id.frame3, "field 'frame3'", AutoFrameLayout.class);
    target.imgLogo0 = Utils.findRequiredViewAsType(source, R.id.img_logo0, "field 'imgLogo0'", ImageView.class);
    target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv0, "field 'tv0'", TextView.class);
    target.imgLogo1 = Utils.findRequiredViewAsType(source, R.id.img_logo1, "field 'imgLogo1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.imgLogo2 = Utils.findRequiredViewAsType(source, R.id.img_logo2, "field 'imgLogo2'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.imgLogo3 = Utils.findRequiredViewAsType(source, R.id.img_logo3, "field 'imgLogo3'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tvGo = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tvGo'", TextView.class);
  }

  @Override
  public void unbind() {
    AttestationSC3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first turns any later unbind on this binding into the
    // IllegalStateException above.
    this.target = null;

    target.back = null;
    target.title = null;
    target.frame0 = null;
    target.frame1 = null;
    target.frame2 = null;
    target.frame3 = null;
    target.imgLogo0 = null;
    target.tv0 = null;
    target.imgLogo1 = null;
    target.tv1 = null;
    target.imgLogo2 = null;
    target.tv2 = null;
    target.imgLogo3 = null;
    target.tv3 = null;
    target.tvGo = null;
  }
}

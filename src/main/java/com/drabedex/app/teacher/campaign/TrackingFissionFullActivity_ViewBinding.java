/*
 * Binds the back button and the mask text of TrackingFissionFullActivity to its fields and sends
 * taps on both to onViewClicked. The constructor finds and casts each view under a root view and
 * keeps it so unbind can detach its listener. unbind nulls the fields, clears both listeners and
 * throws if called a second time.
 */
package com.drabedex.app.teacher.campaign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;

public class TrackingFissionFullActivity_ViewBinding implements Unbinder {
  private TrackingFissionFullActivity target;

  /**
   * Views kept only so unbind can remove the listeners attached to them.
   */
  private View view2131297463;

  private View view2131298862;

  public TrackingFissionFullActivity_ViewBinding(TrackingFissionFullActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or wrong view type makes the required lookup throw IllegalStateException.
   */
  public TrackingFissionFullActivity_ViewBinding(final TrackingFissionFullActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.em_btn, "field 'emBtn'");
    target.emBtn = Utils.castView(view, R.id.em_btn, "field 'emBtn'", ImageView.class);
    view2131297463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.onlook_tk_mask, "field 'onlook_tk_mask'");
    target.onlook_tk_mask = Utils.castView(view, R.id.onlook_tk_mask, "field 'onlook_tk_mask'", TextView.class);
    view2131298862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TrackingFissionFullActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emBtn = null;
    target.onlook_tk_mask = null;

    view2131297463.setOnClickListener(null);
    view2131297463 = null;
    view2131298862.setOnClickListener(null);
    view2131298862 = null;
  }
}

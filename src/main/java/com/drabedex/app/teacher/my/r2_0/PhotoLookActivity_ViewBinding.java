/*
 * Binds a PhotoLookActivity's views. The constructor finds three required views by id, stores them
 * in the activity's fields, and gives photo_look and xg_text debounced click listeners that both
 * call onViewClicked. unbind undoes this by clearing the fields and listeners.
 */
package com.drabedex.app.teacher.my.r2_0;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.drabedex.app.teacher.R;

public class PhotoLookActivity_ViewBinding implements Unbinder {
  private PhotoLookActivity target;

  private View photoLookView;

  private View xgTextView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set.
   */
  public PhotoLookActivity_ViewBinding(PhotoLookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoLookActivity_ViewBinding(final PhotoLookActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.photo_look, "field 'photoLook'");
    target.photoLook = Utils.castView(view, R.id.photo_look, "field 'photoLook'", PhotoView.class);
    photoLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xg_text, "field 'xgText'");
    target.xgText = Utils.castView(view, R.id.xg_text, "field 'xgText'", TextView.class);
    xgTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // backBtn gets no listener here, so unbind only clears the field.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    PhotoLookActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoLook = null;
    target.xgText = null;
    target.backBtn = null;

    photoLookView.setOnClickListener(null);
    photoLookView = null;
    xgTextView.setOnClickListener(null);
    xgTextView = null;

  }
}

/*
 * Attaches LivingExperienceStudentDetailsActivity's click handler to two optional back views and
 * removes it on unbind. Each view is looked up with plain findViewById and wired only if present,
 * so a layout lacking either id still binds. No fields of the activity are assigned; both clicks
 * go through a DebouncingOnClickListener to onViewClicked.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.drabedex.app.teacher.R;

public final class LivingExperienceStudentDetailsActivity_ViewBinding implements Unbinder {
  private LivingExperienceStudentDetailsActivity target;

  private View recruitImgBackJiaClickView;

  private View recruitImgBackClickView;

  public LivingExperienceStudentDetailsActivity_ViewBinding(
      LivingExperienceStudentDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LivingExperienceStudentDetailsActivity_ViewBinding(
      final LivingExperienceStudentDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A null result skips the wiring and leaves the stored click view null, which unbind checks
    // before detaching.
    view = source.findViewById(R.id.recruit_img_back_jia);
    if (view != null) {
      recruitImgBackJiaClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.recruit_img_back);
    if (view != null) {
      recruitImgBackClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // Clearing target makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // These null checks mirror the optional lookups in the constructor.
    if (recruitImgBackJiaClickView != null) {
      recruitImgBackJiaClickView.setOnClickListener(null);
      recruitImgBackJiaClickView = null;
    }
    if (recruitImgBackClickView != null) {
      recruitImgBackClickView.setOnClickListener(null);
      recruitImgBackClickView = null;
    }
  }
}

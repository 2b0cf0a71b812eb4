/*
 * Binds StudyFragment's TabLayout and ViewPager from the inflated layout and nulls them on unbind.
 */
package com.drabedex.app.teacher.fragment.study;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.drabedex.app.teacher.R;

public class StudyFragment_ViewBinding implements Unbinder {
  private StudyFragment target;

  /**
   * Both ids must be present in source with matching types, or construction throws before init can
   * use the fields.
   */
  public StudyFragment_ViewBinding(StudyFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_study_fragment, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_study_fragment, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StudyFragment target = this.target;
    // Throws on a second call, which is why StudyFragment nulls its unbinder after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}

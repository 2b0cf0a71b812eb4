/*
 * Binds ReadHomeFragment's TabLayout and ViewPager by id from an inflated root view, requiring
 * each to exist with the matching type. unbind nulls both fields and the target, so a second
 * unbind throws.
 */
package com.drabedex.app.teacher.read;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.drabedex.app.teacher.R;

public class ReadHomeFragment_ViewBinding implements Unbinder {
  private ReadHomeFragment target;

  public ReadHomeFragment_ViewBinding(ReadHomeFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_study_fragment, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_study_fragment, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ReadHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}

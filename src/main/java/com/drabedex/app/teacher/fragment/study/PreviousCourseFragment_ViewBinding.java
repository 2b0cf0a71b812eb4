/*
 * Fills PreviousCourseFragment's pull-to-refresh layout and RecyclerView fields from a view tree,
 * and clears them again when unbind is called.
 */
package com.drabedex.app.teacher.fragment.study;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.drabedex.app.teacher.R;

public class PreviousCourseFragment_ViewBinding implements Unbinder {
  private PreviousCourseFragment target;

  /**
   * Each lookup throws if its id is absent from source or the view has another type, so the
   * fragment's layout must contain both ids with these classes.
   */
  public PreviousCourseFragment_ViewBinding(PreviousCourseFragment target, View source) {
    this.target = target;

    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout_fragment_previous_course, "field 'mPullRefreshLayout'", PullRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_fragment_previous_course, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PreviousCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullRefreshLayout = null;
    target.mRecyclerView = null;
  }
}

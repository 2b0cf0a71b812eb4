/*
 * Binds ActionTakeYouAllActivity's header views, tab layout, menu icon and pager by id. Taps on
 * the back arrow and on the menu icon both go to the single onViewClicked(View), which tells them
 * apart by view id. unbind nulls every bound field and detaches both click listeners, and it
 * throws if called a second time.
 */
package com.drabedex.app.teacher.campaign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.drabedex.app.teacher.R;

public class ActionTakeYouAllActivity_ViewBinding implements Unbinder {
  private ActionTakeYouAllActivity target;

  private View imgBackView;

  private View moreTabView;

  public ActionTakeYouAllActivity_ViewBinding(ActionTakeYouAllActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ActionTakeYouAllActivity_ViewBinding(final ActionTakeYouAllActivity target,
      View source) {
    this.target = target;

    View view;
    // Each clickable view is kept in its own field so that unbind can later detach its listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCompile = Utils.findRequiredViewAsType(source, R.id.tv_compile, "field 'tvCompile'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.imgMoreTitle = Utils.findRequiredViewAsType(source, R.id.img_more_title, "field 'imgMoreTitle'", ImageView.class);
    target.tabStudyFragment = Utils.findRequiredViewAsType(source, R.id.tab_study_fragment, "field 'tabStudyFragment'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.more_tab, "field 'moreTab'");
    target.moreTab = Utils.castView(view, R.id.more_tab, "field 'moreTab'", ImageView.class);
    moreTabView = view;
    // The menu icon gets its own debouncing listener, separate from the back arrow's, but it calls
    // the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pagesList = Utils.findRequiredViewAsType(source, R.id.pages_list, "field 'pagesList'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ActionTakeYouAllActivity target = this.target;
    // Guards against a second unbind, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvCompile = null;
    target.imgMore = null;
    target.imgMoreTitle = null;
    target.tabStudyFragment = null;
    target.moreTab = null;
    target.pagesList = null;

    // Removing both listeners drops the views' references to listeners that hold target, so the
    // activity is no longer reachable through these views.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    moreTabView.setOnClickListener(null);
    moreTabView = null;
  }
}

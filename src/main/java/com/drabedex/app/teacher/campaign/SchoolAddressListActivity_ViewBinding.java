/*
 * Binds the school address list screen's header views and RecyclerView to the activity. Only the
 * back arrow gets a click listener, and its debounced listener calls the no-argument
 * onViewClicked(). unbind() nulls every bound field, removes that one listener, and may run only
 * once per binding.
 */
package com.drabedex.app.teacher.campaign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;

public class SchoolAddressListActivity_ViewBinding implements Unbinder {
  private SchoolAddressListActivity target;

  private View imgBackClickView;

  public SchoolAddressListActivity_ViewBinding(SchoolAddressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws at once if a view with that ID is missing or has the wrong type.
   * The back arrow is found first so that it can be both cast into imgBack and saved for removing
   * its listener later.
   */
  public SchoolAddressListActivity_ViewBinding(final SchoolAddressListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument form of onViewClicked, which matches the activity's own method.
        // The other screens' handlers take the tapped View.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCompile = Utils.findRequiredViewAsType(source, R.id.tv_compile, "field 'tvCompile'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.imgMoreTitle = Utils.findRequiredViewAsType(source, R.id.img_more_title, "field 'imgMoreTitle'", ImageView.class);
    // The list is only bound here. The activity sets its layout manager and adapter in initView.
    target.reList = Utils.findRequiredViewAsType(source, R.id.re_list, "field 'reList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SchoolAddressListActivity target = this.target;
    // Catches a repeat call, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvCompile = null;
    target.imgMore = null;
    target.imgMoreTitle = null;
    target.reList = null;

    // Removed through the saved view, because target.imgBack was already cleared just above.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
  }
}

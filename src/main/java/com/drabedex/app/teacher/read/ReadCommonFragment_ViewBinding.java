/*
 * Binds ReadCommonFragment's pull-to-refresh layout and RecyclerView from an inflated root view,
 * and clears them on unbind. The constructor looks each view up by id and casts it to the field's
 * type, failing if the view is missing. unbind nulls both fields and the target, so a second call
 * throws.
 */
package com.drabedex.app.teacher.read;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.drabedex.app.teacher.R;

public class ReadCommonFragment_ViewBinding implements Unbinder {
  private ReadCommonFragment target;

  public ReadCommonFragment_ViewBinding(ReadCommonFragment target, View source) {
    this.target = target;

    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout_common, "field 'mPullRefreshLayout'", PullRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_common, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReadCommonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullRefreshLayout = null;
    target.mRecyclerView = null;
  }
}

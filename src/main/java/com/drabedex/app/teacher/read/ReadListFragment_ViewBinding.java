/*
 * Fills the fragment's pull-refresh layout and recycler view fields from an inflated view and
 * clears them again on unbind, which may be called only once.
 */
package com.drabedex.app.teacher.read;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.drabedex.app.teacher.R;

public class ReadListFragment_ViewBinding implements Unbinder {
    private ReadListFragment target;

    public ReadListFragment_ViewBinding(ReadListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, naming
        // the field in the message.
        target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout_common, "field 'mPullRefreshLayout'", PullRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_common, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ReadListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind call throw instead of clearing twice.
        this.target = null;

        target.mPullRefreshLayout = null;
        target.mRecyclerView = null;
    }
}

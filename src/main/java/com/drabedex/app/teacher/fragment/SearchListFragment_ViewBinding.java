/*
 * Finds rv_common in the source view and stores it in SearchListFragment's mRecyclerView, throwing
 * if the view is absent or not a RecyclerView. unbind clears that field again.
 */
package com.drabedex.app.teacher.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;

public class SearchListFragment_ViewBinding implements Unbinder {

    private SearchListFragment target;

    public SearchListFragment_ViewBinding(SearchListFragment target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_common, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw instead of running twice.
        this.target = null;
        target.mRecyclerView = null;
    }
}

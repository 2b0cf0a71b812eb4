/*
 * RecyclerView holder that remembers its binder and caches child views by id, so repeated setters
 * on one id call findViewById once. Each setter returns this for chaining.
 */
package com.library.app.adapter.impl;

import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.library.app.adapter.core.ItemViewBinder;
import com.library.app.adapter.core.ItemViewHolder;

public class SimpleViewHolder extends RecyclerView.ViewHolder implements ItemViewHolder<SimpleViewHolder> {
    /**
     * Cache keyed by id. A missing id stores null, so it is looked up again on the next call.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private ItemViewBinder<SimpleViewHolder> viewBinder;

    public SimpleViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public ItemViewBinder<SimpleViewHolder> getViewBinder() {
        return viewBinder;
    }

    @Override
    public void setViewBinder(ItemViewBinder<SimpleViewHolder> viewBinder) {
        this.viewBinder = viewBinder;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View v = views.get(id);
        if (v == null) {
            v = itemView.findViewById(id);
            views.put(id, v);
        }
        return (T) v;
    }

    /**
     * Casts the found view: an absent id gives a NullPointerException, a view of another type a
     * ClassCastException.
     */
    public SimpleViewHolder setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public SimpleViewHolder setChecked(int id, boolean checked) {
        ((Checkable) getView(id)).setChecked(checked);
        return this;
    }

    public SimpleViewHolder setImageResource(int id, int resId) {
        ((ImageView) getView(id)).setImageResource(resId);
        return this;
    }

    /** visible: VISIBLE, else GONE. */
    public SimpleViewHolder setGone(int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}

/*
 * Adds binder storage to BRVAH's BaseViewHolder; the holder's own type as parameter ties binder
 * and holder together, and getViewBinder returns null until setViewBinder is called.
 */
package com.library.app.adapter.ext;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.app.adapter.core.ItemViewBinder;
import com.library.app.adapter.core.ItemViewHolder;

public class BrvahViewHolder extends BaseViewHolder implements ItemViewHolder<BrvahViewHolder> {
    private ItemViewBinder<BrvahViewHolder> viewBinder;

    public BrvahViewHolder(View view) {
        super(view);
    }

    @Override
    public ItemViewBinder<BrvahViewHolder> getViewBinder() {
        return viewBinder;
    }

    @Override
    public void setViewBinder(ItemViewBinder<BrvahViewHolder> viewBinder) {
        this.viewBinder = viewBinder;
    }
}

/*
 * Supplies defaults for item contracts that use SimpleViewHolder: every item view created is
 * wrapped in a new SimpleViewHolder, and all items report view type 0.
 */
package com.library.app.adapter.impl;

import android.view.View;

import com.library.app.adapter.core.ItemContract;
import com.library.app.adapter.core.ItemViewBinder;

public abstract class BaseItemContract<VB extends ItemViewBinder<SimpleViewHolder>> implements ItemContract<SimpleViewHolder, VB> {
    @Override
    public SimpleViewHolder createViewHolder(View itemView, int viewType) {
        return new SimpleViewHolder(itemView);
    }

    @Override
    public int getItemViewType(Object data, int position) {
        return 0;
    }
}

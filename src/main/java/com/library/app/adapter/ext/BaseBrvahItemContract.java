/*
 * Gives item contracts built on BrvahViewHolder their defaults: each inflated item view is wrapped
 * in a new BrvahViewHolder, and every item reports view type 0.
 */
package com.library.app.adapter.ext;

import android.view.View;

import com.library.app.adapter.core.ItemContract;
import com.library.app.adapter.core.ItemViewBinder;

public abstract class BaseBrvahItemContract<VB extends ItemViewBinder<BrvahViewHolder>> implements ItemContract<BrvahViewHolder, VB> {
    @Override
    public BrvahViewHolder createViewHolder(View itemView, int viewType) {
        return new BrvahViewHolder(itemView);
    }

    @Override
    public int getItemViewType(Object data, int position) {
        return 0;
    }
}

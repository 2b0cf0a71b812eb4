package com.library.app.adapter.ext;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library.app.adapter.utils.PositionProvider;

/** Position in the adapter's data: the layout position less the header rows of a BRVAH adapter. */
public class BrvahPositionProvider implements PositionProvider {
    @Override
    public int getLayoutPosition(RecyclerView.ViewHolder holder, RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        int p = holder.getLayoutPosition();
        if (adapter instanceof BaseQuickAdapter) {
            p -= ((BaseQuickAdapter<?, ?>) adapter).getHeaderLayoutCount();
        }
        return p;
    }
}

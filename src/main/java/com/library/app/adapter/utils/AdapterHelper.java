/*
 * Holds the steps that both adapters forward to. It builds a holder by asking the contract for a
 * view binder and a holder, then binds data and relays lifecycle events through the binder stored
 * on each holder. A null list counts as empty and binds null data.
 */
package com.library.app.adapter.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.library.app.adapter.core.ItemContract;
import com.library.app.adapter.core.ItemDataInfo;
import com.library.app.adapter.core.ItemSharedInfoProvider;
import com.library.app.adapter.core.ItemViewBinder;
import com.library.app.adapter.core.ItemViewHolder;

import java.util.List;

public class AdapterHelper<VH extends RecyclerView.ViewHolder & ItemViewHolder<VH>> {

    public VH onCreateViewHolder(
            RecyclerView.Adapter<?> adapter,
            ItemSharedInfoProvider itemSharedInfoProvider,
            ItemContract<VH, ?> contract, ViewGroup parent, int viewType) {
        // The binder must exist first because it inflates the item view; it is stored on the
        // holder before onCreate so that onCreate and later bind calls can reach it through the
        // holder.
        @SuppressWarnings("unchecked")
        ItemViewBinder<VH> viewBinder = (ItemViewBinder<VH>) contract.createViewBinder(viewType);
        View itemView = viewBinder.onCreateItemView(parent);
        VH itemHolder = contract.createViewHolder(itemView, viewType);
        itemHolder.setViewBinder(viewBinder);
        viewBinder.onCreate(itemHolder, adapter, itemSharedInfoProvider);
        return itemHolder;
    }

    public void onBindViewHolder(VH holder, List<?> list, int position) {
        Object itemData;
        // A null list still triggers a bind, with null data and the given position.
        if (list != null) {
            itemData = list.get(position);
        } else {
            itemData = null;
        }
        holder.getViewBinder().onBind(holder, new ItemDataInfo(itemData, position));
    }

    public void onBindViewHolder(VH holder, List<?> list, int position, @NonNull List<?> payloads) {
        Object itemData;
        if (list != null) {
            itemData = list.get(position);
        } else {
            itemData = null;
        }
        holder.getViewBinder().onBind(holder, new ItemDataInfo(itemData, position), payloads);
    }

    public void onViewAttachedToWindow(VH holder) {
        holder.getViewBinder().onViewAttachedToWindow(holder);
    }

    public void onViewDetachedFromWindow(VH holder) {
        holder.getViewBinder().onViewDetachedFromWindow(holder);
    }

    public void onViewRecycled(VH holder) {
        holder.getViewBinder().onViewRecycled(holder);
    }

    public int getItemCount(List<?> list) {
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    public int getItemViewType(ItemContract<?, ?> contract, List<?> list, int position) {
        // Passes both the item and its position, so the contract can pick a view type from either.
        return contract.getItemViewType(list.get(position), position);
    }

    /**
     * Makes a LinearLayoutManager, or a subclass such as GridLayoutManager, recycle its children
     * when the RecyclerView detaches from the window, so binders get onViewRecycled then; other
     * layout managers are left unchanged.
     */
    public static void setRecycleChildrenOnDetach(RecyclerView rv) {
        RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).setRecycleChildrenOnDetach(true);
        }
    }
}

/*
 * Connects a load-more capable BaseQuickAdapter to the item-contract machinery. Item counting,
 * view typing, holder creation and binding for data rows all go through one AdapterHelper, which
 * uses the caller's ItemContract and the adapter's data list. Lifecycle callbacks reach view
 * binders only for BrvahViewHolder instances, and binders receive this adapter as their
 * shared-info provider.
 */
package com.library.app.adapter.ext;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.app.adapter.core.ItemContract;
import com.library.app.adapter.core.ItemSharedInfoProvider;
import com.library.app.adapter.utils.AdapterHelper;

import java.util.List;

public class BrvahLoadMoreAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> implements LoadMoreModule, ItemSharedInfoProvider {

    /**
     * Must be set before the list is laid out, since view typing and holder creation call it
     * without a null check.
     */
    private ItemContract<BrvahViewHolder, ?> mItemContract;
    private Object mItemSharedInfo;

    public BrvahLoadMoreAdapter() {
        // Layout id 0 is passed because item views come from the contract's binder in
        // onCreateDefViewHolder, not from a layout resource.
        super(0);
    }

    public void setItemContract(ItemContract<BrvahViewHolder, ?> itemContract) {
        mItemContract = itemContract;
    }

    private final AdapterHelper<BrvahViewHolder> mAdapterHelper = new AdapterHelper<>();

    public AdapterHelper<BrvahViewHolder> getDelegate() {
        return mAdapterHelper;
    }

    public void setItemSharedInfo(Object itemSharedInfo) {
        mItemSharedInfo = itemSharedInfo;
    }

    @Override
    public Object getItemSharedInfo() {
        return mItemSharedInfo;
    }

    @Override
    protected int getDefItemCount() {
        return mAdapterHelper.getItemCount(getData());
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mAdapterHelper.getItemViewType(mItemContract, getData(), position);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return mAdapterHelper.onCreateViewHolder(this, this, mItemContract, parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(BaseViewHolder holder, Object item) {
        // The layout position counts header rows, so they are subtracted to get the data index:
        // with one header, layout position 3 binds item 2.
        mAdapterHelper.onBindViewHolder((BrvahViewHolder) holder, getData(), holder.getLayoutPosition() - getHeaderLayoutCount());
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(BaseViewHolder holder, T item, @NonNull List<?> payloads) {
        mAdapterHelper.onBindViewHolder((BrvahViewHolder) holder, getData(), holder.getLayoutPosition() - getHeaderLayoutCount(), payloads);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only BrvahViewHolder carries a view binder, so other holders the base adapter builds are
        // passed over.
        if (holder instanceof BrvahViewHolder) {
            mAdapterHelper.onViewAttachedToWindow((BrvahViewHolder) holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof BrvahViewHolder) {
            mAdapterHelper.onViewDetachedFromWindow((BrvahViewHolder) holder);
        }
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof BrvahViewHolder) {
            mAdapterHelper.onViewRecycled((BrvahViewHolder) holder);
        }
    }

    public void clear() {
        // Empties the data list in place without notifying, so a notify call must follow to
        // refresh what is shown.
        getData().clear();
    }

}

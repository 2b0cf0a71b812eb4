/*
 * Adapts any list to a plain RecyclerView through an item contract. The adapter stores the list,
 * contract and shared-info object, and forwards the RecyclerView callbacks for counting, typing,
 * creating, binding and holder lifecycle to one AdapterHelper, which hands the work to each
 * holder's view binder. A null list shows as empty.
 */
package com.library.app.adapter.impl;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.library.app.adapter.core.ItemContract;
import com.library.app.adapter.core.ItemSharedInfoProvider;
import com.library.app.adapter.utils.AdapterHelper;

import java.util.List;

public class SimpleAdapter extends RecyclerView.Adapter<SimpleViewHolder> implements ItemSharedInfoProvider {

    /**
     * The list is held by reference and not copied, so changes to the caller's list show up only
     * after a notify call.
     */
    private List<?> mList = null;

    public SimpleAdapter() {
    }

    public SimpleAdapter(List<?> list) {
        this();
        mList = list;
    }

    private ItemContract<SimpleViewHolder, ?> mItemContract;
    private Object mItemSharedInfo;

    /**
     * Must be set before the adapter is attached, since view typing and holder creation use it
     * without a null check.
     */
    public void setItemContract(ItemContract<SimpleViewHolder, ?> itemContract) {
        mItemContract = itemContract;
    }

    private final AdapterHelper<SimpleViewHolder> mAdapterHelper = new AdapterHelper<>();

    public AdapterHelper<SimpleViewHolder> getDelegate() {
        return mAdapterHelper;
    }

    public List<?> getList() {
        return mList;
    }

    public void setList(List<?> list) {
        mList = list;
    }

    public void setItemSharedInfo(Object itemSharedInfo) {
        mItemSharedInfo = itemSharedInfo;
    }

    @Override
    public Object getItemSharedInfo() {
        return mItemSharedInfo;
    }

    @Override
    public int getItemCount() {
        return mAdapterHelper.getItemCount(mList);
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView asks only for positions below getItemCount, so a null list, which counts as
        // zero items, never reaches this call.
        return mAdapterHelper.getItemViewType(mItemContract, mList, position);
    }

    @NonNull
    @Override
    public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return mAdapterHelper.onCreateViewHolder(this, this, mItemContract, parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleViewHolder holder, int position) {
        mAdapterHelper.onBindViewHolder(holder, mList, position);
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleViewHolder holder, int position, @NonNull List<Object> payloads) {
        mAdapterHelper.onBindViewHolder(holder, mList, position, payloads);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull SimpleViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        mAdapterHelper.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull SimpleViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        mAdapterHelper.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(@NonNull SimpleViewHolder holder) {
        super.onViewRecycled(holder);
        mAdapterHelper.onViewRecycled(holder);
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull SimpleViewHolder holder) {
        // Defers to RecyclerView's default, which returns false, so a holder that failed to
        // recycle is discarded rather than reused.
        return super.onFailedToRecycleView(holder);
    }

    public void clear() {
        // A null list is left as is; otherwise items are removed in place with no notify, so the
        // caller must notify afterwards.
        if (mList != null) {
            mList.clear();
        }
    }
}

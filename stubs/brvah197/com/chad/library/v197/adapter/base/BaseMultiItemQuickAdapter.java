// Stand-in for BaseRecyclerViewAdapterHelper 1.9.7 (relocated to com.chad.library.v197): BaseMultiItemQuickAdapter,
// one layout per MultiItemEntity.getItemType().
package com.chad.library.v197.adapter.base;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.chad.library.v197.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity> extends BaseQuickAdapter<T> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, layouts.get(viewType));
    }
}

// Stand-in for BaseRecyclerViewAdapterHelper 1.9.7 (relocated to com.chad.library.v197): MultiItemEntity.
package com.chad.library.v197.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}

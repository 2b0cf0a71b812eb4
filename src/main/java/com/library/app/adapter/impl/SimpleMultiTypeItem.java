package com.library.app.adapter.impl;

/** An item with its own view type and data. */
public class SimpleMultiTypeItem<T> {
    private final int itemViewType;
    private final T data;

    public SimpleMultiTypeItem(int itemViewType, T data) {
        this.itemViewType = itemViewType;
        this.data = data;
    }

    public int getItemViewType() {
        return itemViewType;
    }

    public T getData() {
        return data;
    }
}

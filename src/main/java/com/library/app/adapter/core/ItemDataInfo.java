package com.library.app.adapter.core;

/** One item's data and its position in the list, handed to a binder on bind. */
public class ItemDataInfo {
    private final Object itemData;
    private final int itemPosition;

    public ItemDataInfo(Object itemData, int itemPosition) {
        this.itemData = itemData;
        this.itemPosition = itemPosition;
    }

    public Object getItemData() {
        return itemData;
    }

    public int getItemPosition() {
        return itemPosition;
    }
}

package com.library.app.adapter.core;

/** A holder that carries the binder which created it. */
public interface ItemViewHolder<VH> {
    ItemViewBinder<VH> getViewBinder();

    void setViewBinder(ItemViewBinder<VH> viewBinder);
}

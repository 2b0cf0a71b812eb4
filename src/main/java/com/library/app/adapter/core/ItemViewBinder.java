package com.library.app.adapter.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Creates, binds and follows the lifecycle of the items of one view type. */
public interface ItemViewBinder<VH> {
    View onCreateItemView(ViewGroup parent);

    void onCreate(VH holder, RecyclerView.Adapter<?> adapter, ItemSharedInfoProvider sharedInfoProvider);

    void onBind(VH holder, ItemDataInfo itemDataInfo);

    void onBind(VH holder, ItemDataInfo itemDataInfo, List<?> payloads);

    void onViewAttachedToWindow(VH holder);

    void onViewDetachedFromWindow(VH holder);

    void onViewRecycled(VH holder);
}

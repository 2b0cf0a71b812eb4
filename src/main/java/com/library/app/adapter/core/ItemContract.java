package com.library.app.adapter.core;

import android.view.View;

/** Maps items to view types and builds the holder and binder of each view type. */
public interface ItemContract<VH, VB extends ItemViewBinder<VH>> {
    VH createViewHolder(View itemView, int viewType);

    int getItemViewType(Object data, int position);

    VB createViewBinder(int viewType);
}

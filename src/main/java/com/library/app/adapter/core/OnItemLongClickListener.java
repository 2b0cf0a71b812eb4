/*
 * Long-click callback for an item view, returning a boolean result.
 */
package com.library.app.adapter.core;

import android.view.View;

public interface OnItemLongClickListener<A> {
    boolean onItemLongClick(A adapter, View view, int position);
}

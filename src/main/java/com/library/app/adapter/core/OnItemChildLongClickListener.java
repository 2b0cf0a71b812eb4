/*
 * Long-click callback for a child view of an item, returning boolean.
 */
package com.library.app.adapter.core;

import android.view.View;

public interface OnItemChildLongClickListener<A> {
    boolean onItemChildLongClick(A adapter, View view, int position);
}

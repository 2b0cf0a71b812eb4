/*
 * Callback for a click on an item view, with its position.
 */
package com.library.app.adapter.core;

import android.view.View;

public interface OnItemClickListener<A> {
    void onItemClick(A adapter, View view, int position);
}

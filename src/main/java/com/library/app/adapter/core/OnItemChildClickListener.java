/*
 * Callback for a click on a child view of an item, with position.
 */
package com.library.app.adapter.core;

import android.view.View;

public interface OnItemChildClickListener<A> {
    void onItemChildClick(A adapter, View view, int position);
}

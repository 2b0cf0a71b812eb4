/*
 * Touch callback for an item view, given the MotionEvent, returning boolean.
 */
package com.library.app.adapter.core;

import android.view.MotionEvent;
import android.view.View;

public interface OnItemTouchListener<A> {
    boolean onItemTouched(A adapter, View view, int position, MotionEvent event);
}

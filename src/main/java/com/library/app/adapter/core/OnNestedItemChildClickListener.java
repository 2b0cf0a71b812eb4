package com.library.app.adapter.core;

import android.view.View;

/** For an item list nested in an item of an outer list. */
public interface OnNestedItemChildClickListener<A> {
    void onNestedItemChildClick(A adapter, View view, int parentPosition, int position);
}

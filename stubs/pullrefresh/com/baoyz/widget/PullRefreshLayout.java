// Stand-in for baoyz PullRefreshLayout (com.baoyz.widget): a SwipeRefreshLayout with the PullRefreshLayout
// listener; the refresh style is only kept.
package com.baoyz.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class PullRefreshLayout extends SwipeRefreshLayout {
    private int refreshStyle;

    public PullRefreshLayout(Context context) {
        super(context);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The style is only stored and never read, so the SwipeRefreshLayout spinner stays;
     * PullRefreshLayout switches its refresh drawable to match the style.
     */
    public void setRefreshStyle(int type) {
        refreshStyle = type;
    }

    public void setOnRefreshListener(final OnRefreshListener listener) {
        super.setOnRefreshListener(listener == null ? null : new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh();
            }
        });
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}

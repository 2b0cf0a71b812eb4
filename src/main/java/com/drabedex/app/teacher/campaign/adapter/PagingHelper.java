/*
 * Holds the paging state for the two paged adapters and drives their shared load footer. open adds
 * the footer and a scroll listener; reaching the bottom calls more, which raises page and asks the
 * listener for that page. The host answers through add, which replaces the data on page 1, appends
 * on later pages and records whether it was the last page. state keeps the footer in step with
 * complete and loading.
 */
package com.drabedex.app.teacher.campaign.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.drabedex.app.teacher.R;

import java.util.List;

/**
 * Page state shared by the paged adapters: page 1 replaces the data, later pages append; reaching the
 * bottom of the list (or of the enclosing NestedScrollView) asks the listener for the next page.
 */
class PagingHelper<T> {
    /**
     * Number of the last page requested; it starts at 1, the page the host loads first.
     */
    int page = 1;
    /**
     * complete blocks further requests until refresh, and loading blocks them while one is
     * outstanding.
     */
    boolean complete, loading;
    View loadView;
    PagingBaiscAdapter.LoadMoreListener listener;
    private final BaseQuickAdapter<T> adapter;
    private final Context context;

    PagingHelper(BaseQuickAdapter<T> adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    private void footer(PagingBaiscAdapter.LoadMoreListener l) {
        listener = l;
        // Inflated once and reused by later calls.
        if (loadView == null) loadView = LayoutInflater.from(context).inflate(R.layout.load_more_layout, null);
        // Clearing first means a second open does not add a second footer.
        adapter.removeAllFooterView();
        adapter.addFooterView(loadView);
        state();
    }

    void open(RecyclerView rv, PagingBaiscAdapter.LoadMoreListener l) {
        footer(l);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) more();
            }
        });
    }

    void open(NestedScrollView sv, PagingBaiscAdapter.LoadMoreListener l) {
        footer(l);
        sv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int x, int y, int ox, int oy) {
                // Fires on a downward scroll once the offset reaches child height minus viewport
                // height. For example, content 2000 px tall in an 800 px view triggers at y >=
                // 1200.
                if (y > oy && v.getChildCount() > 0 && y >= v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) more();
            }
        });
    }

    void more() {
        // An empty list never asks for more, so page 1 must load before paging starts.
        if (complete || loading || listener == null || adapter.getData().isEmpty()) return;
        loading = true;
        // Incremented before the call, so the listener gets the page to fetch: after page 1 it
        // receives 2.
        page++;
        state();
        listener.onLoadMoreRequested(page);
    }

    void add(List<T> list, boolean last) {
        List<T> data = adapter.getData();
        // The data != list checks skip clearing and appending when the host passes the adapter's
        // own list back. Without them that list would be emptied or doubled.
        if (page <= 1 && data != list) data.clear();
        if (list != null && data != list) data.addAll(list);
        loading = false;
        complete = last;
        state();
        adapter.notifyDataSetChanged();
    }

    void refresh() {
        page = 1;
        complete = loading = false;
        state();
    }

    void state() {
        if (loadView == null) return;
        ((TextView) loadView.findViewById(R.id.more_text)).setText(complete ? "到底了" : loading ? "正在加载中" : "加载更多...");
        loadView.findViewById(R.id.progress_lo).setVisibility(complete ? View.GONE : View.VISIBLE);
    }
}

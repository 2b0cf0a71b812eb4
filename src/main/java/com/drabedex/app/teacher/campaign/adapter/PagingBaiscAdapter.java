package com.drabedex.app.teacher.campaign.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.v197.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * A BaseQuickAdapter with page-wise loading: the host resets with refresh(), requests cuurentPage, and hands each
 * result to addLoadData (more pages follow) or addCompleteData (last page). Page 1 replaces the list.
 */
public abstract class PagingBaiscAdapter<T> extends BaseQuickAdapter<T> {
    protected Context context;
    private final PagingHelper<T> paging;

    public interface LoadMoreListener {
        void onLoadMoreRequested(int page);
    }

    public PagingBaiscAdapter(int layoutResId, List<T> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        mContext = context;
        paging = new PagingHelper<>(this, context);
    }

    /** Adds the load footer; scrolling the list to its end requests the next page. */
    public void openLoadMore(RecyclerView recyclerView, LoadMoreListener listener) {
        paging.open(recyclerView, listener);
    }

    /** As openLoadMore, for a list inside a NestedScrollView. */
    public void openLoadMoreNof(NestedScrollView scrollView, LoadMoreListener listener) {
        paging.open(scrollView, listener);
    }

    public void addLoadData(List<T> list) {
        paging.add(list, false);
    }

    public void addCompleteData(List<T> list) {
        paging.add(list, true);
    }

    /** Last page, with the load footer hidden. */
    public void addCompleteDataWithoutTouch(List<T> list) {
        paging.add(list, true);
        if (paging.loadView != null) paging.loadView.setVisibility(View.GONE);
    }

    public void refresh() {
        paging.refresh();
        if (paging.loadView != null) paging.loadView.setVisibility(View.VISIBLE);
    }

    public int getCuurentPage() {
        return paging.page;
    }

    public void setCuurentPage(int page) {
        paging.page = page;
    }

    public void setLoadComplete(boolean complete) {
        paging.complete = complete;
        paging.loading = false;
        paging.state();
    }

    public View getLoadView() {
        return paging.loadView;
    }
}

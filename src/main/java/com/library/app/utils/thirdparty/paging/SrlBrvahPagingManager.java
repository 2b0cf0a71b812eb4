/*
 * Maps PagingManager results onto a SmartRefreshLayout and a BRVAH adapter's load-more module: a
 * refresh result finishes the pull-to-refresh, and the load-more footer is set to complete, ended
 * or failed.
 */
package com.library.app.utils.thirdparty.paging;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.library.app.utils.list.paging.PagingManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/** PagingManager for a SmartRefreshLayout (pull to refresh) over a BRVAH adapter with load-more. */
public class SrlBrvahPagingManager<T> extends PagingManager<T> {
    private final RefreshLayout refreshLayout;
    private final BaseQuickAdapter<?, ?> adapter;

    public SrlBrvahPagingManager(RefreshLayout refreshLayout, BaseQuickAdapter<?, ?> adapter) {
        this.refreshLayout = refreshLayout;
        this.adapter = adapter;
    }

    private BaseLoadMoreModule loadMore() {
        try {
            // Any exception while getting the module is treated as no module, so only the refresh
            // layout is updated.
            return adapter == null ? null : adapter.getLoadMoreModule();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onSuccess(boolean wasRefresh, boolean hasMore) {
        if (wasRefresh && refreshLayout != null) refreshLayout.finishRefresh(true);
        BaseLoadMoreModule m = loadMore();
        if (m != null) {
            // After a refresh as well as a load-more, the footer is reset: complete when more
            // pages follow, ended otherwise.
            if (hasMore) m.loadMoreComplete();
            else m.loadMoreEnd(false);
        }
    }

    @Override
    protected void onError(boolean wasRefresh) {
        if (wasRefresh && refreshLayout != null) refreshLayout.finishRefresh(false);
        BaseLoadMoreModule m = loadMore();
        // A failed refresh leaves the load-more footer as it was; only a failed load-more sets the
        // failure state.
        if (m != null && !wasRefresh) m.loadMoreFail();
    }
}

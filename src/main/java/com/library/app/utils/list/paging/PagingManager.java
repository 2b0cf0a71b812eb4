/*
 * Tracks a paged list's current page and whether a refresh or load-more is pending. startRefresh
 * or startLoadMore records the requested page and asks the handler for it; the caller then reports
 * through setSuccess or setError, which subclasses turn into UI updates in onSuccess and onError.
 */
package com.library.app.utils.list.paging;

/** Keeps the page number of a list that loads page by page: refresh starts at page 1, load-more asks the next. */
public abstract class PagingManager<T> {
    protected PagingDataHandler<T> handler;
    protected int page;
    private int requestedPage;
    private boolean refreshing, loading;

    public void setPagingDataHandler(PagingDataHandler<T> handler) {
        this.handler = handler;
    }

    public void startRefresh() {
        refreshing = true;
        loading = false;
        request(1);
    }

    public void startLoadMore() {
        // Load-more is ignored while a refresh is pending, since the refresh restarts from page 1.
        if (refreshing) return;
        loading = true;
        request(page + 1);
    }

    private void request(int p) {
        requestedPage = p;
        if (handler != null) handler.onRequestData(p);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loading;
    }

    /** The requested page arrived; hasMore tells whether another follows. */
    public void setSuccess(T data, boolean hasMore) {
        boolean wasRefresh = refreshing;
        if (handler != null) {
            // A refresh clears the list before adding its page; a null page adds nothing but still
            // counts as loaded.
            if (wasRefresh) handler.onClearData();
            if (data != null) handler.onAddData(data);
        }
        // page moves only on success: with page 2 loaded and a load-more asking for 3, page
        // becomes 3 here; after an error it stays 2, so the next load-more asks for 3 again.
        page = requestedPage;
        refreshing = loading = false;
        onSuccess(wasRefresh, hasMore);
    }

    public void setError() {
        boolean wasRefresh = refreshing;
        refreshing = loading = false;
        onError(wasRefresh);
    }

    protected abstract void onSuccess(boolean wasRefresh, boolean hasMore);

    protected abstract void onError(boolean wasRefresh);
}

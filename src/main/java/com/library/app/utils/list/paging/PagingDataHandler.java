package com.library.app.utils.list.paging;

/** What a PagingManager asks of its screen. */
public interface PagingDataHandler<T> {
    /** Fetch page (1 = first). */
    void onRequestData(int page);

    /** Append a fetched page. */
    void onAddData(T newData);

    /** Empty the list (before the first page of a refresh is added). */
    void onClearData();
}

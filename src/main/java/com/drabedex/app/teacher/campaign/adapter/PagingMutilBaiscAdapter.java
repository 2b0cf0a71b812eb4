/*
 * Gives a multi-type adapter the page handling of PagingBaiscAdapter by delegating to its own
 * PagingHelper. It offers only the RecyclerView form of openLoadMore. Its refresh resets the page
 * state without touching the footer's visibility.
 */
package com.drabedex.app.teacher.campaign.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.v197.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.v197.adapter.base.entity.MultiItemEntity;

import java.util.List;

/** PagingBaiscAdapter's paging for a multi-type adapter. */
public abstract class PagingMutilBaiscAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T> {
    protected Context context;
    private final PagingHelper<T> paging;

    /**
     * Extends the base listener, so an instance of either type can be passed to openLoadMore.
     */
    public interface LoadMoreListener extends PagingBaiscAdapter.LoadMoreListener {
    }

    public PagingMutilBaiscAdapter(List<T> data, Context context) {
        super(data);
        this.context = context;
        mContext = context;
        paging = new PagingHelper<>(this, context);
    }

    public void openLoadMore(RecyclerView recyclerView, PagingBaiscAdapter.LoadMoreListener listener) {
        paging.open(recyclerView, listener);
    }

    public void addLoadData(List<T> list) {
        paging.add(list, false);
    }

    public void addCompleteData(List<T> list) {
        paging.add(list, true);
    }

    public void refresh() {
        paging.refresh();
    }

    public int getCuurentPage() {
        return paging.page;
    }

    public void setCuurentPage(int page) {
        // Sets the number the next more() increments from, and whether add clears the list first
        // (pages up to 1 do).
        paging.page = page;
    }
}

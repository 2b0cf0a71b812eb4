/*
 * Puts a RecyclerView inside a pull-to-refresh layout and stacks a progress bar, an empty text and
 * an error view over it in one FrameLayout. show() keeps exactly one of these four visible.
 * Callers change rows with addData or clearData, call notifyDataSetChanged, then pick a state with
 * showLoading, showDataOrEmpty or showError. showLoading and showError only cover the list when it
 * has no rows. The refresh layout's own load-more is switched off, and paging requests come from
 * the adapter instead.
 */
package com.drabedex.app.teacher.ui.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drabedex.app.teacher.ui.common.widget.state.DataErrorView;
import com.library.app.adapter.core.ItemContract;
import com.library.app.adapter.ext.BrvahLoadMoreAdapter;
import com.library.app.adapter.ext.BrvahViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.Collection;
import java.util.List;

/**
 * Pull-to-refresh list with loading, empty and error states. Rows come from a BrvahLoadMoreAdapter driven by an
 * ItemContract; load-more is the adapter's (the listener set by setOnLoadMoreListener).
 */
public class StatefulRecyclerView extends SmartRefreshLayout {
    private final RecyclerView dataView;
    /**
     * Created with the field so it already exists when the constructor attaches it to the
     * RecyclerView.
     */
    private final BrvahLoadMoreAdapter<Object> dataAdapter = new BrvahLoadMoreAdapter<>();
    private final View loadingView;
    private final TextView emptyView;
    private final DataErrorView errorView;

    public StatefulRecyclerView(Context context) {
        this(context, null);
    }

    public StatefulRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout content = new FrameLayout(context);
        dataView = new RecyclerView(context);
        dataView.setAdapter(dataAdapter);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT. The spinner is the only child that is wrapped
        // and centred.
        content.addView(dataView, new FrameLayout.LayoutParams(-1, -1));
        loadingView = new ProgressBar(context);
        content.addView(loadingView, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        emptyView = new TextView(context);
        emptyView.setText("暂无数据");
        emptyView.setTextColor(0xFF999999);
        emptyView.setGravity(Gravity.CENTER);
        content.addView(emptyView, new FrameLayout.LayoutParams(-1, -1));
        errorView = new DataErrorView(context);
        content.addView(errorView, new FrameLayout.LayoutParams(-1, -1));
        // All four states share one FrameLayout, so the refresh layout wraps them as a single
        // content view.
        addView(content, new LayoutParams(-1, -1));
        // Turned off so the layout itself never offers pull-up loading; paging comes through
        // setOnLoadMoreListener and the adapter's module.
        setEnableLoadMore(false);
        // Starts on the list rather than the spinner until a caller picks a state.
        show(dataView);
    }

    private void show(View v) {
        // Exactly the given view becomes VISIBLE and the other three become GONE. GONE means they
        // take no space in the FrameLayout.
        for (View s : new View[]{dataView, loadingView, emptyView, errorView}) s.setVisibility(s == v ? VISIBLE : GONE);
    }

    public RecyclerView getDataView() {
        return dataView;
    }

    public BrvahLoadMoreAdapter<Object> getDataAdapter() {
        return dataAdapter;
    }

    public List<Object> getDataList() {
        return dataAdapter.getData();
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return dataView.getLayoutManager();
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        dataView.setLayoutManager(layoutManager);
    }

    public void setItemContract(ItemContract<BrvahViewHolder, ?> contract) {
        dataAdapter.setItemContract(contract);
    }

    /** Load-more comes from the list's adapter, reported to listener. */
    @NonNull
    @Override
    public RefreshLayout setOnLoadMoreListener(final OnLoadMoreListener listener) {
        // Redirects the refresh layout's listener to the adapter's load-more module. The callback
        // passes this view as the RefreshLayout, so a listener written for the layout works
        // unchanged.
        dataAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> listener.onLoadMore(StatefulRecyclerView.this));
        return this;
    }

    public void setOnErrorViewClickListener(View.OnClickListener l) {
        errorView.setOnRetryClickListener(l);
    }

    public void addData(Collection<?> data) {
        // Appends to the adapter's data without notifying it; a notifyDataSetChanged call is
        // needed before the new rows appear.
        dataAdapter.getData().addAll(data);
    }

    public void clearData() {
        dataAdapter.clear();
    }

    public void notifyDataSetChanged() {
        dataAdapter.notifyDataSetChanged();
    }

    public void showLoading() {
        // With rows already present nothing changes, so a refresh keeps the loaded rows on screen
        // instead of a spinner.
        if (dataAdapter.getData().isEmpty()) show(loadingView);
    }

    public void showDataOrEmpty() {
        show(dataAdapter.getData().isEmpty() ? emptyView : dataView);
    }

    public void showError(String message) {
        errorView.setText(message);
        // The message is always set, but it only shows when there are no rows; with rows on screen
        // a failure leaves the list showing.
        show(dataAdapter.getData().isEmpty() ? errorView : dataView);
    }
}

package com.drabedex.app.teacher.my.orderfrom.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.drabedex.app.teacher.R;

import java.util.List;

/** Base of the order-list adapters: keeps the context and can show the load-more row. */
public abstract class OrderBasicAdapter<T> extends BaseQuickAdapter<T> {
    protected Context context;

    public OrderBasicAdapter(int layoutResId, List<T> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        mContext = context;
    }

    /** Load-more (the host's RequestLoadMoreListener) with the "正在加载中" row. */
    public void openMoreLoading(boolean open) {
        if (open) setLoadingView(LayoutInflater.from(context).inflate(R.layout.load_more_layout, null));
        openLoadMore(open);
    }
}

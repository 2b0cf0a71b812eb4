/*
 * Extends the quick adapter for paged lists with a full-size empty view, a load-more footer whose
 * text and spinner the caller switches between loading and end-of-list, and a page counter. The
 * constructor builds the empty view and registers the adapter with EventBus. The listener added on
 * RecyclerView attach re-registers it when the list is attached to a window and unregisters it
 * when detached, so after the first detach the error event reaches it only while the list is
 * attached. loading() and loadComplete() do nothing until setMore(true) has built the footer
 * views.
 */
package com.drabedex.app.teacher.my.recruit.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.chad.library.v197.adapter.base.BaseViewHolder;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.my.recruit.net.AbsCallbackBasicOne;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;

public abstract class MyRecruitQuickAdapter<T> extends BaseQuickAdapter<T> {
    private View emView;
    private TextView no_error_notice;
    public static final int PAGE_SIZE = 5;
    protected Context context;
    /**
     * Starts at 1. getCurrentPageNum() pre-increments it, so the first page it hands out is 2.
     */
    private int currentPageNum = 1;
    private TextView more_text;
    /**
     * Set by loading() and cleared only by isLodingOver(), so callers must end each load
     * themselves.
     */
    private boolean isLoding = false;
    /**
     * Set by loadComplete() and cleared only by reMore().
     */
    private boolean isComplete = false;
    private ProgressBar progress_lo;


    public MyRecruitQuickAdapter(int layoutResId, List<T> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        // Registers at once, before any attach, so Error events are received from construction on.
        EventBus.getDefault().register(this);
        openLoadAnimation(2);
        isFirstOnly(true);
        emptyLayoutc();
    }
    /**
     * The empty view fills its parent and holds the notice TextView that onEvent rewrites.
     */
    private void emptyLayoutc() {
        emView = LayoutInflater.from(context).inflate(R.layout.content_empty_quick, null);
        emView.setLayoutParams(new AutoRelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emView.setBackgroundColor(context.getResources().getColor(R.color.colorf5));
        no_error_notice = (TextView) emView.findViewById(R.id.no_error_notice);
        setEmptyView(emView);
    }
    public void setMore(boolean has) {
        if (has) {
            // moreLayout() is inflated twice, once for the loading view and once for the footer.
            // Each call overwrites more_text and progress_lo, so both fields end up on the footer.
            // Passing false does nothing and does not close load-more.
            setLoadingView(moreLayout());
            addFooterView(moreLayout());
            openLoadMore(has);
        }
    }

    /**
     * Each call inflates a new footer and repoints more_text and progress_lo at it, so only the
     * last inflated view is updated later.
     */
    private View moreLayout() {
        View view = LayoutInflater.from(context).inflate(R.layout.load_more_layout, null);
        more_text = (TextView) view.findViewById(R.id.more_text);
        view.findViewById(R.id.more_back).setBackgroundColor(context.getResources().getColor(R.color.coloree));
        progress_lo = (ProgressBar) view.findViewById(R.id.progress_lo);
        return view;
    }

    //这个时候到底了，已经加载完了
    public void loadComplete() {
        // more_text is null until setMore(true) has run, so this call is a no-op before that.
        if (more_text != null) {
            isComplete = true;
            more_text.setText("到底了");
            progress_lo.setVisibility(View.GONE);
        }
    }

    public void loading() {
        if (more_text != null) {
            isLoding = true;
            more_text.setText("正在加载中");
            progress_lo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resetting to 1 makes the next getCurrentPageNum() return 2 again. isLoding is left true by
     * the loading() call.
     */
    public void reMore() {
        loading();
        currentPageNum = 1;
        isComplete = false;
    }

    public void isLodingOver() {
        isLoding = false;
    }


    private void emptyLayout() {
        emView = LayoutInflater.from(context).inflate(R.layout.content_empty_quick, null);
        emView.setLayoutParams(new AutoRelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emView.setBackgroundColor(context.getResources().getColor(R.color.colorf5));
        no_error_notice = (TextView) emView.findViewById(R.id.no_error_notice);
        setEmptyView(emView);
    }
    @Subscribe
    public void onEvent(AbsCallbackBasicOne.Error e) {
        // Only code -1 changes the notice; other codes leave the empty view text as it was.
        if (e.code == -1) {
            no_error_notice.setText(R.string.no_content_service);
        }
    }
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int layoutResId) {
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, layoutResId);
        AutoUtils.autoSize(baseViewHolder.getConvertView());
        return baseViewHolder;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!EventBus.getDefault().isRegistered(MyRecruitQuickAdapter.this)) {
                    EventBus.getDefault().register(MyRecruitQuickAdapter.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (EventBus.getDefault().isRegistered(MyRecruitQuickAdapter.this)) {
                    EventBus.getDefault().unregister(MyRecruitQuickAdapter.this);
                }
            }
        });
    }


    /**
     * Increments before returning, so each call advances the counter. Starting from 1, three calls
     * return 2, 3 and 4.
     */
    public int getCurrentPageNum() {
        currentPageNum++;
        return currentPageNum;
    }

    public boolean isLoding() {
        return isLoding;
    }

    public boolean isComplete() {
        return isComplete;
    }

}

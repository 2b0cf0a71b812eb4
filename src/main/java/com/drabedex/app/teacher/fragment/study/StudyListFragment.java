/*
 * A base fragment for paged lists. Subclasses supply the layout, the URL, a parser and an adapter.
 * initData looks up the views and builds the adapter, and initListener must run after it, because
 * it attaches refresh, load-more and row taps to that adapter. Refresh resets page to 1 and
 * load-more increments it. Both go through requestData, which sends the page with a page size of
 * 10 and merges the parsed rows into mData, the list the adapter shows.
 */
package com.drabedex.app.teacher.fragment.study;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baoyz.widget.PullRefreshLayout;
import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.base.BaseFragment;
import com.drabedex.app.teacher.utilitys.utile;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list of the "乐学" tabs: GET url() with startPageNo and pageSize (10), pull to refresh,
 * load more, empty and error views. Subclasses parse a page and open a row.
 */
public abstract class StudyListFragment<T> extends BaseFragment {
    protected PullRefreshLayout mPullRefreshLayout;
    protected RecyclerView mRecyclerView;
    /**
     * This one list is shared with every adapter the subclasses create. It is cleared only when
     * page 1 answers.
     */
    protected final List<T> mData = new ArrayList<>();
    protected BaseQuickAdapter<T> mAdapter;
    /**
     * The next page to request. It starts at 1 and is stepped up by load-more, then stepped back
     * when a later page fails.
     */
    private int page = 1;

    protected abstract int layout();

    protected abstract String url();

    /** The rows of one page, or null when the answer cannot be read. */
    protected abstract List<T> parse(String json, int page);

    protected abstract BaseQuickAdapter<T> createAdapter();

    protected abstract void open(T item);

    @Override
    protected View getContentSuccessView() {
        return View.inflate(getContext(), layout(), null);
    }

    @Override
    protected Fragment getFragmentName() {
        return this;
    }

    @Override
    protected void initData() {
        // Views are looked up once. getView() must already exist when this runs, otherwise the
        // lookup throws.
        if (mRecyclerView == null) {
            mPullRefreshLayout = getView().findViewById(R.id.swipeRefreshLayout);
            mRecyclerView = getView().findViewById(R.id.recycler);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = createAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mPullRefreshLayout.setOnRefreshListener((PullRefreshLayout.OnRefreshListener) () -> {
            page = 1;
            requestData();
        });
        // The 10 here matches the pageSize sent in requestData.
        mAdapter.openLoadMore(10, true);
        mAdapter.setOnLoadMoreListener(() -> {
            page++;
            requestData();
        });
        mAdapter.setOnRecyclerViewItemClickListener((view, position) -> open(mData.get(position)));
    }

    @Override
    protected void requestData() {
        if (!utile.isNetworkConnected(getContext())) {
            Toast.makeText(getContext(), "当前无网络", Toast.LENGTH_SHORT).show();
            showError();
            return;
        }
        // The page is captured when the request is sent, so the callbacks act on the page that was
        // actually asked for even if page has changed since.
        final int asked = page;
        OkGo.<String>get(url()).tag(this).params("startPageNo", asked).params("pageSize", 10).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mPullRefreshLayout.setRefreshing(false);
                List<T> rows = parse(response.body(), asked);
                if (rows == null) {
                    showError();
                    return;
                }
                // Page 1 replaces the list (a refresh), while later pages append to it.
                if (asked == 1) mData.clear();
                mData.addAll(rows);
                // A full page means more may follow. Example: 10 rows keeps load-more on, and 7
                // rows turns it off.
                mAdapter.notifyDataChangedAfterLoadMore(rows.size() >= 10);
                mAdapter.notifyDataSetChanged();
                if (mData.isEmpty()) showEmpty();
                else showSuccess();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mPullRefreshLayout.setRefreshing(false);
                // A failed first page shows the error view. A failed later page keeps the rows
                // already shown and stops load-more instead.
                if (asked == 1) showError();
                else {
                    // The page is stepped back only if nothing has moved it since this request.
                    // Example: page 3 fails, so page returns to 2, and the next load-more asks for
                    // 3 again.
                    if (page == asked) page--;
                    mAdapter.notifyDataChangedAfterLoadMore(false);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this fragment, so no callback touches the views after
        // the fragment is gone.
        OkGo.getInstance().cancelTag(this);
    }
}

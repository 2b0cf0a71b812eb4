/*
 * Shows one column's articles as a paged, pull-to-refresh RecyclerView and opens a detail screen
 * when an item is tapped. initData reads the columnId argument and connects the list to mData.
 * initListener attaches load-more, refresh and click handlers; the first two change page and
 * mIsRefresh and then call requestData. requestData GETs 10 rows for the current page, parses them
 * into ReadClassBean, appends the first row's article list to mData and switches between the
 * empty, error and success states. Each request is tagged with the fragment so onDestroy can
 * cancel any that are still running.
 */
package com.drabedex.app.teacher.read;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baoyz.widget.PullRefreshLayout;
import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.base.BaseFragment;
import com.drabedex.app.teacher.http.Urls;
import com.drabedex.app.teacher.read.adapter.ReadListAdapter;
import com.drabedex.app.teacher.read.bean.ReadClassBean;
import com.drabedex.app.teacher.utilitys.utile;

import java.util.ArrayList;

public class ReadCommonFragment extends BaseFragment {

    private static final String TAG = "ReadCommonFragment";
    @BindView(R.id.ptr_layout_common)
    PullRefreshLayout mPullRefreshLayout;
    @BindView(R.id.rv_common)
    RecyclerView mRecyclerView;
    private ReadListAdapter mAdapter;
    /**
     * Column to load, taken from the "columnId" argument; -1 means the argument was absent, and
     * the list is then never set up.
     */
    private int columnId;
    /**
     * Holds the rows shown in the list: a refresh clears it, each successful page appends to it,
     * and item clicks index into it by position.
     */
    private ArrayList<ReadClassBean.DataBean.RowsBean.ArticleContentBean> mData;
    /**
     * 1-based page number sent with each request; load-more increments it before requesting, and
     * pull-to-refresh resets it to 1.
     */
    private int page = 1;
    /**
     * Holds the last parsed response and is overwritten by every successful request.
     */
    private ReadClassBean readClassBean;
    /**
     * True from the start of a pull-to-refresh until its response or failure is handled; while it
     * is set, load-more is refused so page cannot advance during a refresh.
     */
    private boolean mIsRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    protected View getContentSuccessView() {
        return View.inflate(getContext(), R.layout.layout_common_rv_with_ptr, null);
    }

    @Override
    protected void initData() {
        // A missing argument gives -1, which goes straight to the empty state before any view or
        // adapter is set up, so mAdapter stays null in that case.
        columnId = getArguments().getInt("columnId", -1);
        Log.e("181818", "columnId: " + columnId);
        if (columnId == -1) {
            showEmpty();
            return;
        }
        mPullRefreshLayout.setRefreshStyle(1);
        // Starts with the spinner hidden; requestData's result handlers hide it again after each
        // refresh.
        mPullRefreshLayout.setRefreshing(false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mData = new ArrayList<>();

        mAdapter = new ReadListAdapter(mData);

        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        // Relies on initData having created mAdapter. The page size of 10 matches the Rows value
        // requestData sends, so the adapter's load-more threshold and the server's page size
        // agree.
        mAdapter.openLoadMore(10/*每页多少条 REQUEST_COUNT*/, true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: after page 2 has loaded, reaching the end of the list sets page to 3
                // and requests it; during a refresh page stays at 1 and only a toast is shown.
                if (!mIsRefresh) {
                    page++;
                    requestData();
                } else {
                    Toast.makeText(getContext(), "动作慢一点", Toast.LENGTH_SHORT).show();
                }
            }
        });
        mPullRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing before the request leaves the list blank while page 1 reloads, and
                // resetting page to 1 makes the response handler treat the result as a first page.
                mData.clear();
                mAdapter.notifyDataSetChanged();
                mIsRefresh = true;
                page = 1;
                requestData();
            }
        });
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Log.e(TAG, "onItemClick: " + position);
                Intent intent = new Intent(getActivity(), ReadDetailActivity.class);
                // The adapter position is used directly as an index into mData, so the two must
                // list rows in the same order.
                intent.putExtra("contentId", mData.get(position).getContentId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void requestData() {
        // With no network nothing is sent; the refresh spinner and mIsRefresh are reset.
        if (!utile.isNetworkConnected(getContext())) {
            Toast.makeText(getContext(), "当前无网络", Toast.LENGTH_SHORT).show();
            mPullRefreshLayout.setRefreshing(false);
            mIsRefresh = false;
            return;
        }
        HttpParams params = new HttpParams();
        params.put("columnId", columnId);//解析的id
        params.put("page", page);
        params.put("Rows", 10);

        // Tagged with this fragment so the cancelTag call in onDestroy can stop the request.
        OkGo.<String>get(Urls.READ_TYPE)
                .params(params)
                .tag(this)
                .execute(new AbsCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("11111", "onSuccess: " + response.body());
                        try {
                            if (TextUtils.isEmpty(response.body())) {
                                showError();
                                return;
                            }
                            // A malformed body makes Gson throw JsonSyntaxException, which the
                            // catch below handles.
                            readClassBean = new Gson().fromJson(response.body(), ReadClassBean.class);

                            if (TextUtils.equals("200", readClassBean.getCode())
                                    && readClassBean.getData() != null) {
                                // If there are no rows at all, only the first page switches to the
                                // empty state; a later page keeps the items already loaded.
                                if (readClassBean.getData().getRows() == null
                                        || readClassBean.getData().getRows().size() == 0) {
                                    if (page == 1) {
                                        showEmpty();
                                    }
                                    mPullRefreshLayout.setRefreshing(false);
                                    mIsRefresh = false;
                                    return;
                                } else {
                                    // Only the first row's articleContent list is used. This
                                    // branch runs when that list has items, or on page 1 even if
                                    // it is empty. For example, page 1 with 0 items installs the
                                    // custom empty view and still shows success, while page 3 with
                                    // 0 items falls through to the else below.
                                    if (readClassBean.getData().getRows().get(0)
                                            .getArticleContent().size() > 0 || page == 1) {
                                        if (readClassBean.getData().getRows().get(0)
                                                .getArticleContent().size() == 0 && page == 1) {
                                            View emptyView = View.inflate(getContext(),
                                                    R.layout.custom_layout_empty, null);
                                            emptyView.setLayoutParams(new
                                                    ViewGroup.LayoutParams(
                                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                                    ViewGroup.LayoutParams.MATCH_PARENT));
                                            mAdapter.setEmptyView(emptyView);
                                        }
                                        showSuccess();
                                        mData.addAll(readClassBean
                                                .getData().getRows().get(0).getArticleContent());
                                        // Passing true here leaves load-more enabled for the next
                                        // page.
                                        mAdapter.notifyDataChangedAfterLoadMore(true);
                                    } else {
                                        // An empty later page ends paging by switching load-more
                                        // off, unless a refresh is in progress.
                                        if (!mIsRefresh) {
                                            if (getActivity() != null && !getActivity().isFinishing()
                                                    && page != 1) {//第一页开始就没有数据则不提示
                                                Toast.makeText(getActivity(), "已经没有数据了", Toast.LENGTH_SHORT).show();
                                            }
                                            mAdapter.openLoadMore(false);
                                        }
                                    }
                                }
                            } else {
                                showError();
                                return;
                            }
                            // Every success path that does not return early reaches this point, so
                            // the spinner and mIsRefresh are reset here.
                            mAdapter.notifyDataSetChanged();
                            mPullRefreshLayout.setRefreshing(false);
                            mIsRefresh = false;
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            showError();
                            mIsRefresh = false;
                        }
                    }

                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        mPullRefreshLayout.setRefreshing(false);
                        mIsRefresh = false;
                    }
                });

    }

    @Override
    protected Fragment getFragmentName() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every request still tagged with this fragment.
        OkGo.getInstance().cancelTag(this);
    }
}

/*
 * Shows the articles found for the title passed in the fragment arguments, as one page of up to
 * ten rows shown through ReadListAdapter. requestData posts the search and flattens each returned
 * row's article list into mData, which the adapter shares. It then switches the base fragment
 * between its loading, success, empty and error states. Pull-to-refresh clears mData and calls
 * requestData again, with mIsRefresh marking that call so the loading state is skipped and the
 * spinner stops once a response arrives. Tapping a row opens ReadDetailActivity for that article's
 * contentId.
 */
package com.drabedex.app.teacher.read;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baoyz.widget.PullRefreshLayout;
import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.base.BaseFragment;
import com.drabedex.app.teacher.http.Urls;
import com.drabedex.app.teacher.read.adapter.ReadListAdapter;
import com.drabedex.app.teacher.read.bean.ReadClassBean;
import com.drabedex.app.teacher.utilitys.CheckUtils;
import com.drabedex.app.teacher.view.SimpleDividerItemDecoration;

import java.util.ArrayList;

public class ReadListFragment extends BaseFragment {
    private static final String TAG = "ReadListFragment";
    /**
     * Same list instance handed to mAdapter in initData, so changing it here and then calling
     * notifyDataSetChanged is what updates the screen.
     */
    private ArrayList<ReadClassBean.DataBean.RowsBean.ArticleContentBean> mData;
    private ReadListAdapter mAdapter;
    @BindView(R.id.ptr_layout_common)
    PullRefreshLayout mPullRefreshLayout;
    @BindView(R.id.rv_common)
    RecyclerView mRecyclerView;
    /**
     * True only between a pull-to-refresh and its response; cleared by the success branch or by
     * stopRefresh.
     */
    private boolean mIsRefresh;
    private String mTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments to be set; a missing "title" key gives null, which is then sent as the
        // search title.
        mTitle = getArguments().getString("title");
    }

    @Override
    protected View getContentSuccessView() {

        // The inflated layout must contain ptr_layout_common and rv_common, because the generated
        // binding requires both views.
        return View.inflate(getContext(), R.layout.layout_common_rv_with_ptr, null);
    }

    @Override
    protected void initData() {

        mPullRefreshLayout.setRefreshStyle(1);
        mPullRefreshLayout.setRefreshing(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        // mAdapter is created here, so initListener, which registers a listener on mAdapter, must
        // run after initData.
        mData = new ArrayList<>();
        mAdapter = new ReadListAdapter(mData);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mPullRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Old rows are removed and redrawn before the request, so stale entries do not
                // show while the refresh is pending.
                mData.clear();
                mAdapter.notifyDataSetChanged();
                mIsRefresh = true;
                requestData();
            }
        });

        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.e(TAG, "onItemClick: " + position);
                Intent intent = new Intent(getActivity(), ReadDetailActivity.class);
                // The position indexes mData directly, which matches the adapter only while both
                // share this list.
                intent.putExtra("contentId", mData.get(position).getContentId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void requestData() {

        // A pull refresh already shows its own spinner, so the full loading state is shown only
        // for other calls.
        if (!mIsRefresh) {
            showLoading();
        }
        // Always asks for page 1 with 10 rows; tagging the request with this fragment lets
        // onDestroy cancel it.
        OkGo.<String>post(Urls.READ_LIST_BY_SEARCH)
                .params("title", mTitle)
                .params("Page", 1)
                .params("rows", 10)
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new AbsCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, "onSuccess: " + response.body());
                        String body = response.body();
                        if (CheckUtils.isJson(body)) {
                            try {
                                Gson gson = new Gson();
                                ReadClassBean bean = gson.fromJson(body, ReadClassBean.class);
                                // Results are appended to mData; for example, two rows holding 3
                                // and 4 articles add 7 items. A null bean or an empty rows list
                                // shows the empty state, and a null data object throws inside the
                                // try and ends in the catch below.
                                if (bean != null && bean.getData().getRows() != null && bean.getData().getRows().size() > 0) {
                                    for (int i = 0; i < bean.getData().getRows().size(); i++) {
                                        mData.addAll(bean.getData().getRows().get(i).getArticleContent());
                                    }
                                    mAdapter.notifyDataSetChanged();
                                    showSuccess();
                                    // Same effect as stopRefresh, done after the success state is
                                    // shown.
                                    if (mIsRefresh) {
                                        mPullRefreshLayout.setRefreshing(false);
                                        mIsRefresh = false;
                                    }
                                } else {
                                    showEmpty();
                                    stopRefresh();
                                }
                            } catch (Exception e) {
                                // Any parse or access failure, including a null article list
                                // passed to addAll, lands here and is treated like an empty
                                // result.
                                Log.e(TAG, "数据解析异常");
                                showEmpty();
                                stopRefresh();
                            }

                        } else {
                            showEmpty();
                            stopRefresh();
                        }
                    }

                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable {
                        // Reads the raw response body as text; that String is what onSuccess
                        // receives as response.body().
                        return response.body().string();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, "onError: " + response.message());
                        // Network or server failures show the error state rather than the empty
                        // one, and also end a pending pull refresh.
                        showError();
                        stopRefresh();
                    }
                });
    }

    @Override
    protected Fragment getFragmentName() {
        return this;
    }

    private void stopRefresh() {
        // Does nothing for a non-refresh load, so the spinner is touched only when a pull refresh
        // started it.
        if (mIsRefresh) {
            mPullRefreshLayout.setRefreshing(false);
            mIsRefresh = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any request still pending from requestData, matched by the fragment tag set
        // there.
        OkGo.getInstance().cancelTag(this);
    }
}

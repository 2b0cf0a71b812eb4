/*
 * Searches three content kinds for the title passed in the arguments and lists the results in one
 * RecyclerView. requestData chains a video search, then a hear search, then a read search. Each
 * search starts only after the previous one returns, and each non-empty result goes to the adapter
 * on the main thread. Tapping a row opens the video, hear or read detail screen that matches the
 * row's item type. The final loading, success, empty or error state depends on whether mData holds
 * any rows when the chain ends or fails.
 */
package com.drabedex.app.teacher.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.chad.library.v197.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx2.adapter.ObservableBody;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.adapter.SearchListAdapter;
import com.drabedex.app.teacher.base.BaseFragment;
import com.drabedex.app.teacher.hear.HearDetailActivity;
import com.drabedex.app.teacher.hear.bean.RecommendBean;
import com.drabedex.app.teacher.http.Urls;
import com.drabedex.app.teacher.read.ReadDetailActivity;
import com.drabedex.app.teacher.read.bean.ReadClassBean;
import com.drabedex.app.teacher.utilitys.CheckUtils;
import com.drabedex.app.teacher.utilitys.utile;
import com.drabedex.app.teacher.video.VideoActivity;
import com.drabedex.app.teacher.video.bean.VideoBean;
import com.drabedex.app.teacher.video.bean.VideoListBean;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索列表的Fragment
 */
public class SearchListFragment extends BaseFragment {

    /**
     * Backs the adapter. onError and onComplete choose the final view state from its size.
     */
    private List<MultiItemEntity> mData;

    @BindView(R.id.rv_common)
    RecyclerView mRecyclerView;

    private String mTitle;
    private SearchListAdapter mAdapter;

    private static final String TAG = "SearchListFragment";

    @Override
    protected Fragment getFragmentName() {
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // The "title" argument is the search text sent with all three requests.
        mTitle = arguments.getString("title");
        // PID 6 is the page id that onResume and onPause report to infoStatistics.
        PID = 6;
    }

    @Override
    protected View getContentSuccessView() {
        View view = View.inflate(getActivity(), R.layout.layout_common_rv, null);
        return view;
    }

    @Override
    protected void initData() {
        mData = new ArrayList<>();
        // mAdapter is created here and used by initListener to register the click listener, so
        // this has to run first.
        mAdapter = new SearchListAdapter(mData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        infoStatistics.entranceAction(PID);
    }

    @Override
    public void onPause() {
        super.onPause();
        infoStatistics.exitAction(PID);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The row's item type decides which detail screen opens and which bean class the
                // row is cast to. A type other than 2, 3 or 4 opens nothing.
                Intent intent = null;
                // 2: video, 3: read, 4: hear
                switch (mData.get(position).getItemType()) {
                    case 2:
                        intent = new Intent(getActivity(), VideoActivity.class);
                        intent.putExtra("vodId", ((VideoBean) mData.get(position)).getVodId());
                        intent.putExtra("img", ((VideoBean) mData.get(position)).getNeiRongImage());
                        startActivity(intent);
                        break;
                    case 4:
                        intent = new Intent(getActivity(), HearDetailActivity.class);
                        // The price extra is added only when the row's money field is non-empty
                        // and not "0". So "0" or "" opens the detail with no price, while "12"
                        // passes "12".
                        if (!TextUtils.isEmpty(((RecommendBean.RowsBean) mData.get(position)).getTjtMoney())&&!TextUtils.equals("0",((RecommendBean.RowsBean) mData.get(position)).getTjtMoney())){
                            intent.putExtra("price", ((RecommendBean.RowsBean) mData.get(position)).getTjtMoney());
                        }
                        intent.putExtra("title", ((RecommendBean.RowsBean) mData.get(position)).getTjtname());
                        intent.putExtra("id", ((RecommendBean.RowsBean) mData.get(position)).getId());
                        startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(getActivity(), ReadDetailActivity.class);
                        // Read rows pass only their content id to the detail screen.
                        intent.putExtra("contentId", ((ReadClassBean.DataBean.RowsBean.ArticleContentBean) mData.get(position)).getContentId());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    protected void requestData() {
        // The loading state stays until a stage reports rows or the chain ends.
        showLoading();

        if (utile.isNetworkConnected(getContext())) {

            // Each flatMap below starts its request only when the stage before it emits. The three
            // searches therefore run one after another, and a failure stops the ones after it.
            // Every request asks for page 1 with 10 rows and skips the cache.
            OkGo.<String>post(Urls.VIDEO_LIST_BY_SEARCH)
                    .params("fuzzyStr", mTitle)
                    .params("startPageNo", 1)
                    .params("pageSize", 10)
                    .cacheMode(CacheMode.NO_CACHE)
                    .converter(new StringConvert())
                    .adapt(new ObservableBody<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            // Like the two later subscription callbacks, this passes the chain's
                            // Disposable to addDisposable.
                            addDisposable(disposable);
                        }
                    })
                    .doOnNext(new Consumer<String>() {
                        @Override
                        public void accept(String json) throws Exception {
                            Log.e(TAG, "accept: video list json = " + json);
                            // Replies that are not JSON, and empty row lists, are skipped without
                            // error, so the chain still moves on to the hear search.
                            if (CheckUtils.isJson(json)) {
                                VideoListBean videoListBean = new Gson().fromJson(json, VideoListBean.class);
                                if (videoListBean != null && videoListBean.getRows() != null && videoListBean.getRows().size() > 0) {
                                    mAdapter.setVideoData(videoListBean.getRows());
                                    // Showing the list as soon as one stage has rows lets video
                                    // results appear before the other two searches finish.
                                    showSuccess();
                                }
                            }
                        }
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<String, ObservableSource<String>>() {
                        // The observeOn just before this flatMap makes the hear request get built
                        // on an io thread. Its reply is moved back to the main thread for the
                        // adapter.
                        @Override
                        public ObservableSource<String> apply(String s) throws Exception {
                            // The hear search is a GET keyed by "str", unlike the video search's
                            // POST keyed by "fuzzyStr".
                            return OkGo.<String>get(Urls.HEAR_LIST_BY_SEARCH)
                                    .params("str", mTitle)
                                    .params("startPageNo", 1)
                                    .params("pageSize", 10)
                                    .cacheMode(CacheMode.NO_CACHE)
                                    .converter(new StringConvert())
                                    .adapt(new ObservableBody<>());
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            addDisposable(disposable);
                        }
                    })
                    .doOnNext(new Consumer<String>() {
                        @Override
                        public void accept(String json) throws Exception {
                            Log.e(TAG, "accept: hear list json = " + json);
                            if (CheckUtils.isJson(json)) {
                                RecommendBean recommendBean = new Gson().fromJson(json, RecommendBean.class);
                                // These are the same checks as in the video stage: a reply that is
                                // not JSON or has no rows leaves the adapter unchanged.
                                if (recommendBean != null && recommendBean.getRows() != null && recommendBean.getRows().size() > 0) {
                                    mAdapter.setHearData(recommendBean.getRows());
                                    showSuccess();
                                }
                            }
                        }
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<String, ObservableSource<String>>() {
                        @Override
                        public ObservableSource<String> apply(String s) throws Exception {
                            // The read search sends the same page 1 of 10 under the key names
                            // "title", "Page" and "rows".
                            return OkGo.<String>post(Urls.READ_LIST_BY_SEARCH)
                                    .params("title", mTitle)
                                    .params("Page", 1)
                                    .params("rows", 10)
                                    .cacheMode(CacheMode.NO_CACHE)
                                    .converter(new StringConvert())
                                    .adapt(new ObservableBody<>());
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(String json) {
                            Log.e(TAG, "onNext: read list json = " + json);
                            if (CheckUtils.isJson(json)) {
                                ReadClassBean readClassBean = new Gson().fromJson(json, ReadClassBean.class);
                                // Each read row wraps its article content, so the loop passes each
                                // row's content to setReadData one at a time; three rows mean
                                // three calls.
                                if (readClassBean != null && readClassBean.getData() != null && readClassBean.getData().getRows() != null && readClassBean.getData().getRows().size() > 0) {
                                    for (int i = 0; i < readClassBean.getData().getRows().size(); i++) {
                                        mAdapter.setReadData(readClassBean.getData().getRows().get(i).getArticleContent());
                                    }
                                    showSuccess();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The error is logged, and the view shows the rows already loaded or
                            // the error state, which retries on tap.
                            Log.e(TAG, "onError: " + e.getMessage());
                            // Suppose the video search filled rows and the hear request then
                            // failed. mData is non-empty, so the videos stay visible, and the read
                            // search never runs.
                            if (mData.size() > 0) {
                                showSuccess();
                            } else {
                                showError();
                            }

                        }

                        @Override
                        public void onComplete() {
                            Log.e(TAG, "onComplete: ");
                            // 加载结束
                            if (mData.size() > 0) {
                                // This is reached only after all three stages have emitted. If
                                // none of them had rows, the empty state is shown rather than the
                                // error state.
                                showSuccess();
                            } else {
                                showEmpty();
                            }
                        }
                    });
        } else {
            // No request is sent, so the loading state is replaced with the error state.
            Toast.makeText(getContext(), "当前无网络", Toast.LENGTH_SHORT).show();
            showError();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

/*
 * Lists the articles of one reading column, named by the title and columnId intent extras, with
 * pull-to-refresh and load-more paging. initData serves the first load, load-more and refresh
 * alike: it advances page, resets it to 1 when isRefreshing is set, posts columnId, page and a
 * page size of 10 to the column URL, and appends the first row's articleContent to datas.
 * isRefreshing is set by the refresh listener and cleared when the reply is handled, on error and
 * on the no-network return. Tapping an item opens ReadDetailActivity with that article's
 * contentId.
 */
package com.drabedex.app.teacher.read;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baoyz.widget.PullRefreshLayout;
import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.activity.StatisticsActivity;
import com.drabedex.app.teacher.http.Urls;
import com.drabedex.app.teacher.read.adapter.ReadListAdapter;
import com.drabedex.app.teacher.read.bean.ReadClassBean;
import com.drabedex.app.teacher.utilitys.utile;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

public class ReadCommonActivity extends StatisticsActivity {
    @BindView(R.id.activity_read_important_news)
    AutoRelativeLayout aRelativeLayout;

    private RecyclerView recyclerView;
    private PullRefreshLayout pRLayout;
    @BindView(R.id.title)
    TextView title;

    /**
     * Starts at 0 so that the first initData increment sends page 1.
     */
    private int page = 0;
    private ReadListAdapter recyclerViewAdapter;
    //存储适配器每一条item的内容


    private ArrayList<ReadClassBean.DataBean.RowsBean.ArticleContentBean> datas;
    @BindView(R.id.swipeRefreshLayout)
    PullRefreshLayout refeshLayout;
    private ReadClassBean readClassBean;
    private int columnId;

    /**
     * Set by the pull listener so that the next initData clears the list and restarts at page 1.
     */
    private boolean isRefreshing = false;      //判断是不是在刷新数据

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_common);
        // Must run before initView, which uses title, and before initListener, which uses
        // refeshLayout.
        ButterKnife.bind(this);
        setStatistics( this);
        initView();
    }

    private void initData() {
        // Always advances first. After pages 1 and 2 have loaded, page is 2: a load-more sends 3,
        // while a refresh takes it to 3 and then back to 1.
        page++;
        if (isRefreshing) {
            //如果是刷新，清空数据新加载数据
            datas.clear();
            recyclerViewAdapter.notifyDataSetChanged();
            page = 1;
        }
        // With no network this returns after the page has moved; the spinner and isRefreshing
        // are reset.
        if (!utile.isNetworkConnected(this)) {
            Toast.makeText(this, "当前无网络", Toast.LENGTH_SHORT).show();
            refeshLayout.setRefreshing(false);
            isRefreshing = false;
            return;
        }
        HttpParams params = new HttpParams();
        // columnId comes from the intent. Rows matches the 10 given to openLoadMore.
        params.put("columnId", columnId);
        params.put("page", page);
        params.put("Rows", 10);
        OkGo.<String>post(Urls.READ_TYPE).params(params)
                .tag(this)
                .execute(new AbsCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("11111","onSuccess: "+response.body());
                        try {
                            readClassBean = new Gson().fromJson(response.body(), ReadClassBean.class);
                            // A reply with no data object gives a failure toast, and the list
                            // stays as it was.
                            if (readClassBean.getData() == null) {
                                Toast.makeText(ReadCommonActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                                refeshLayout.setRefreshing(false);
                                isRefreshing = false;
                                return;
                            }


                            // Only the first row's articleContent is used. A non-empty rows list
                            // keeps load-more open while that row has articles. An empty rows list closes it, except during a
                            // refresh.
                            if (readClassBean.getData().getRows().size()>0){
                                if (readClassBean.getData().getRows().get(0).getArticleContent().size()==0){
                                    //没有更多数据
                                    if (page==1){
                                        View v = View.inflate(ReadCommonActivity.this, R.layout.custom_layout_empty, null);
                                        v.setLayoutParams(new ViewGroup.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.MATCH_PARENT));
                                        recyclerViewAdapter.setEmptyView(true,v);
                                    }
                                }
                                datas.addAll(readClassBean.getData().getRows().get(0).getArticleContent());

                                recyclerViewAdapter.notifyDataChangedAfterLoadMore(!readClassBean.getData().getRows().get(0).getArticleContent().isEmpty());

                            }else {
                                // During a refresh an empty rows list leaves load-more open, so
                                // the new first page can still page on.
                                if (!isRefreshing) {
                                    //已经没有数据了
                                    if (!isFinishing()){
                                        Toast.makeText(ReadCommonActivity.this, "已经没有数据了！", Toast.LENGTH_SHORT).show();
                                    }
                                    recyclerViewAdapter.openLoadMore(false);                  //关闭加载更多
                                }
                            }

                            // Redraws the whole list after the load-more notification so the empty
                            // view or new rows show.
                            recyclerViewAdapter.notifyDataSetChanged();
                            // The spinner is cleared here on success, and also on the error paths
                            // (onError and the catch below).
                            refeshLayout.setRefreshing(false);
                            isRefreshing = false;
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            Toast.makeText(ReadCommonActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                            refeshLayout.setRefreshing(false);
                            isRefreshing = false;
                        }

                    }
                    @Override
                    public void onError(Response<String> response) {
                        // Only stops the spinner and clears the refresh flag: no toast, and page
                        // stays where initData moved it.
                        super.onError(response);
                        refeshLayout.setRefreshing(false);
                        isRefreshing = false;
                    }
                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable {
                        // Reads the whole body as text once; onSuccess parses this string.
                        String string = response.body().string();
                        return string;
                    }
                });
    }

    private void initView() {
        String title_String = getIntent().getStringExtra("title");
        title.setText(title_String);
        // Missing columnId gives -1, and initView then returns with only the title set: no list,
        // listeners or request.
        columnId = getIntent().getIntExtra("columnId", -1);

        Log.e("181818", "columnId: " + columnId);
        if (columnId == -1) {
            return;
        }
        // pRLayout and the ButterKnife-bound refeshLayout are both looked up by the
        // swipeRefreshLayout id. The style is set through one and the listener through the other.
        pRLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recycler);
        pRLayout.setRefreshStyle(1);

        datas = new ArrayList<>();
        recyclerViewAdapter = new ReadListAdapter(datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.setAdapter(recyclerViewAdapter);

        initListener();
        initData();
    }

    private void initListener() {

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //加载更多的监听
        //设置加载更多的界面数量，第一个参数是加载更多的条目数量，第二个参数是是否开启加载更多
        recyclerViewAdapter.openLoadMore(10, true);
        recyclerViewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //在这里写加载更多的请求数据
                initData();
            }
        });

        recyclerViewAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes datas, the same list the adapter shows.
                Intent intent = new Intent(ReadCommonActivity.this, ReadDetailActivity.class);
                //封装bundle跳转到详情页
                intent.putExtra("contentId", datas.get(position).getContentId());

                startActivity(intent);
            }
        });
        refeshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The flag must be set before initData, which reads it to clear the list and reset
                // page.
                isRefreshing = true;
                initData();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged in initData so no callback runs against a destroyed activity.
        OkGo.getInstance().cancelTag(this);
    }
}

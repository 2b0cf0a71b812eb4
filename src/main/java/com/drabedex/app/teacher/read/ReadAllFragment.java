/*
 * Shows a paged reading list with an optional featured header. Each request posts the page number
 * and a page size of 10 to the read-home URL and parses the reply with Gson into ReadHomeBean. On
 * page 1 a non-empty sticky list fills the header from its first item, and each page's
 * fine-content items are appended to datas, the list the adapter shows. Pull-to-refresh clears the
 * list, resets page and the shown flags and refetches, while load-more advances page. mIsRefresh
 * blocks load-more until the current refresh has been handled.
 */
package com.drabedex.app.teacher.read;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baoyz.widget.PullRefreshLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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
import com.drabedex.app.teacher.read.adapter.ReadHomeAdapter;
import com.drabedex.app.teacher.read.adapter.ReadHomeHeadAdapter;
import com.drabedex.app.teacher.read.bean.ReadHomeBean;
import com.drabedex.app.teacher.utilitys.utile;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public   class ReadAllFragment extends BaseFragment implements PullRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnRecyclerViewItemClickListener {


    private static final String TAG = "ReadAllFragment";

    private RecyclerView recyclerView;
    private PullRefreshLayout pRLayout;    //下拉刷新布局
    /**
     * Page number sent with each request. Load-more increments it before requesting, and onRefresh
     * sets it back to 1.
     */
    private int page = 1;
    private ReadHomeAdapter recyclerViewAdapter;

    /**
     * Sent as Rows and given to openLoadMore. A reply with fewer than 10 fine-content items counts
     * as the last page.
     */
    private final int rows = 10;
    private ArrayList<ReadHomeBean.DataBean.AppContentfineContentBean> datas;
    private View view;

    private View headView;
    private ImageView headImgCard;
    private TextView headTvTitle;
    private TextView headTvDate;
    private TextView headTvCountHard;
    private RecyclerView headRecyclerView;
    private Gson gson;
    /**
     * True from onRefresh until the refresh reply is handled; while true, load-more requests are
     * refused with a toast.
     */
    private boolean mIsRefresh;
    private ReadHomeBean readClassBean;
    /**
     * Whether the header has been shown since the last refresh. Cleared only in onRefresh, so once
     * set it keeps later pages from falling back to the empty view.
     */
    private boolean isShowFocus;
    /**
     * Whether any list item has been shown since the last refresh. Like isShowFocus, it is cleared
     * only in onRefresh.
     */
    private boolean isShowContent;
    private Intent intent;

    @Override
    protected View getContentSuccessView() {
        // Kept in a field because initData looks up the refresh layout and list inside this view.
        view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_video_home_freagment, null, false);
        return view;
    }

    @Override
    public void initData() {
        // Relies on getContentSuccessView having already filled view.
        pRLayout = view.findViewById(R.id.swipeRefreshLayout);
        recyclerView = view.findViewById(R.id.recycler);
        pRLayout.setRefreshStyle(1);
        datas = new ArrayList<>();
        gson = new Gson();
        page = 1;
        // The adapter shows datas itself, so appending to datas and notifying is how new pages
        // reach the screen.
        recyclerViewAdapter = new ReadHomeAdapter(R.layout.item_home_read, datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(recyclerViewAdapter);
        initListener();

    }

    /**
     * Inflates the header and adds it to the adapter only once; later calls reuse the same views
     * and refill them. It reads the first sticky item of readClassBean, which the page-1 check in
     * onSuccess ensures is non-empty.
     */
    private void addHeadView() {
        if (headView == null) {
            headView = LayoutInflater.from(getContext()).inflate(R.layout.head_read_recycler, recyclerView, false);
            headImgCard = headView.findViewById(R.id.img_card_hard);
            headTvTitle = headView.findViewById(R.id.tv_title_hard);
            headTvDate = headView.findViewById(R.id.tv_date_hard);
            headTvCountHard = headView.findViewById(R.id.tv_read_count_hard);
            headRecyclerView = headView.findViewById(R.id.recycler);
            recyclerViewAdapter.addHeaderView(headView);
            recyclerViewAdapter.notifyDataSetChanged();
        }

        final ReadHomeBean.DataBean.AppContentStickyBean appContentStickyBean = readClassBean.getData()
                .getAppContentSticky().get(0);

        headRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        Log.e(TAG, "addHeadView: " + appContentStickyBean.getArticleComment().size() + appContentStickyBean.getArticleComment().toString());
        // A new inner adapter is built on each call, so the comment list always matches the latest
        // reply.
        ReadHomeHeadAdapter readHomeHeadAdapter = new ReadHomeHeadAdapter(R.layout.item_read_home_head, appContentStickyBean.getArticleComment());
        headRecyclerView.setAdapter(readHomeHeadAdapter);
        readHomeHeadAdapter.notifyDataSetChanged();

        // The image load is skipped when the fragment has no activity or it is finishing, because
        // Glide is tied to that context.
        if (getActivity() != null && !getActivity().isFinishing()) {
            Glide.with(getContext()).load(appContentStickyBean.getImageOne())
                    .apply(new RequestOptions()
                            .dontAnimate()
                            .placeholder(R.color.colorFill)
                            .error(R.drawable.ic_error_read))
                    .into(headImgCard);
        }
        headTvTitle.setText(appContentStickyBean.getTitle());
        headTvDate.setText(appContentStickyBean.getCreateTime());
        headTvCountHard.setText("阅读" + appContentStickyBean.getReadCount() + "次");
        // The listener is replaced on each call, so a tap opens the detail screen for the sticky
        // item of the latest reply.
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(getActivity(), ReadDetailActivity.class);
                intent.putExtra("contentId", appContentStickyBean.getContentId());
                startActivity(intent);
            }
        });
    }


    @Override
    public void initListener() {
        pRLayout.setOnRefreshListener(this);
        recyclerViewAdapter.setOnRecyclerViewItemClickListener(this);
        // Opens load-more with the same page size the requests use.
        recyclerViewAdapter.openLoadMore(rows, true);
        recyclerViewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page advances only when the request is sent. onRefresh()
                // sets it back to 1.
                if (!mIsRefresh) {
                    page++;
                    requestData();
                } else {
                    Toast.makeText(getContext(), "动作慢一点", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    @Override
    protected void requestData() {

        // Without a network no request is sent, and the spinner and refresh flag are reset so pull
        // and load-more work again.
        if (!utile.isNetworkConnected(getContext())) {
            Toast.makeText(getContext(), "当前无网络", Toast.LENGTH_SHORT).show();
            pRLayout.setRefreshing(false);
            mIsRefresh = false;
            return;
        }
        HttpParams params = new HttpParams();
        params.put("Rows", rows);
        params.put("page", page);
        // Tagged with this fragment so onDestroy can cancel any request still running.
        OkGo.<String>post(Urls.READ_RHOME).params(params).tag(this).execute(new AbsCallback<String>() {

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Log.e(TAG, "onSuccess: " + response.body());
                    if (TextUtils.isEmpty(response.body())) {
                        showError();
                        return;
                    } else {

                        try {
                            // A code other than "200" shows the error state and stops. If the body
                            // is not a JSON object or has no code, the JSONException is only
                            // logged and the body still goes on to Gson.
                            JSONObject jsonObject = new JSONObject(response.body());
                            String code = jsonObject.getString("code");
                            if (!TextUtils.equals("200", code)) {
                                if (getActivity() != null && !getActivity().isFinishing()) {
                                    Toast.makeText(getActivity(), "数据源异常", Toast.LENGTH_SHORT).show();

                                }
                                showError();
                                pRLayout.setRefreshing(false);
                                mIsRefresh = false;
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        //发回来的json解析
                        readClassBean = gson.fromJson(response.body(), ReadHomeBean.class);
                        // Null data shows the empty view only on the first page. On later pages
                        // the list stays as it is.
                        if (readClassBean.getData() == null) {
                            if (page == 1) {
                                showEmpty();
                            }
                            pRLayout.setRefreshing(false);
                            mIsRefresh = false;
                            return;
                        }
                        //加载首个数据，也就是每日关注文章
                        if (readClassBean.getData().getAppContentSticky() != null
                                && readClassBean.getData().getAppContentSticky().size() > 0) {
                            //如果每日关注
                            if (page == 1) {
                                // The header is filled only for page 1, so later pages never
                                // rebuild it.
                                isShowFocus = true;
                                showSuccess();
                                addHeadView();
                            }
                        }
                        //加载焦点数据
                        if (readClassBean.getData().getAppContentfineContent() != null &&
                                readClassBean.getData().getAppContentfineContent().size() > 0) {
                            // With no header, the success view is shown here instead, so a first
                            // page with only list items still leaves the empty or error state.
                            if (!isShowFocus) {
                                showSuccess();
                            }
                            isShowContent = true;
                            datas.addAll(readClassBean.getData().getAppContentfineContent());
                            // With 10 items, load-more stays open for the next page. With, say, 7
                            // items on page 3 and no refresh, the user gets the no-more-data toast
                            // and load-more is closed. During a refresh, a short first page leaves
                            // load-more as it was.
                            if (readClassBean.getData().getAppContentfineContent().size() >= 10) {
                                recyclerViewAdapter.notifyDataChangedAfterLoadMore(true);
                            } else {
                                if (!mIsRefresh) {
                                    if (getActivity() != null && !getActivity().isFinishing()) {
                                        if (page!=1){
                                            Toast.makeText(getActivity(), "已经没有数据了", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    recyclerViewAdapter.openLoadMore(false);
                                }

                            }
                        }
                        ///加载示图
                        if (!isShowFocus && !isShowContent) {
                            showEmpty();
                        }
                        recyclerViewAdapter.notifyDataSetChanged();

                        // The refresh ends here, in onError, and on each early exit.
                        pRLayout.setRefreshing(false);
                        mIsRefresh = false;
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    // A body Gson cannot parse shows the empty view rather than the error view.
                    showEmpty();
                    pRLayout.setRefreshing(false);
                    mIsRefresh = false;
                }
            }
            @Override
            public void onError(Response<String> response) {
                // Network or HTTP failures show the error view; page is not rolled back.
                super.onError(response);
                showError();
                pRLayout.setRefreshing(false);
                mIsRefresh = false;
            }


            @Override
            public String convertResponse(okhttp3.Response response) throws Throwable {
                // Reads the whole body as text once; that string is what onSuccess gets from
                // response.body().
                String string = response.body().string();
                return string;
            }
        });
    }


    @Override
    public void onRefresh() {
        // Clearing and notifying before the request keeps items from the old list from being shown
        // with the new first page.
        datas.clear();
        mIsRefresh = true;
        isShowFocus=false;
        isShowContent=false;
        page = 1;
        recyclerViewAdapter.notifyDataSetChanged();
        requestData();
    }

    @Override
    public void onItemClick(View view, int position) {
        intent = new Intent(getActivity(), ReadDetailActivity.class);
        // The position is used as an index into datas to find the contentId for the detail screen.
        intent.putExtra("contentId", datas.get(position).getContentId());
        startActivity(intent);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged in requestData so no callback touches the views after
        // destruction.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    protected Fragment getFragmentName() {
        // Returns this fragment itself to the base class.
        return this;
    }



}

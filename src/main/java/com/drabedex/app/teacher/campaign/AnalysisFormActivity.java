/*
 * Shows the basic analysis page for one activity, whose id comes from the launching Intent.
 * initData sends the query, and the reply arrives as a QueryAnalysisResponse event in onEvent.
 * onEvent either fills the RecyclerView or shows the server's message. initView sets the title,
 * shows the share icon and schedules a scroll to the top. Back and share taps go through
 * onViewClicked, and activity results are forwarded to ShareUtile.
 */
package com.drabedex.app.teacher.campaign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.adapter.AnalysisFormOneAdapter;
import com.drabedex.app.teacher.campaign.bean.RequestErrorBean;
import com.drabedex.app.teacher.campaign.bean.response.QueryAnalysisResponse;
import com.drabedex.app.teacher.campaign.net.NetController;
import com.drabedex.app.teacher.http.BaseUrls;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.drabedex.app.teacher.utilitys.ShareUtile;
import com.drabedex.app.teacher.utilitys.ToastUtile;

import de.greenrobot.event.Subscribe;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 功能：活动基本分析
 */
public class AnalysisFormActivity extends BasicKActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_compile)
    TextView tvCompile;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.img_more_title)
    ImageView imgMoreTitle;
    @BindView(R.id.re_list)
    RecyclerView reList;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * A new adapter is created for each successful response.
     */
    private AnalysisFormOneAdapter analysisFormOneAdapter;


    /**
     * Key for the activity id extra. Every reader defaults to -1 when it is missing.
     */
    private static final String ACTIVITY_ID = "ACTIVITY_ID";

    public static void startActivity(Context context, int ACTIVITY_ID) {
        Intent intent = new Intent(context, AnalysisFormActivity.class);
        // The parameter shares the constant's name, so the key must be written as
        // AnalysisFormActivity.ACTIVITY_ID. The bare name refers to the int parameter.
        intent.putExtra(AnalysisFormActivity.ACTIVITY_ID, ACTIVITY_ID);
        context.startActivity(intent);
    }

    @Override
    protected int layout() {
        return R.layout.activity_analysis_form;
    }

    @Override
    protected int pageId() {
        return 0;
    }

    @Override
    protected void initData() {
        // Without the extra, the query is sent with id -1.
        NetController.queryAnalysis(this, getIntent().getIntExtra(ACTIVITY_ID, -1));
    }

    /**
     * 描述：网络请求接口回调，在此处理回调数据
     */
    @Subscribe
    public void onEvent(QueryAnalysisResponse response) {
        // Success is the string "200"; any other code shows the server's message as a toast.
        if (response.getCode().equals("200")) {
            analysisFormOneAdapter = new AnalysisFormOneAdapter(response.getData(), this, getIntent().getIntExtra(ACTIVITY_ID, -1));
            reList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            reList.setAdapter(analysisFormOneAdapter);
            // Nested scrolling is turned off so the list moves with the outer ScrollView instead
            // of scrolling on its own.
            reList.setNestedScrollingEnabled(false);
        } else {
            ToastUtile.showText(this, response.getMsg());
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        statusBarMode(true);
        tvTitle.setText("活动基本分析");
        imgMore.setVisibility(View.VISIBLE);
        //500毫秒后回到顶部
        Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        scrollView.scrollTo(0, 0);
                    }
                });

    }

    @Override
    protected void netError(RequestErrorBean requestErrorBean) {
    }

    @Optional
    @OnClick({R.id.img_back, R.id.img_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_more:
                // Shares a link built from the web template with status 17 and share 1. Both
                // activity-id placeholders get the Intent's id; for example, id 42 fills both with
                // "42", and a missing id gives "-1".
                ShareUtile.share(this
                        , "活动基本分析"
                        , "每日各时间段浏览及报名分析"
                        , BaseUrls.WEB_ACTIVITY_H5
                        .replace("{status}", String.valueOf(17))
                        .replace("{state}", String.valueOf(0))
                        .replace("{userId}", String.valueOf(MySPreferences.getLong("userId")))
                        .replace("{lookId}", String.valueOf(0))
                        .replace("{activityId}", String.valueOf(getIntent().getIntExtra(ACTIVITY_ID, -1)))
                        .replace("{baskId}", String.valueOf(0))
                        .replace("{activitId}", String.valueOf(getIntent().getIntExtra(ACTIVITY_ID, -1)))
                        .replace("{share}", String.valueOf(1))
                        .replace("{explain}", String.valueOf(0)));
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After base handling, every result is passed to ShareUtile so the share flow receives it.
        ShareUtile.onActivityResult(this, requestCode, resultCode, data);
    }
}

/*
 * Shows a pager of check-record pages, one per entry in the list given to startActivity, opening
 * at the given position. startActivity records an analytics event and packs the list and start
 * index into the intent. initData reads them back into alis and index. initView then turns each
 * entry's id into a CheckrecordFragment request and hands the fragments to the pager adapter.
 * initView depends on initData having filled alis first.
 */
package com.drabedex.app.teacher.campaign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.umeng.analytics.MobclickAgent;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.adapter.FragmentViewPagerAdapter;
import com.drabedex.app.teacher.campaign.bean.RequestErrorBean;
import com.drabedex.app.teacher.campaign.bean.request.FindnumRequest;
import com.drabedex.app.teacher.campaign.bean.response.HistoryCheckResponse;
import com.drabedex.app.teacher.campaign.fragment.CheckrecordFragment;
import com.drabedex.app.teacher.campaign.widget.NoScrollViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HistoricalRecordsDetailsActivity extends BasicKActivity {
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
    @BindView(R.id.page_list)
    NoScrollViewPager pageList;

    /**
     * Entries received through the intent. A missing extra leaves this null, and the loop in
     * initView then fails.
     */
    private List<HistoryCheckResponse.DataBean.AListBean> alis;
    /**
     * Position to open at; it is 0 when the caller passed none.
     */
    private int index = 0;
    private FragmentViewPagerAdapter fragmentViewPagerAdapter;
    private static final String ACTIVITY_IDS = "ACTIVITY_IDS";
    private static final String CURRENT_INDEX = "CURRENT_INDEX";

    @Override
    protected int layout() {
        return R.layout.activity_history_records_details;
    }

    @Override
    protected int pageId() {
        return 113;
    }

    @Override
    public void initData() {
        alis = (List<HistoryCheckResponse.DataBean.AListBean>) getIntent().getSerializableExtra(ACTIVITY_IDS);
        index = getIntent().getIntExtra(CURRENT_INDEX, 0);
    }

    public static void startActivity(Context context, List<HistoryCheckResponse.DataBean.AListBean> alis, int index,String message) {
        // The message is used as the analytics event id, and the event is sent before the screen
        // opens.
        MobclickAgent.onEvent(context, message);

        Intent intent = new Intent(context, HistoricalRecordsDetailsActivity.class);
        // The cast needs a Serializable list such as an ArrayList; any other List type throws
        // ClassCastException here.
        intent.putExtra(ACTIVITY_IDS, (Serializable) alis);
        intent.putExtra(CURRENT_INDEX, index);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText(getResources().getString(R.string.his_records));
        List<Fragment> list = new ArrayList<>();
        for (HistoryCheckResponse.DataBean.AListBean item : alis) {
            // Each fragment receives the pager itself plus a request built from the entry id, so a
            // list of three entries gives three pages in the same order.
            list.add(new CheckrecordFragment(this.pageList, new FindnumRequest(item.getId(), 1, 1)));
        }
        fragmentViewPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), list);
        pageList.setAdapter(fragmentViewPagerAdapter);
        // index is used as it is and is not checked against the page count.
        pageList.setCurrentItem(index);
    }


    @OnClick({R.id.img_back})
    @Optional
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    protected void netError(RequestErrorBean error) {

    }
}

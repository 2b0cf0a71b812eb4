/*
 * Shows a list of school addresses (AMap PoiItem objects) and returns the one the user taps. A
 * caller starts it with startActivityForResult, which logs an analytics event and puts the list
 * into the intent. initView reads the list back from the intent into SchoolAddressListAdapter.
 * Tapping a row sends that PoiItem back to the caller under RESULT_POIITEM with RESULT_OK and
 * closes the screen. Going back returns no data.
 */
package com.drabedex.app.teacher.campaign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.amap.api.services.core.PoiItem;
import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.adapter.SchoolAddressListAdapter;
import com.drabedex.app.teacher.campaign.bean.RequestErrorBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 学校地址列表
 */
public class SchoolAddressListActivity extends BasicKActivity implements BaseQuickAdapter.OnRecyclerViewItemClickListener {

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
    private SchoolAddressListAdapter schoolAddressListAdapter;

    /**
     * Public so the caller's onActivityResult can read the chosen PoiItem with the same key.
     */
    public static final String RESULT_POIITEM = "RESULT_POIITEM";

    /**
     * Private, because only startActivityForResult writes this extra and only initView reads it.
     */
    private static final String RESULT_ADDRESS_LIST = "RESULT_ADDRESS_LIST";

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.my_school);
        // A vertical, non-reversed list. Nested scrolling is turned off so that any scrolling
        // parent in the layout handles the flinging.
        reList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        reList.setNestedScrollingEnabled(false);
        // The adapter is built from whatever list the launching intent carried. Launching this
        // screen by any other route leaves the extra absent.
        schoolAddressListAdapter = new SchoolAddressListAdapter(getIntent().getParcelableArrayListExtra(RESULT_ADDRESS_LIST), this);
        reList.setAdapter(schoolAddressListAdapter);
        schoolAddressListAdapter.setOnRecyclerViewItemClickListener(this);
    }

    @Override
    protected int pageId() {
        return 126;
    }

    @Override
    protected int layout() {
        return R.layout.activity_school_addresslist;
    }

    @Override
    protected void initData() {
    }

    /**
     * Records the umengPageId event before navigating. The list is cast to ArrayList for
     * putParcelableArrayListExtra, so the caller must pass an ArrayList instance.
     */
    public static void startActivityForResult(Activity context, int requestCode, List<PoiItem> addressList, String umengPageId) {
        MobclickAgent.onEvent(context, umengPageId);
        Intent intent = new Intent(context, SchoolAddressListActivity.class);
        intent.putParcelableArrayListExtra(RESULT_ADDRESS_LIST, (ArrayList) addressList);
        context.startActivityForResult(intent, requestCode);
    }

    @Optional
    @OnClick({R.id.img_back})
    public void onViewClicked() {
        // The back arrow behaves like the system back key. No result is set, so the caller
        // receives RESULT_CANCELED.
        onBackPressed();
    }

    @Override
    protected void netError(RequestErrorBean requestErrorBean) {

    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent();
        // The tapped row's item is written under RESULT_POIITEM. The Parcelable cast resolves the
        // putExtra overload.
        intent.putExtra(RESULT_POIITEM, (Parcelable) schoolAddressListAdapter.getData().get(position));
        setResult(RESULT_OK, intent);
        finish();
    }
}

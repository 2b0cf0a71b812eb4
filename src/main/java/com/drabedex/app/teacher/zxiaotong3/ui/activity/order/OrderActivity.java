/*
 * Lists the user's orders under two rows of tabs, goods type and receiving state, and pages them
 * through OrderPresenter. Setup picks the opening tabs from a sticky EventBusPay before any tab
 * listener exists. load then reads the selected tabs into type and status, puts the adapter for
 * that state on the list and asks for page 1. onOrders and onNetError are the presenter's replies,
 * and each adapter's load-more listener asks for the page after the last one received.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.order;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.my.orderfrom.adapter.OrderBasicAdapter;
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity;
import com.drabedex.app.teacher.zxiaotong3.event.ActivityFinishEvent;
import com.drabedex.app.teacher.zxiaotong3.event.EventBusPay;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.OrderGoodResponse;
import com.drabedex.app.teacher.zxiaotong3.presenter.order.OrderPresenter;
import com.drabedex.app.teacher.zxiaotong3.ui.adapter.OrderAlreadygetAdapter;
import com.drabedex.app.teacher.zxiaotong3.ui.adapter.OrderAlreadygoAdapter;
import com.drabedex.app.teacher.zxiaotong3.view.order.OrderListView;
import com.drabedex.app.teacher.zxiaotong3.weiget.ThemeStatusBarView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/**
 * 我的订单: the orders of one goods type (tab 商城订单 = 0, 积分订单 = 1) and state (tab 待收货 = 1, 已收货 = 2),
 * paged. A sticky EventBusPay(type, status) chooses the tabs it opens on.
 */
public class OrderActivity extends BaseActivity<OrderPresenter> implements OrderListView {
    private TabLayout typeTab, statusTab;
    private RecyclerView orderList;
    /**
     * goAdapter serves status 1 and getAdapter serves status 2; adapter is whichever one load last
     * set on the list, and presenter replies go to it.
     */
    private OrderBasicAdapter<OrderGoodResponse.DataBean.ListBean> goAdapter, getAdapter, adapter;
    /**
     * type is the type tab index, status is the state tab index plus one, and page is the last
     * page delivered to onOrders.
     */
    private int type, status = 1, page = 1;

    @Override
    protected int initView() {
        return R.layout.activity_order;
    }

    @Override
    protected OrderPresenter iPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    protected void initializationActivity(Bundle savedInstanceState) {
        statusBarMode(true);
        ((ThemeStatusBarView) findViewById(R.id.status_bar)).setTitleName("我的订单");
        typeTab = findViewById(R.id.type_tab);
        statusTab = findViewById(R.id.status_tab);
        orderList = findViewById(R.id.order_list);
        orderList.setLayoutManager(new LinearLayoutManager(this));
        goAdapter = new OrderAlreadygoAdapter(this, new ArrayList<>());
        getAdapter = new OrderAlreadygetAdapter(this, new ArrayList<>());
        for (OrderBasicAdapter<OrderGoodResponse.DataBean.ListBean> a : new OrderBasicAdapter[]{goAdapter, getAdapter}) {
            a.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_order_empty, orderList, false));
            // Reads the fields when it fires, so it continues paging for whatever tabs are
            // current.
            a.setOnLoadMoreListener(() -> presenter.getOrders(type, status, page + 1));
        }
        typeTab.addTab(typeTab.newTab().setText("商城订单"));
        typeTab.addTab(typeTab.newTab().setText("积分订单"));
        statusTab.addTab(statusTab.newTab().setText("待收货"));
        statusTab.addTab(statusTab.newTab().setText("已收货"));
        EventBusPay pay = EventBus.getDefault().getStickyEvent(EventBusPay.class);
        if (pay != null) {
            // Values other than 1 fall back to type 0, and values other than 2 fall back to status
            // 1; for example, type 1 with status 2 opens 积分订单 and 已收货 (tab index 1).
            type = pay.getType() == 1 ? 1 : 0;
            status = pay.getStatus() == 2 ? 2 : 1;
        }
        // Selecting here, before the listeners are added below, moves to the opening tabs without
        // firing load; the single load call at the end makes the first request.
        typeTab.getTabAt(type).select();
        statusTab.getTabAt(status - 1).select();
        TabLayout.OnTabSelectedListener reload = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                load();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        typeTab.addOnTabSelectedListener(reload);
        statusTab.addOnTabSelectedListener(reload);
        load();
    }

    private void load() {
        // The tabs, not the fields, decide the request, so each load matches what the user sees.
        type = typeTab.getSelectedTabPosition();
        status = statusTab.getSelectedTabPosition() + 1;
        adapter = status == 1 ? goAdapter : getAdapter;
        orderList.setAdapter(adapter);
        presenter.getOrders(type, status, 1);
    }

    @Override
    public void onOrders(List<OrderGoodResponse.DataBean.ListBean> orders, int page) {
        this.page = page;
        // Page 1 replaces the adapter's data and any later page is appended; a page shorter than
        // OrderPresenter.ROWS tells the adapter there is nothing more to load.
        if (page == 1) adapter.setNewData(orders);
        else adapter.addData(orders);
        adapter.notifyDataChangedAfterLoadMore(orders.size() >= OrderPresenter.ROWS);
    }

    @Override
    public void onNetError(String message) {
        showToast(message);
        // Ends the adapter's loading state as if no pages remain, so paging stops until load runs
        // again.
        adapter.notifyDataChangedAfterLoadMore(false);
    }

    @Subscribe
    public void onEvent(ActivityFinishEvent event) {
        // isInstance also matches subclasses; an event with no class finishes nothing.
        if (event.getActivityClass() != null && event.getActivityClass().isInstance(this)) finish();
    }
}

/*
 * Presents ticket checking as two swipeable tabs, one for ongoing activities and one for expired
 * activities, each backed by its own fragment. All setup happens in initializationActivity: titles
 * and fragments are built in matching order and handed to a FragmentViewPagerAdapter, and the
 * pager is tied to the tab strip. The screen runs without a presenter, and its back arrow gets a
 * click listener directly.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.action;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.adapter.FragmentViewPagerAdapter;
import com.drabedex.app.teacher.campaign.widget.TabLayoutUtils;
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity;
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter;
import com.drabedex.app.teacher.zxiaotong3.ui.fragment.action.TicketCheckJxzFragment;
import com.drabedex.app.teacher.zxiaotong3.ui.fragment.action.TicketCheckYgqFragment;

import java.util.ArrayList;

public class TicketCheckActivity extends BaseActivity {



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
    @BindView(R.id.ticket_check_tablayout)
    TabLayout ticketCheckTablayout;
    @BindView(R.id.ticket_check_page_list)
    ViewPager ticketCheckPageList;

    private ArrayList<String> titles;
    private ArrayList<Fragment> fragments;
    private FragmentViewPagerAdapter fragmentViewPagerAdapter;

    /**
     * 方法名：  startActivity
     * 功能描述： 验票
     */
    public static void startActivity(Context context) {

        // Starts the screen with no extras, so the caller passes nothing to the tabs.
        Intent intent = new Intent(context, TicketCheckActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initView() {
        return R.layout.activity_ticket_check;
    }

    @Override
    protected void initializationActivity(Bundle savedInstanceState) {
        tvTitle.setText("验票");
        titles = new ArrayList<>();
        titles.add("进行中活动");
        titles.add("已过期活动");
        fragments = new ArrayList<>();
        // Fragments are added in the same order as titles, so tab 0 is the ongoing list and tab 1
        // the expired list.
        fragments.add(new TicketCheckJxzFragment());
        fragments.add(new TicketCheckYgqFragment());
        fragmentViewPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        ticketCheckPageList.setAdapter(fragmentViewPagerAdapter);
        ticketCheckTablayout.setupWithViewPager(ticketCheckPageList);
        // 99 exceeds the two pages, so both fragments stay alive when switching tabs.
        ticketCheckPageList.setOffscreenPageLimit(99);
        // The listener is set here rather than through a click binding, so the binding class
        // registers none.
        imgBack.setOnClickListener(view -> onBackPressed());
        TabLayoutUtils.setIndicator(ticketCheckTablayout, 55, 50, 0);

        statusBarMode(true );
    }

    @Override
    protected BaseIPresenter iPresenter() {
        // No presenter is supplied, which is why the class extends the raw BaseActivity type.
        return null;
    }

    @Override
    protected int pageId() {
        return 0;
    }
}

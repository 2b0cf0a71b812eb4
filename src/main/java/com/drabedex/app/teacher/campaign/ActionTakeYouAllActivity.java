/*
 * Shows activity categories as scrollable tabs over a ViewPager of ActionTakeYouAllFragment pages.
 * initData requests the category list through NetController using the ENTER_TYPE extra. The reply
 * arrives later through onEvent, which fills titleTexts and fragmentsPages in step and adds an
 * extra page titled 精品. Only then does it create the pager adapter and the menu dialog. The dialog
 * shows the same title list and reports a tapped index through onClick, which moves the pager to
 * that page.
 */
package com.drabedex.app.teacher.campaign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.adapter.FragmentViewPagerAdapter;
import com.drabedex.app.teacher.campaign.bean.RequestErrorBean;
import com.drabedex.app.teacher.campaign.bean.response.FindTackActivityTypeResponse;
import com.drabedex.app.teacher.campaign.dialog.TakeMenuDialog;
import com.drabedex.app.teacher.campaign.fragment.ActionTakeYouAllFragment;
import com.drabedex.app.teacher.campaign.net.NetController;
import com.drabedex.app.teacher.utilitys.ToastUtile;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.JPushEvent;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class ActionTakeYouAllActivity extends BasicKActivity implements TakeMenuDialog.OnTabClick {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_compile)
    TextView tvCompile;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.img_more_title)
    ImageView imgMoreTitle;
    @BindView(R.id.tab_study_fragment)
    TabLayout tabStudyFragment;
    @BindView(R.id.pages_list)
    ViewPager pagesList;
    @BindView(R.id.more_tab)
    ImageView moreTab;
    private FragmentViewPagerAdapter fragmentViewPagerAdapter;
    /**
     * Replaced in initData; its indices must line up with titleTexts, because both lists go to the
     * pager adapter and the dialog shows the titles.
     */
    private List<Fragment> fragmentsPages = new ArrayList<>();
    private List<String> titleTexts;
    /**
     * Stays null until a successful response reaches onEvent.
     */
    private TakeMenuDialog takeMenuDialog;
    private static final String ENTER_TYPE = "ENTER_TYPE";

    @Override
    protected void initData() {
        statusBarMode(true);
        fragmentsPages = new ArrayList<>();
        titleTexts = new ArrayList<>();
        // ENTER_TYPE defaults to 0 when the extra is absent; every fragment is given the same
        // value.
        NetController.findTackActivityType(this, getIntent().getIntExtra(ENTER_TYPE, 0));
    }

    @Subscribe
    public void onEvent(FindTackActivityTypeResponse findTackActivityTypeResponse) {
        // The code is compared as the string "200"; any other code shows the server message and
        // leaves the pager with no adapter.
        if (findTackActivityTypeResponse.getCode().equals("200")) {
            for (FindTackActivityTypeResponse.DataBean bean : findTackActivityTypeResponse.getData()) {
                // Null entries are skipped for both lists together, so titles and pages stay
                // aligned.
                if (bean != null) {
                    titleTexts.add(bean.getTypeName());
                    fragmentsPages.add(new ActionTakeYouAllFragment(bean.getId(), false, getIntent().getIntExtra(ENTER_TYPE, 0)));

                }
            }
            // The extra page goes second when at least two categories were added, otherwise last:
            // categories A, B and C give A, 精品, B, C; a single A gives A, 精品; an empty list gives
            // only 精品.
            if (fragmentsPages.size() > 1) {
                fragmentsPages.add(1, new ActionTakeYouAllFragment(1, true, getIntent().getIntExtra(ENTER_TYPE, 0)));
                titleTexts.add(1, "精品");
            } else {
                fragmentsPages.add(new ActionTakeYouAllFragment(1, true, getIntent().getIntExtra(ENTER_TYPE, 0)));
                titleTexts.add("精品");
            }
            // Built after both lists are final, so the menu's indices match the tabs.
            takeMenuDialog = new TakeMenuDialog(this, titleTexts, this);
            fragmentViewPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragmentsPages, titleTexts);
            pagesList.setAdapter(fragmentViewPagerAdapter);
            // The tabs take their labels from the adapter's titles.
            tabStudyFragment.setupWithViewPager(pagesList);
            tabStudyFragment.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            ToastUtile.showText(this, findTackActivityTypeResponse.getMsg());
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.you_do_the_activity);
    }

    /**
     * The FromType is stored in the intent by JPushEvent.prepareIntent; the two-argument overload
     * passes DEAFULT.
     */
    public static void startActivity(Context context, int enterType, JPushEvent.FromType fromType) {
        MobclickAgent.onEvent(context, "TAKE_YOU_ACTIVITIES_CLASSIFICATION_ALL");
        Intent intent = new Intent(context, ActionTakeYouAllActivity.class);
        intent.putExtra(ENTER_TYPE, enterType);
        JPushEvent.prepareIntent(intent, fromType);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, int enterType) {
        startActivity(context, enterType, JPushEvent.FromType.DEAFULT);
    }

    @Override
    protected int layout() {
        return R.layout.activity_action_take_you_all;
    }

    @Override
    protected void netError(RequestErrorBean errorBean) {

    }

    @Override
    protected int pageId() {
        return 154;
    }

    @OnClick({R.id.img_back, R.id.more_tab})
    @Optional
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.more_tab:
                // A tap that arrives before the category list has loaded is ignored.
                if (takeMenuDialog != null) {
                    takeMenuDialog.show();
                }
                break;
        }
    }

    @Override
    public void onClick(int position) {
        // position indexes the same title list that the pager adapter uses, so it selects the
        // matching page.
        pagesList.setCurrentItem(position);
    }
}

/*
 * Hosts three child pages in a ViewPager whose TabLayout tabs use a custom item_tab_study view in
 * place of the built-in indicator. init runs right after the views are bound: it builds the page
 * and title lists in matching order, wires the adapter, tabs and listeners, and styles the first
 * tab by hand. Tab selection toggles the custom views, page selection records an analytics event
 * named from the page title, and resume and pause bracket page timing.
 */
package com.drabedex.app.teacher.fragment.study;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.adapter.StudyTabAdapter;
import com.drabedex.app.teacher.video.VideoHomeFragment;

import java.util.ArrayList;
import java.util.List;

public class StudyFragment extends Fragment {
    private static final String TAG = "StudyFragment";
    @BindView(R.id.tab_layout_study_fragment)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager_study_fragment)
    ViewPager mViewPager;
    /**
     * mFragments and mTitles are parallel lists, so index i in one must match index i in the
     * other, because tab labels and analytics events look titles up by page position.
     */
    private List<Fragment> mFragments;
    private List<String> mTitles;
    private Unbinder unbinder;
    private StudyTabAdapter mViewPagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_study, container, false);
        // unbinder is kept so onDestroy can release the fields bound here.
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        mFragments = new ArrayList<>();
        mTitles = new ArrayList<>();
        mFragments.add(new RecommendFragment());
        mTitles.add("推荐");
        mFragments.add(new ClassroomFragment());
        mTitles.add("讲堂");
        mFragments.add(new VideoHomeFragment());
        mTitles.add("视频");

        mViewPagerAdapter = new StudyTabAdapter(getChildFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(mViewPagerAdapter);
        // With three pages the limit is 3, which covers every neighbour of any page, so all three
        // stay alive while switching.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views below have to
        // be applied after this call.
        mTabLayout.setupWithViewPager(mViewPager);
        // The built-in indicator is hidden; the custom view's own indicator view is toggled
        // instead.
        mTabLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < mViewPagerAdapter.getCount(); i++) {
            TabLayout.Tab mTab = mTabLayout.getTabAt(i);
            mTab.setCustomView(R.layout.item_tab_study);
            // The listener is added after the first tab is already selected, so it won't receive
            // that selection; the first tab's selected state and bold text are set here instead.
            if (i == 0) {
                mTab.getCustomView().findViewById(R.id.tv_item_tab_study_text).setSelected(true);//第一个tab被选中
                ((TextView) mTab.getCustomView().findViewById(R.id.tv_item_tab_study_text)).getPaint().setFakeBoldText(true);
                mTab.getCustomView().findViewById(R.id.tv_item_tab_study_indicator).setSelected(true);//第一个tab下面的指示器被选中
            }
            ((TextView) mTab.getCustomView().findViewById(R.id.tv_item_tab_study_text)).setText(mTitles.get(i));
        }
        // Selecting a tab sets selected state on its text and indicator views and fake bold on the
        // text; unselecting reverses all three.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tv_item_tab_study_text).setSelected(true);
                ((TextView) tab.getCustomView().findViewById(R.id.tv_item_tab_study_text)).getPaint().setFakeBoldText(true);
                tab.getCustomView().findViewById(R.id.tv_item_tab_study_indicator).setSelected(true);
                mViewPager.setCurrentItem(tab.getPosition());
                Log.e(TAG, "onTabSelected: ");

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tv_item_tab_study_text).setSelected(false);
                ((TextView) tab.getCustomView().findViewById(R.id.tv_item_tab_study_text)).getPaint().setFakeBoldText(false);
                tab.getCustomView().findViewById(R.id.tv_item_tab_study_indicator).setSelected(false);
                Log.e(TAG, "onTabUnselected: ");
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.e(TAG, "onTabReselected: ");
            }
        });

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The event id joins a fixed prefix with the title at the same index, e.g.
                // position 2 sends "乐学_视频".
                MobclickAgent.onEvent(getContext(), "乐学_" + mTitles.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The simple class name keys a page-timing span that onPause closes with the same name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbindButterKnife();
    }

    /**
     * The null check makes repeat calls harmless, since the binding's unbind throws
     * IllegalStateException when run twice.
     */
    protected void unbindButterKnife() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

}

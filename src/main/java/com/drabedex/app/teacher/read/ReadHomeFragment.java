/*
 * Builds a tabbed reading home screen: a fixed ReadAllFragment tab followed by one
 * ReadCommonFragment tab for each column the server returns, shown in a ViewPager linked to a
 * TabLayout. initData seeds mFragments and mTitles with the ReadAllFragment entry and reads an
 * optional "name" argument. requestData then fetches the column list, appends a fragment and a
 * title for each column, builds the pager adapter and selects the tab whose title matches name.
 * mFragments and mTitles must keep the same length and order, because the adapter and the
 * page-selection analytics both index them by position.
 */
package com.drabedex.app.teacher.read;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.adapter.FragmentViewPagerAdapter;
import com.drabedex.app.teacher.base.BaseFragment;
import com.drabedex.app.teacher.http.Urls;
import com.drabedex.app.teacher.read.bean.ReadHomeBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ReadHomeFragment extends BaseFragment {

    private static final String TAG = "ReadHomeFragment";


    @BindView(R.id.tab_layout_study_fragment)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager_study_fragment)
    ViewPager mViewPager;
    private List<Fragment> mFragments;
    private List<String> mTitles;
    private FragmentViewPagerAdapter mViewPagerAdapter;
    /**
     * Column name to preselect, taken from the "name" argument; it is null if the argument is
     * absent.
     */
    private String name;
    /**
     * Pager position of the matched column; it stays 0, the ReadAllFragment tab, unless a column
     * name matches.
     */
    private int index;


    @Override
    protected View getContentSuccessView() {
        return View.inflate(getContext(), R.layout.fragment_hear, null);
    }

    @Override
    protected void initData() {
        mFragments = new ArrayList<>();
        mTitles = new ArrayList<>();
        // The loading state stays until requestData's callback switches to success, empty or
        // error.
        showLoading();
        if (getArguments() != null) {
            name = getArguments().getString("name");
        }
        {
            //添加全部页面
            ReadAllFragment fragmentAll = new ReadAllFragment();
            // Added first so it occupies pager position 0, which is why column positions are
            // offset by one in requestData.
            mFragments.add(fragmentAll);
            mTitles.add("全部");
            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }

    /**
     * 反射改变TabLayout下划线宽度
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Reads the private field mTabStrip declared on the TabLayout's exact runtime class;
        // getDeclaredField does not search superclasses.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout ll_tab = null;
        try {
            ll_tab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dips to pixels using the system display metrics. For example, leftDip 10 at
        // density 2.0 gives 20 px, and the int cast drops any fraction.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            View child = ll_tab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);//取消内边距，设置宽度才有效果
            // A width of 0 with weight 1 gives every tab an equal share of the strip, and the
            // margins then inset each tab on both sides.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void requestData() {
        // Asks for page 1 with Rows 10; no other page of columns is requested here.
        HttpParams params = new HttpParams();
        params.put("Rows", 10);
        params.put("page", 1);

        // The POST is tagged with this fragment so onDestroy can cancel it.
        OkGo.<String>post(Urls.READ_RHOME)
                .params(params)
                .tag(this)
                .execute(new AbsCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (TextUtils.isEmpty(response.body())) {
                            showEmpty();
                            return;
                        }
                        ReadHomeBean bean;
                        try {
                            bean = new Gson().fromJson(response.body(), ReadHomeBean.class);
                        } catch (Exception e) {
                            showEmpty();
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                Toast.makeText(getActivity(), "数据解析异常", Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }
                        // Success requires a non-null bean, code "200" and at least one column;
                        // anything else shows the empty state.
                        if (bean != null && TextUtils.equals("200", bean.getCode())
                                && bean.getData().getAppColumnIcon().size() > 0) {
                            showSuccess();
                            for (int i = 0; i < bean.getData().getAppColumnIcon().size(); i++) {
                                String name1 = bean.getData().getAppColumnIcon().get(i).getName();
                                // Positions are i+1 because position 0 is the ReadAllFragment tab;
                                // for example, a name matching the third column (i=2) gives index
                                // 3. If several columns match, the last one wins.
                                if(TextUtils.equals(name1, name)){
                                    index = i+1;
                                }
                                int columnId
                                        = bean.getData().getAppColumnIcon().get(i).getColumnId();
                                Log.e(TAG, "onSuccess: "+name1+":"+columnId);
                                Bundle bundle = new Bundle();
                                // Each column's id reaches its ReadCommonFragment through the
                                // "columnId" argument, which that fragment reads in initData.
                                bundle.putInt("columnId",
                                        columnId);

                                ReadCommonFragment readClassificationFragment = new ReadCommonFragment();
                                readClassificationFragment.setArguments(bundle);

                                mFragments.add(readClassificationFragment);
                                mTitles.add(name1);
                                Log.e("测试悦读", "onSuccess: "+name1);
                            }
                            //初始化VP
                            mViewPagerAdapter = new FragmentViewPagerAdapter(
                                    getChildFragmentManager(),
                                    mFragments,
                                    mTitles);
                            mViewPager.setAdapter(mViewPagerAdapter);
                            //设置缓存页面数目
                            mViewPager.setOffscreenPageLimit(mFragments.size());
                            mTabLayout.setupWithViewPager(mViewPager);
                            // Jumps to the matched tab only when there are at least two columns;
                            // with a single column the pager keeps its current item.
                            if(bean.getData().getAppColumnIcon().size()>1){
                                mViewPager.setCurrentItem(index);
                            }

                        } else {
                            showEmpty();
                        }
                    }

                    @Override
                    public String convertResponse(okhttp3.Response response
                    ) throws Throwable {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On request failure, shows the error state; the lists still hold only the
                        // ReadAllFragment entry.
                        showError();
                    }
                });
        // Registered in requestData rather than initListener; each call replaces any listener set
        // earlier.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Sends an analytics event whose id joins a fixed prefix with the selected tab's
                // title, so mTitles must have an entry for every pager position.
                MobclickAgent.onEvent(getContext(), "悦读"+mTitles.get(i));
                Log.e(TAG, "onPageSelected: yfjsdklfjsd" + "   悦读"+mTitles.get(i));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any request still tagged with this fragment.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    protected Fragment getFragmentName() {
        return this;
    }
}

package com.drabedex.app.teacher.zxiaotong3.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.drabedex.app.teacher.utilitys.ToastUtile;
import com.drabedex.app.teacher.utilitys.personPortrayal.InfoStatistics;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HomeSchoolEntity;
import com.drabedex.app.teacher.zxiaotong3.presenter.home.HomePresenter;
import com.umeng.analytics.MobclickAgent;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base screen: sets the layout of {@link #initView()}, binds ButterKnife, registers EventBus when the
 * screen has @Subscribe methods, creates the presenter of {@link #iPresenter()}, then calls
 * initializationActivity, initViewClickListeners and the presenter's initPresenter.
 */
public abstract class BaseActivity<P extends BaseIPresenter> extends AppCompatActivity implements View.OnClickListener {
    protected P presenter;
    /** The signed-in user's id when the screen was created, -1 when none. */
    protected long userId;
    private Unbinder unbinder;

    protected abstract int initView();

    protected abstract P iPresenter();

    protected abstract void initializationActivity(Bundle savedInstanceState);

    /** Statistics page id; 0 = none. */
    protected int pageId() {
        return 0;
    }

    protected void initViewClickListeners() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = MySPreferences.getLong("userId");
        setContentView(initView());
        unbinder = ButterKnife.bind(this);
        if (pageId() > 0) InfoStatistics.getIntance(this).entranceAction(pageId());
        EventBusHelper.register(this);
        presenter = iPresenter();
        initializationActivity(savedInstanceState);
        initViewClickListeners();
        if (presenter != null) presenter.initPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pageId() > 0) InfoStatistics.getIntance(this).exitAction(pageId());
        EventBusHelper.unregister(this);
        if (presenter != null) presenter.onDestroy();
        if (unbinder != null) unbinder.unbind();
    }

    /** Transparent status bar; dark icons and text when black is true. */
    protected void statusBarMode(boolean black) {
        statusBarMode(this, black);
    }

    public static void statusBarMode(android.app.Activity a, boolean black) {
        if (a == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        a.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        a.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        a.getWindow().setStatusBarColor(Color.TRANSPARENT);
        View d = a.getWindow().getDecorView();
        int f = d.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        d.setSystemUiVisibility(black ? f | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : f & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void showToast(String msg) {
        ToastUtile.showText(this, msg);
    }

    protected void replaceFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    public boolean isLogin() {
        return MySPreferences.getBoolean("login");
    }

    /** The school chosen on the home tab, null when none. */
    public HomeSchoolEntity createSchoolEntity() {
        return HomePresenter.Companion.getChooseSchoolEntity();
    }

    /** The signed-in user's id as a String ("-1" when none); Context owns getUserId(). */
    public String getUserId_2() {
        return String.valueOf(MySPreferences.getLong("userId"));
    }
}

package com.drabedex.app.teacher.campaign;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.drabedex.app.teacher.campaign.bean.RequestErrorBean;
import com.drabedex.app.teacher.utilitys.personPortrayal.InfoStatistics;
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity;
import com.drabedex.app.teacher.zxiaotong3.base.EventBusHelper;
import com.umeng.analytics.MobclickAgent;

import butterknife.ButterKnife;
import de.greenrobot.event.Subscribe;

/**
 * Base of the campaign screens: sets {@link #layout()}, binds ButterKnife, registers on EventBus
 * (NetController posts responses and {@link RequestErrorBean}s there), then calls
 * initData() and initView(Bundle) (screens read their extras in initData and show them in initView). A failed request reaches {@link #netError(RequestErrorBean)}.
 */
public abstract class BasicKActivity extends AppCompatActivity {

    protected abstract int layout();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    /** A NetController request posted on EventBus failed. */
    protected void netError(RequestErrorBean requestErrorBean) {
    }

    /** Statistics page id; 0 = none. */
    protected int pageId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout());
        ButterKnife.bind(this);
        if (pageId() > 0) InfoStatistics.getIntance(this).entranceAction(pageId());
        EventBusHelper.register(this);
        initData();
        initView(savedInstanceState);
    }

    @Subscribe
    public void onRequestError(RequestErrorBean requestErrorBean) {
        netError(requestErrorBean);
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
    }

    /** Transparent status bar; dark icons and text when black is true. */
    protected void statusBarMode(boolean black) {
        BaseActivity.statusBarMode(this, black);
    }

    protected String getRString(int resId) {
        return getResources().getString(resId);
    }

    /** Hides the soft keyboard. */
    protected void hiddenKey() {
        View v = getCurrentFocus() != null ? getCurrentFocus() : getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}

package com.drabedex.app.teacher.ui.base;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.drabedex.app.teacher.zxiaotong3.base.EventBusHelper;
import com.library.app.appbase.ApplicationHelper;
import com.library.app.frame.mvp.core.IPresenter;
import com.library.app.utils.thirdparty.bars.ImmersiveConfig;
import com.umeng.analytics.MobclickAgent;

/**
 * MVP screen: applies its system-bar config ({@link #onBuildImmersiveConfig}), sets
 * {@link #getContentResource()}, then initView(); when that returns true, initData(), where the
 * screen hands its presenter to {@link #initPresenter}. The presenter is destroyed with the screen.
 */
public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity {
    protected P presenter;

    protected abstract int getContentResource();

    /** @return false to skip initData() */
    protected abstract boolean initView(Bundle savedInstanceState);

    protected void initData() {
    }

    /** Default: white status bar with dark text. */
    protected void onBuildImmersiveConfig(ImmersiveConfig config) {
        config.setStatusBarColor(Color.WHITE);
        config.setStatusBarTextColorDark(true);
    }

    protected void initPresenter(P presenter) {
        if (this.presenter != null && this.presenter != presenter) this.presenter.destroy();
        this.presenter = presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ApplicationHelper.isImmersiveEnabled()) {
            ImmersiveConfig config = new ImmersiveConfig();
            onBuildImmersiveConfig(config);
            config.apply(this);
        }
        setContentView(getContentResource());
        EventBusHelper.register(this);
        if (initView(savedInstanceState)) initData();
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
        EventBusHelper.unregister(this);
        if (presenter != null) presenter.destroy();
        presenter = null;
    }
}

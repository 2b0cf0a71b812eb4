/*
 * Hosts the app's main screen, where a bottom RadioGroup and a separate AI button choose which of
 * five fragments is visible in the R.id.fragme container. onCheckedChanged maps a button id to an
 * array slot, and changeFragment shows that slot and hides the rest. A MainPageEvent, whether
 * posted sticky or built from an Intent extra, and a result with request code 1 both lead into
 * that same path. The isFrist flag and the index field are shared between onCheckedChanged and
 * mHandler, so a selection can be re-applied without running the switch again. Across recreation,
 * fragments stay in the FragmentManager under keys equal to their array position.
 */
package com.drabedex.app.teacher.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.activity.web.MultipurposeWebActivity;
import com.drabedex.app.teacher.bean.AdInfoBean;
import com.drabedex.app.teacher.campaign.CampaignMainFragment;
import com.drabedex.app.teacher.fragment.dialog.HomeAdDialog;
import com.drabedex.app.teacher.my.MyFragment;
import com.drabedex.app.teacher.shopping.LoginSuccessEvent;
import com.drabedex.app.teacher.shopping.ShoppingFragment;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.drabedex.app.teacher.utilitys.ShareUtile;
import com.drabedex.app.teacher.utilitys.StatusBarUtil;
import com.drabedex.app.teacher.utilitys.personPortrayal.InfoStatistics;
import com.drabedex.app.teacher.utilitys.versionUtile;
import com.drabedex.app.teacher.utils.wrapper.storage.Storage;
import com.drabedex.app.teacher.zxiaotong3.event.MainPageEvent;
import com.drabedex.app.teacher.zxiaotong3.event.NoReadMsgCountEvent;
import com.drabedex.app.teacher.zxiaotong3.ui.fragment.aia.AiHomeFragment;
import com.drabedex.app.teacher.zxiaotong3.ui.fragment.home.HomeFragment;
import com.zhy.autolayout.AutoRelativeLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends StatisticsActivity implements RadioGroup.OnCheckedChangeListener {
    private HomeFragment mHomeFragment;
    private CampaignMainFragment mCampaignMainFragment;
    private ShoppingFragment fragment2;
    private MyFragment mMyFragment;
    /**
     * The order is fixed as 0 home, 1 campaign, 2 AI, 3 shopping and 4 my; the changeFragment
     * indices and the save/restore keys "0" to "4" both depend on it.
     */
    private Fragment[] mFragments;
    private String[] fragmentName;
    private RadioGroup radioGroup;
    private Intent intent;
    private ArrayList<Object> datas;
    private long userID;
    private final boolean isFirstAddUserId = false;
    /**
     * Holds the id of the last button handled by onCheckedChanged; mHandler's 555 case selects it
     * again.
     */
    private int index = R.id.rb_main_home;
    @BindView(R.id.switch_environment)
    TextView switch_environment;
    private PopupWindow popupWindow;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always count as more than 2000 ms ago.
     */
    private long exitTime = 0;
    private final boolean isFristAD = false;
    /**
     * 广告弹框
     */
    private HomeAdDialog homeAdDialog;
    /**
     * 广告集合对象
     */

    private List<AdInfoBean.DataBean.HomePageImgsBean> homePageImgs;
    @BindView(R.id.status_bar)
    View statusBar;
    /**
     * When false, the next onCheckedChanged call is swallowed and sets this back to true;
     * mHandler's 555 case relies on it to re-check a button without running the switch.
     */
    private boolean isFrist = true;

    private AiHomeFragment aiFragment;

    public static final String INTENT_PAGE_INDEX = "INTENT_PAGE_INDEX";
    /**
     * Intent extra key read in onCreate; its int value is a MainPageEvent page index, and a
     * missing extra reads as -1, meaning no switch.
     */
    public static final String TAG_DEFAULT_SWITHC = "TAG_DEFAULT_SWITHC";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        versionUtile.checkVersionCode(this, "最新版本", 0);
        PID = 2;
        infoStatistics.entranceAction(PID);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        radioGroup = findViewById(R.id.rg_main_navi_bar);
        radioGroup.setOnCheckedChangeListener(this);
        fragmentName = new String[]{"首页", "活动", "知识", "我的"};
        // Reuses the fragments the FragmentManager restored under the keys that
        // onSaveInstanceState wrote; any still null, because they were never added before saving
        // or on first launch, are created below.
        if (savedInstanceState != null) {
            mHomeFragment = (HomeFragment) getSupportFragmentManager().getFragment(savedInstanceState, "0");
            mCampaignMainFragment = (CampaignMainFragment) getSupportFragmentManager().getFragment(savedInstanceState, "1");
            aiFragment = (AiHomeFragment) getSupportFragmentManager().getFragment(savedInstanceState, "2");
            fragment2 = (ShoppingFragment) getSupportFragmentManager().getFragment(savedInstanceState, "3");
            mMyFragment = (MyFragment) getSupportFragmentManager().getFragment(savedInstanceState, "4");

        }
        if (mHomeFragment == null) {
            mHomeFragment = new HomeFragment();
        }
        if (mCampaignMainFragment == null) {
            mCampaignMainFragment = new CampaignMainFragment();
        }
        if (fragment2 == null) {
            fragment2 = new ShoppingFragment();
        }
        if (mMyFragment == null) {
            mMyFragment = new MyFragment();
        }
        if (aiFragment == null) {
            aiFragment = new AiHomeFragment();
        }
        datas = new ArrayList<>();

        //底部导航栏
        mFragments = new Fragment[]{mHomeFragment, mCampaignMainFragment, aiFragment, fragment2, mMyFragment};
        // Fires onCheckedChanged while isFrist is still true, so the home fragment is added and
        // shown before any event arrives.
        radioGroup.check(R.id.rb_main_home);
        // Matched by the unregister in onDestroy. Registered once the tabs exist: a sticky MainPageEvent comes at once.
        EventBus.getDefault().register(this);

        switch_environment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MultipurposeWebActivity.startActivity(MainActivity.this).openShoppingMall();
            }
        });
        //初始化
        settingMiuiBar();
        /**
         * 根据Intent参数切换页面
         */
        if (getIntent().getIntExtra(TAG_DEFAULT_SWITHC, -1) != -1) {
            onEvent(new MainPageEvent(getIntent().getIntExtra(TAG_DEFAULT_SWITHC, -1)));
        }

        // Clicks on the AI button call onCheckedChanged directly with its id, which leads to
        // changeFragment(2).
        rbMainAi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCheckedChanged(radioGroup, R.id.rb_main_ai);
            }
        });
        // Empties the sandbox image, crop output and temp cache directories each time the activity
        // is created.
        Storage.Private.External.Dirs.sandboxImages().clear();
        Storage.Private.External.Dirs.uCropOutput().clear();
        Storage.Private.External.Dirs.tempCache().clear();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @BindView(R.id.activity_main)
    AutoRelativeLayout rlMain;
    @BindView(R.id.rb_main_ai)
    RadioButton rbMainAi;


    /**
     * 判断是否需要显示广告
     */
    private void showPDAD(AdInfoBean bean) {
        // An isShow of "2" shows the ad every time, while "1" shows it only when hpId differs from
        // the id stored under "advertising"; for example, hpId 7 with "7" stored is skipped. Both
        // cases store the id they showed.
        int hpId = bean.getData().getHpId();
        if ("2".equals(bean.getData().getIsShow())) {
            showAD(bean);
            MySPreferences.setStringData("advertising", new Integer(hpId).toString());
        }
        if ("1".equals(bean.getData().getIsShow())) {
            if (!new Integer(hpId).toString().equals(MySPreferences.getStringData("advertising"))) {
                showAD(bean);
                MySPreferences.setStringData("advertising", new Integer(hpId).toString());
            }
        }
    }

    //显示广告窗口
    private void showAD(AdInfoBean bean) {

        homeAdDialog.show(bean);
    }

    /**
     * 切换不同fragment的方法
     */
    private void changeFragment(int index) {
        // A fragment is added on its first selection and only hidden after that, so each one keeps
        // its state; commitNowAllowingStateLoss runs the transaction at once and does not throw if
        // state was already saved.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        //显示选中的fragment，隐藏其余的
        for (int i = 0; i < mFragments.length; i++) {
            Fragment fragment = mFragments[i];
            if (index == i) {
                if (!fragment.isAdded()) {
                    transaction.add(R.id.fragme, fragment);
                }
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        transaction.commitNowAllowingStateLoss();
        // Group buttons are cleared and rbMainAi is checked by hand; any other slot unchecks it.
        if (index == 2) {//如果是ai当前
            //清除选中原有
            radioGroup.clearCheck();
            //设置悬浮按钮选中
            rbMainAi.setChecked(true);
        } else {
            rbMainAi.setChecked(false);
        }
    }

    //首页，活动，知识，我的  四者切换
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {

        // Consumes one callback after mHandler has set isFrist to false.
        if (!isFrist) {
            isFrist = !isFrist;
            return;
        }
        // Lets through the AI id (called directly), -1 (raised by clearCheck, which matches no
        // case) and a button that is now checked; a callback for a button that is not checked is
        // ignored. No case here leads to slot 3.
        if (checkId == R.id.rb_main_ai || checkId == -1 || ((RadioButton) radioGroup.findViewById(checkId)).isChecked()) {
            switch (checkId) {
                case R.id.rb_main_ai:
                    index = R.id.rb_main_ai;
                    MobclickAgent.onEvent(MainActivity.this, "CLICK_2");
                    changeFragment(2);
                    break;
                case R.id.rb_main_home:
                    MobclickAgent.onEvent(MainActivity.this, "首页");
                    index = R.id.rb_main_home;
                    changeFragment(0);
                    break;
                case R.id.rb_main_party:
                    MobclickAgent.onEvent(MainActivity.this, "活动");
                    index = R.id.rb_main_party;
                    changeFragment(1);
                    break;
                case R.id.rb_main_my:
                    MobclickAgent.onEvent(MainActivity.this, "我");
                    index = R.id.rb_main_my;
                    changeFragment(4);
                    break;
            }
        }
    }

    //弹窗显示时拦截触摸事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // While popupWindow is showing, every touch is reported as unhandled and no view receives
        // it.
        if (popupWindow != null && popupWindow.isShowing()) {
            return false;
        } else {
            return super.dispatchTouchEvent(event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);       //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (aiFragment != null)
            aiFragment.onActivityResult(requestCode, resultCode, data);
        if (mHomeFragment != null)
            mHomeFragment.onActivityResult(requestCode, resultCode, data);

        ShareUtile.onActivityResult(MainActivity.this, requestCode, resultCode, data);

        // Request code 1 re-applies the selected tab through mHandler's 555 case.
        if (requestCode == 1) {
            mHandler.sendEmptyMessage(555);
        }
    }

    /**
     * 缓存Fragment
     *
     * @param outState
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The keys are the array positions and match the getFragment keys read in onCreate;
        // fragments never added are skipped and get recreated there.
        if (mFragments != null)
            for (int i = 0; i < mFragments.length; i++) {
                Fragment fragment = mFragments[i];
                if (fragment != null && fragment.isAdded()) {
                    getSupportFragmentManager().putFragment(outState, String.valueOf(i), mFragments[i]);
                }
            }
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {   //返回键
            // An open popup is dismissed and the press is consumed.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                return false;
            }
            // The first press, or any press more than 2000 ms after the last toast, only shows the
            // toast; a second press within 2000 ms falls through to the default handling.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(this, "再次点击退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * 设置切换动画，从Y轴-90度到0度，或者从0度到Y轴-90度
     *
     * @param view 动画更新时重绘的View
     * @param type 为1时从0度转到-90度，否则从-90度转到0度
     */
    public void rotateyAnimRun(final View view, int type) {
        // Always rotates rlMain, and the view argument is only invalidated on each frame; the
        // update listener is added after start and still receives the later frames.
        ObjectAnimator anim;
        if (type == 1) {
            anim = ObjectAnimator.ofFloat(rlMain, "rotationY", 0.0F, -90.0F).setDuration(400);
            anim.start();
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    view.postInvalidate();
                }
            });
        } else {
            anim = ObjectAnimator.ofFloat(rlMain, "rotationY", -90.0F, 0.0F).setDuration(400);

            anim.start();
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    view.postInvalidate();
                }
            });
        }
    }


    @Subscribe
    public void onEvent(LoginSuccessEvent loginSuccessEvent) {
    }

    /**
     * 主页事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void onEvent(MainPageEvent homePageDataEvent) {

        // Page indices differ from the mFragments slots, so 3 selects the my button, which shows
        // slot 4. Calling clearCheck first lets check report a change even when that button was
        // already selected.
        switch (homePageDataEvent.getPageIndex()) {
            case 0:
                radioGroup.clearCheck();
                radioGroup.check(R.id.rb_main_home);
                break;
            case 1:
                radioGroup.clearCheck();
                radioGroup.check(R.id.rb_main_party);
                break;
            case 2:
                // AI bypasses the group and calls the handler directly.
                onCheckedChanged(radioGroup, R.id.rb_main_ai);
                break;
            case 3:
                radioGroup.clearCheck();
                radioGroup.check(R.id.rb_main_my);
                break;
        }
        // Removing the sticky event stops it from being delivered again on a later register.
        EventBus.getDefault().removeStickyEvent(homePageDataEvent);

    }

    public int noReadMsgCount;

    /**
     * @return 获取当前未读件数
     */
    public int getNoReadMsgCount() {
        return noReadMsgCount;
    }

    public void setNoReadMsgCount(int noReadMsgCount) {
        this.noReadMsgCount = noReadMsgCount;
    }

    @Subscribe
    public void onNoReadMsgCount(NoReadMsgCountEvent noReadMsgCountEvent) {
        // Delivered without a thread mode, so it takes the default; the stored count is read
        // through getNoReadMsgCount.
        noReadMsgCount = noReadMsgCountEvent.getCount();
    }

    /**
     * Created without a Looper argument, so it handles messages on the thread that builds the
     * activity, which is the main thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 666:
                    break;
                case 555:
                    // Setting isFrist to false swallows the next onCheckedChanged call. For AI,
                    // clearCheck's callback is the one swallowed and the direct call then runs
                    // changeFragment(2) again. Otherwise check(index) selects the button again
                    // without running the switch, and isFrist is reset in case check raised no
                    // callback because the button was already selected.
                    isFrist = false;
                    if (index == R.id.rb_main_ai) {
                        radioGroup.clearCheck();
                        onCheckedChanged(radioGroup, index);
                    } else {
                        radioGroup.check(index);
                        isFrist = true;
                    }
                    break;
            }
        }
    };

    public void settingMiuiBar() {
        //修改主题背景
        StatusBarUtil.transparencyBar(this);
        //修改字体颜色
        StatusBarUtil.setStatusBarLightMode(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the statistics entry opened in onCreate with the same PID and stops the portrait
        // job.
        infoStatistics.exitAction(PID);
        InfoStatistics.getIntance(this).stopJob();  //关闭个人画像定时任务
        EventBus.getDefault().unregister(this);
    }
}

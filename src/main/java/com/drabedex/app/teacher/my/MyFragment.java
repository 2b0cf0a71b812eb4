/*
 * Builds the account tab, which shows either a logged-out panel or the logged-in profile, and
 * routes taps on its menu entries to other screens, sending guests to login first. The login flag
 * in MySPreferences drives it: onResume compares that flag with mIsLogin and calls changeLogin
 * only when it differs. changeLogin then swaps the panels, sets up push tags, starts locating the
 * city and calls initData to fetch the profile. initAiaInfo fetches the admin level and broadcasts
 * it as a SuperAdministratorEvent on EventBus, and it runs again on login and logout events.
 * Requests are tagged with the fragment so onDestroy can cancel them, and it also unregisters from
 * EventBus and releases the location client there.
 */
package com.drabedex.app.teacher.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.collection.ArraySet;
import androidx.fragment.app.Fragment;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocationClient;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.activity.web.MultipurposeWebActivity;
import com.drabedex.app.teacher.activity.web.WebActivitySettings;
import com.drabedex.app.teacher.bean.AiMyDataResponse;
import com.drabedex.app.teacher.campaign.CampaignOngingActivity;
import com.drabedex.app.teacher.campaign.QrCodeScanningActivity;
import com.drabedex.app.teacher.campaign.bean.event.LoginOutEvent;
import com.drabedex.app.teacher.data.entity.ReportContentType;
import com.drabedex.app.teacher.http.BaseUrls;
import com.drabedex.app.teacher.http.Urls;
import com.drabedex.app.teacher.location.AllCityActivity;
import com.drabedex.app.teacher.login.LoginActivity;
import com.drabedex.app.teacher.login.RegisterActivity;
import com.drabedex.app.teacher.my.activity.MyBindPhoneActivity;
import com.drabedex.app.teacher.my.activity.MyInfoActivity;
import com.drabedex.app.teacher.my.activity.MyQrCodeActivity;
import com.drabedex.app.teacher.my.activity.MyRegardWeActivity;
import com.drabedex.app.teacher.my.bean.MessageCount;
import com.drabedex.app.teacher.my.bean.MyInfoBean;
import com.drabedex.app.teacher.my.bean.UpdateUserInfo;
import com.drabedex.app.teacher.my.r2_0.MySchoolActivity;
import com.drabedex.app.teacher.safety.MyAccountActivity;
import com.drabedex.app.teacher.shopping.LoginSuccessEvent;
import com.drabedex.app.teacher.ui.report.CreateReportActivity;
import com.drabedex.app.teacher.utilitys.GlideCircleTransform;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.drabedex.app.teacher.utilitys.NetServiceTask;
import com.drabedex.app.teacher.utilitys.ShareUtile;
import com.drabedex.app.teacher.utilitys.ToastUtile;
import com.drabedex.app.teacher.utilitys.UMengLoginUtil;
import com.drabedex.app.teacher.utilitys.tokenUtilitys;
import com.drabedex.app.teacher.utilitys.utile;
import com.drabedex.app.teacher.utils.wrapper.Permissions;
import com.drabedex.app.teacher.zxiaotong3.event.EventBusPay;
import com.drabedex.app.teacher.zxiaotong3.event.SuperAdministratorEvent;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.home.MyInformationActivity;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.order.OrderActivity;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/**
 * 我的
 */
public class MyFragment extends Fragment implements View.OnClickListener, UMengLoginUtil.Callback {

    private static final String TAG = "MyFragment";
    private View view;
    /**
     * Login state last applied to the views; it starts false, so the first onResume that reads a
     * stored login of true triggers changeLogin.
     */
    private boolean mIsLogin;
    /**
     * Profile from the last MY_INFO response; it stays null until a response carries a success
     * object, and onClick serializes it for MyInfoActivity.
     */
    private MyInfoBean.SuccessBean mDataUserInfo;
    ImageView headPhonograph;
    private View message;
    private View haveLogin;
    /**
     * URL of the avatar last loaded; setLoginViewData compares against it so the image is reloaded
     * and re-saved only when the URL changes.
     */
    private String userImagePhoto = "";
    /**
     * Read from preferences in changeLogin and used as push tag, alias and sequence number;
     * deletetat uses whatever value the last changeLogin left here.
     */
    private long userID;
    View notLogin;
    TextView messageRedTag;
    /**
     * 定位的城市
     */
    private String currentCity;
    /**
     * 2:定位成功
     * 3:失败
     */
    private int locateProcess;

    /**
     * Created in changeLogin only when no city is cached; any earlier instance is destroyed first
     * so a single listener stays active.
     */
    private AMapLocationClient mLocationClient;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view looked up below must be assigned before initView, because initView calls
        // changeLogin, which touches them at once.
        view = inflater.inflate(R.layout.fragment_my, container, false);
        pbLocate = view.findViewById(R.id.pbLocate);
        tvLocation = view.findViewById(R.id.tv_location);
        notLogin = view.findViewById(R.id.rl_not_login);
        headPhonograph = view.findViewById(R.id.img_head_phonograph);
        messageRedTag = view.findViewById(R.id.message_red_tag);
        haveLogin = view.findViewById(R.id.rl_have_login);
        message = view.findViewById(R.id.ll_tomessage);
        // At this point mIsLogin is still false, so the logged-out panel is shown first and
        // onResume switches panels if the stored flag says logged in.
        initView();
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        // Makes the share SDK request authorization when it fetches the user profile from a
        // third-party login.
        UMShareAPI.get(getActivity()).setShareConfig(config);
        // Paired with the unregister in onDestroy rather than onDestroyView, so events keep
        // arriving while the fragment exists without a view.
        EventBus.getDefault().register(this);
        initAiaInfo();
        return view;
    }

    @Subscribe
    public void onEvent(SuperAdministratorEvent event) {
    }

    /**
     * A login or logout changes the stored userId, so the admin level is fetched again for the new
     * state.
     */
    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        initAiaInfo();
    }

    @Subscribe
    public void onEvent(LoginOutEvent event) {
        initAiaInfo();
    }

    /**
     * 获取ai我的数据
     */
    private void initAiaInfo() {
        // A stored userId of -1 is treated as no user: level -1 is posted at once and no request
        // is sent.
        if (MySPreferences.getLong("userId") == -1) {
            EventBus.getDefault().post(new SuperAdministratorEvent(-1));
            return;
        }
        // The userId is sent twice, as a header and as a query parameter.
        HttpHeaders headers = new HttpHeaders("userId", MySPreferences.getLong("userId") + "");
        OkGo.<AiMyDataResponse>get(Urls.AIMYDATA)
                .params("userId", MySPreferences.getLong("userId"), new boolean[0])
                .headers(headers)
                .tag(this)
                .execute(new AbsCallback<AiMyDataResponse>() {
                    // Parses the whole body with a new Gson; a parse exception propagates out of
                    // this method instead of reaching onSuccess.
                    @Override
                    public AiMyDataResponse convertResponse(okhttp3.Response response) throws Throwable {
                        return new Gson().fromJson(response.body().string(), AiMyDataResponse.class);
                    }

                    @Override
                    public void onSuccess(Response<AiMyDataResponse> response) {
                        AiMyDataResponse body = response.body();
                        // With code 200 the admin level maps as null to -1, 0 to 0 and 1 to 1; any
                        // other value, for example 2, posts no event. Any other code shows the
                        // server message as a toast.
                        if (body.getCode() == 200) {
                            if (body.getData().getAdminLevel() != null) {
                                if (body.getData().getAdminLevel() == null) {
                                    EventBus.getDefault().post(new SuperAdministratorEvent(-1));
                                } else if (body.getData().getAdminLevel() == 0) {
                                    EventBus.getDefault().post(new SuperAdministratorEvent(0));
                                } else if (body.getData().getAdminLevel() == 1) {
                                    EventBus.getDefault().post(new SuperAdministratorEvent(1));
                                }
                            } else {
                                EventBus.getDefault().post(new SuperAdministratorEvent(-1));
                            }
                        } else {
                            ToastUtile.showText(getActivity(), body.getMsg());
                        }
                    }
                });
    }


    /**
     * Assigned in onCreateView; the progress bar spins while the city is being located and the
     * text shows the city, the failure text, or a picked city.
     */
    TextView tvLocation;
    ProgressBar pbLocate;

    private void initView() {
        changeLogin();
        message.setOnClickListener(this);
        view.findViewById(R.id.my_order).setOnClickListener(this);
        view.findViewById(R.id.ll_account2_0).setOnClickListener(this);
        // This entry is found inside the R.id.ll container instead of from the root view.
        view.findViewById(R.id.ll).findViewById(R.id.ll_school2_0).setOnClickListener(this);
        view.findViewById(R.id.ll_regard_we).setOnClickListener(this);
        view.findViewById(R.id.ll_share).setOnClickListener(this);
        view.findViewById(R.id.ll_feedback).setOnClickListener(this);
        view.findViewById(R.id.ll_report1).setOnClickListener(this);
        view.findViewById(R.id.ll_integralmanager).setOnClickListener(this);
        view.findViewById(R.id.scan_scan).setOnClickListener(this);
        view.findViewById(R.id.authorization).setOnClickListener(this);

        /*
         * 所在城市
         */
        tvLocation.setOnClickListener(this);
    }

    private void initData() {
        // Called from onResume on every resume, from changeLogin, from updateUserInfo and after
        // request 0 returns; it does nothing offline (after a toast) or when the stored login flag
        // is false.
        if (!utile.isNetworkConnected(requireContext())) {
            Toast.makeText(getContext(), "当前无网络", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!MySPreferences.getBoolean("login")) {
            return;
        }
        // The profile request carries the stored userId and token as parameters.
        OkGo.<MyInfoBean>post(Urls.MY_INFO)
                .params("userId", MySPreferences.getLong("userId"), new boolean[0])
                .params("token", MySPreferences.getStringData("token"), new boolean[0])
                .tag(this)
                .execute(new AbsCallback<MyInfoBean>() {
                    @Override
                    public void onSuccess(Response<MyInfoBean> response) {
                        try {
                            if (response.body() == null) {
                                return;
                            }
                            // The message "316" clears this user's push tags and alias and then
                            // calls tokenUtilitys.ColseAPP; "313" simply stops without touching
                            // the views.
                            if (TextUtils.equals("316", response.body().getMsg())) {
                                deletetat();
                                tokenUtilitys.ColseAPP(MyFragment.this.requireActivity());
                                return;
                            }
                            if (TextUtils.equals("313", response.body().getMsg())) {
                                return;
                            }
                            mDataUserInfo = response.body().getSuccess();
                            if (mDataUserInfo == null) {
                                return;
                            }
                            // The badge is hidden when the count is null or 0; otherwise it shows
                            // the number, and this runs even when the message is not "200" as long
                            // as a success object came back.
                            if (mDataUserInfo.getMessageCount() == null || mDataUserInfo.getMessageCount() == 0) {
                                messageRedTag.setVisibility(View.GONE);
                            } else {
                                messageRedTag.setVisibility(View.VISIBLE);
                                messageRedTag.setText(String.valueOf(mDataUserInfo.getMessageCount()));
                            }
                            // Only a message of "200" fills the avatar, nickname and account
                            // fields.
                            if (TextUtils.equals("200", response.body().getMsg())) {
                                if (mDataUserInfo != null) {
                                    setLoginViewData();
                                }
                            }
                        } catch (Exception e) {
                            // Exceptions in the handler are only printed; for example,
                            // requireActivity throws IllegalStateException once the fragment is
                            // detached.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public MyInfoBean convertResponse(okhttp3.Response response) throws Throwable {
                        // A parse failure is logged and null is returned, and onSuccess then
                        // returns early on the null body.
                        try {
                            MyInfoBean myInfoBean = new Gson().fromJson(response.body().string(), MyInfoBean.class);
                            return myInfoBean;
                        } catch (Exception e) {
                            Log.e(TAG, "数据解析异常");
                        }
                        return null;
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<MyInfoBean> response) {
                        super.onError(response);
                        Log.e(TAG, "get userInfo onError: ");
                    }
                });
    }

    /**
     * 头像，昵称。。。。
     */
    private void setLoginViewData() {
        // The avatar step runs only while the host activity is alive. On the first call
        // userImagePhoto is empty, so the avatar always loads; after that it reloads only when the
        // URL differs. Glide's disk cache is turned off for it.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (TextUtils.isEmpty(userImagePhoto) || !userImagePhoto.equals(mDataUserInfo.getUserImage())) {
                userImagePhoto = mDataUserInfo.getUserImage();
                //-----------头像
                Glide.with(this).load(mDataUserInfo.getUserImage())
                        .apply(new RequestOptions().error(R.drawable.ic_default_head)
                                .transform(new GlideCircleTransform(getContext())).skipMemoryCache(false)
                                .diskCacheStrategy(DiskCacheStrategy.NONE))
                        .transition(new DrawableTransitionOptions().dontTransition())
                        .into(headPhonograph);
                // Fetches the same image URL as a Bitmap in the background and hands it to
                // utile.setPicToView.
                new NetServiceTask(new NetServiceTask.urlPostHandler() {
                    @Override
                    public void postHandler(Bitmap bitmap) {
                        utile.setPicToView(bitmap);
                    }
                }).execute(mDataUserInfo.getUserImage());
            }
        }
        //-----------昵称
        ((TextView) view.findViewById(R.id.tv_use_name)).setText("昵称：" + mDataUserInfo.getUserName());
        ((TextView) view.findViewById(R.id.tv_use_account)).setText("账号：" + mDataUserInfo.getVsername());
        // The phone and userName preferences are rewritten only when they differ; changeLogin
        // reads the cached phone to decide whether to open the bind-phone screen.
        if (!TextUtils.equals(MySPreferences.getStringData("phone"), mDataUserInfo.getMobile())) {
            MySPreferences.setStringData("phone", mDataUserInfo.getMobile());
        }
        if (!TextUtils.equals(MySPreferences.getStringData("userName"), mDataUserInfo.getUserName())) {
            MySPreferences.setStringData("userName", mDataUserInfo.getUserName());
        }
    }

    /**
     * 登录  和 未登录状态的切换
     */
    private void changeLogin() {
        if (mIsLogin) {
            notLogin.setVisibility(View.GONE);
            haveLogin.setVisibility(View.VISIBLE);
            // The spinner shows and the city text is hidden until a fix arrives or the cached city
            // is filled in below.
            pbLocate.setVisibility(View.VISIBLE);
            tvLocation.setVisibility(View.INVISIBLE);
            // The profile panel is clickable only in the logged-in state; tapping it opens
            // MyInfoActivity.
            haveLogin.setOnClickListener(this);
            initData();
            userID = MySPreferences.getLong("userId");
            // Links analytics events to this userId.
            MobclickAgent.onProfileSignIn(Long.toString(userID));
            // Unless the closePush preference is set, push is resumed and both the tag and the
            // alias are set to the userId. The id is cast to int as the sequence number, so for
            // example 2147483648 becomes -2147483648.
            if (!MySPreferences.getBoolean("closePush")) {
                JPushInterface.resumePush(requireContext().getApplicationContext());
                //设置标签和别名
                ArraySet<String> set = new ArraySet<>();
                set.add(userID + "");
                JPushInterface.filterValidTags(set);
                JPushInterface.setTags(requireContext(), (int) userID, set);
                JPushInterface.setAlias(requireContext(), (int) userID, userID + "");
            } else {
                JPushInterface.stopPush(requireContext().getApplicationContext());
            }
            // With no cached phone, the bind screen opens with request 0, and its result refreshes
            // the profile in onActivityResult.
            if (TextUtils.isEmpty(MySPreferences.getStringData("phone"))) {
                Intent intent = new Intent(getContext(), MyBindPhoneActivity.class);
                intent.putExtra("bind", 1);
                startActivityForResult(intent, 0);
            }
            /**所在城市*/
            if (TextUtils.isEmpty(MySPreferences.getStringData("location"))) {
                if (mLocationClient != null) {
                    mLocationClient.onDestroy();
                }
                mLocationClient = utile.getLocationClient(requireContext());
                mLocationClient.setLocationListener(location -> {
                    // A null or empty city marks the attempt failed (state 3) so the next tap
                    // retries. The warning toast appears only while the fragment is visible.
                    if (location.getCity() == null || location.getCity().length() == 0) {
                        locateProcess = 3;
                        pbLocate.setVisibility(View.GONE);
                        tvLocation.setVisibility(View.VISIBLE);
                        tvLocation.setText("获取失败");
                        mLocationClient.stopLocation();
                        if (isVisible()) {
                            ToastUtile.showText(tvLocation.getContext(), "请检查定位相关权限或GPS开关是否已开启");
                        }
                    } else {
                        // Drops the last character of the city name, for example "杭州市" becomes
                        // "杭州", then caches the city and its coordinates and marks state 2.
                        currentCity = location.getCity().substring(0, location.getCity().length() - 1);
                        tvLocation.setText(currentCity);
                        MySPreferences.setStringData("location", currentCity);
                        MySPreferences.setStringData("SP_LONGITUDE", String.valueOf(location.getLongitude()));
                        MySPreferences.setStringData("SP_LATITUDE", String.valueOf(location.getLatitude()));
                        pbLocate.setVisibility(View.GONE);
                        tvLocation.setVisibility(View.VISIBLE);
                        locateProcess = 2;
                        mLocationClient.stopLocation();
                    }
                });
                // Starts only if the fragment is visible now; otherwise onHiddenChanged starts it
                // when the tab is first shown.
                startLocation(isVisible());
            } else {
                pbLocate.setVisibility(View.GONE);
                tvLocation.setVisibility(View.VISIBLE);
                tvLocation.setText(MySPreferences.getStringData("location"));
            }
        } else {
            notLogin.setVisibility(View.VISIBLE);
            haveLogin.setVisibility(View.GONE);
            // The register and login buttons are wired only in the logged-out state.
            view.findViewById(R.id.tv_register).setOnClickListener(this);
            view.findViewById(R.id.tv_login).setOnClickListener(this);
        }
    }

    /**
     * 我的信息改变
     *
     * @param updateUserInfo 用户信息实体类
     */
    @Subscribe
    public void updateUserInfo(UpdateUserInfo updateUserInfo) {
        // Only an update flagged true re-fetches the profile.
        if (updateUserInfo.isUpdate()) {
            initData();
        }
    }

    /**
     * 消息的类
     *
     * @param messageCount json返回的实体类
     */
    @Subscribe
    public void messageCount(MessageCount messageCount) {
        messageCount.getMessageCount();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile is refreshed on every resume, but the panels are rebuilt only when the
        // stored login flag differs from mIsLogin.
        initData();
        MobclickAgent.onPageStart(this.getClass().getSimpleName()); //统计页面
        boolean login = MySPreferences.getBoolean("login");
        if (mIsLogin == login) {
            return;
        }
        mIsLogin = login;
        changeLogin();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels every pending OkGo request tagged with this fragment, so no callback touches the
        // views after destruction.
        OkGo.getInstance().cancelTag(this);
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Most entries check the login flag first and send guests to LoginActivity. About us,
        // share, feedback and report open without that check.
        int id = v.getId();
        if (id == R.id.tv_login) {
            LoginActivity.startActivityMy(getActivity());
        } else if (id == R.id.authorization) {
            if (MySPreferences.getBoolean("login")) {
                Intent intent = new Intent(getActivity(), MyQrCodeActivity.class);
                startActivity(intent);
            } else {
                LoginActivity.startActivityMy(getActivity());
            }
        } else if (id == R.id.tv_register) {
            RegisterActivity.startActivityMy(getActivity());
        } else if (id == R.id.ll_tomessage) {
            if (MySPreferences.getBoolean("login")) {
                Intent intent = new Intent(getContext(), MyInformationActivity.class);
                startActivity(intent);
            } else {
                LoginActivity.startActivityMy(getActivity());
            }
        } else if (id == R.id.tv_location) {
            // After a failed fix (state 3) a tap retries locating. In any other state, including 0
            // before any attempt, it opens the city picker with request 22.
            if (locateProcess == 3) {
                startLocation(true);
                pbLocate.setVisibility(View.VISIBLE);
                tvLocation.setVisibility(View.INVISIBLE);
            } else {
                //手动选择定位 查看定位
                startActivityForResult(new Intent(getContext(), AllCityActivity.class), 22);
            }
        } else if (id == R.id.rl_have_login) {
            Intent intent = new Intent(getActivity(), MyInfoActivity.class);
            try {
                // Passes the current profile as JSON; MyInfoActivity's result comes back as
                // request 0, which refreshes the profile.
                intent.putExtra("info", new Gson().toJson(mDataUserInfo));
                startActivityForResult(intent, 0);
            } catch (Exception e) {
                Log.e(TAG, "数据解析错误");
            }
        } else if (id == R.id.ll_account2_0) {
            if (!mIsLogin) {
                LoginActivity.startActivityMy(getActivity());
                return;
            }
            Intent my_safe = new Intent(getActivity(), MyAccountActivity.class);
            MobclickAgent.onEvent(getActivity(), "首页我的账户入口");
            startActivity(my_safe);
        } else if (id == R.id.ll_school2_0) {
            // This analytics event is logged before the login check, so guests are counted too.
            MobclickAgent.onEvent(getActivity(), "我的_园企");
            if (!mIsLogin) {
                LoginActivity.startActivityMy(getActivity());
                return;
            }
            MobclickAgent.onEvent(getActivity(), "机构入口");
            startActivity(new Intent(getActivity(), MySchoolActivity.class));
        } else if (id == R.id.my_order) {
            if (!mIsLogin) {
                // The order event is logged only on the guest path.
                MobclickAgent.onEvent(getActivity(), "订单入口");
                LoginActivity.startActivityMy(getActivity());
                return;
            }
            //清除事件总类记录
            EventBus.getDefault().removeStickyEvent(EventBusPay.class);
            startActivity(new Intent(getActivity(), OrderActivity.class));
        } else if (id == R.id.ll_regard_we) {
            startActivity(new Intent(getActivity(), MyRegardWeActivity.class));
        } else if (id == R.id.ll_share) {
            ShareUtile.share(getActivity(), "小童园丁版", "精彩尽在小童园丁版,快来下载", BaseUrls.SHARE_APP);
        } else if (id == R.id.ll_feedback) {
            WebActivitySettings settings = new WebActivitySettings();
            settings.setTitleText("联系客服");
            MultipurposeWebActivity.startActivity(getActivity()).openNewPage(BaseUrls.CONTACT_CUSTOMER_SERVICE, settings);
        } else if (id == R.id.ll_report1) {
            // Opens the report screen with the default content type and no target, with no login
            // check.
            CreateReportActivity.start(requireActivity(), ReportContentType.DEFAULT, null);
        } else if (id == R.id.ll_integralmanager) {
            if (!MySPreferences.getBoolean("login")) {
                LoginActivity.startActivityMy(getActivity());
            } else {
                CampaignOngingActivity.startActivity(getActivity(), false, "活动_我的活动");
            }
        } else if (id == R.id.scan_scan) {
            if (mIsLogin) {
                QrCodeScanningActivity.startActivity(getActivity(), -1);
            } else {
                LoginActivity.startActivityMy(getActivity());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with resultCode 1 are ignored; every other code, including RESULT_OK (-1) and
        // RESULT_CANCELED (0), is handled. Request 0 refreshes the profile, and request 22 shows
        // and caches the picked city.
        if (resultCode != 1) {
            if (requestCode == 0) {
                initData();
            } else if (requestCode == 22) {
                if (data != null) {
                    String location = data.getStringExtra("location");
                    tvLocation.setText(location);
                    MySPreferences.setStringData("location", location);
                }
            }

        }
    }

    @Override
    public void platformLoginSuccess() {
        // Runs the onResume logic directly, so the login flag is re-read and the panels switch
        // after a third-party login.
        onResume();
    }

    @Override
    public void showError() {
        // Callback used by the third-party login helper when its request fails.
        Toast.makeText(getActivity(), "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the analytics page session opened in onResume.
        MobclickAgent.onPageEnd(this.getClass().getSimpleName()); //统计页面
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Removes the tag and alias that changeLogin set for userID, using the same int sequence
     * number.
     */
    private void deletetat() {
        ArraySet<String> set = new ArraySet<>();
        set.add(userID + "");
        JPushInterface.filterValidTags(set);
        JPushInterface.deleteTags(requireContext(), (int) userID, set);
        JPushInterface.deleteAlias(requireContext(), (int) userID);
    }

    /**
     * Returns without action when there is no client, the fragment is not visible, or it has no
     * context. The flag is set before the permission outcome is known, and the callback starts
     * locating without inspecting the results.
     */
    private void startLocation(boolean visibleToUser) {
        if (mLocationClient == null) {
            return;
        }
        if (!visibleToUser) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        isRequestedLocation = true;
        Permissions.target(this)
                .accessCoarseLocation()
                .accessFineLocation()
                .explanation("定位权限说明",
                        "便于辅助您确定创建机构时的位置，请您确认授权，否则无法使用该功能。")
                .apply(results -> mLocationClient.startLocation());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Starts locating the first time the tab is shown if no request has been made yet.
        if (!hidden && !isRequestedLocation) {
            startLocation(true);
        }
    }

    /**
     * Set to true in startLocation and never reset, so after the first request, showing the tab
     * again does not re-request; a retry comes only from tapping the city.
     */
    private boolean isRequestedLocation = false;

    // Set by MyFragment_ViewBinding only; the fragment looks its views up itself.
    AutoFrameLayout flHead0, flHead;
    TextView tvRegister, tvLogin, tvUseName, tvUseAccount, tvUsePosition, authorization, myBillRedTag;
    ImageView imgUsePositionLogo, myMoreW;
    CardView rlHaveLogin, myBillBtn, aiSettingBtn, pushFeedbackBtn;
    AutoLinearLayout llSchool20, myOrder, llShopping, llAccount20, myRecruit, llCollect, ll, llFeedback, llRegardWe,
            llShare, llBusiness, ll_action, scanScan, llIntegralmanager;
    AutoRelativeLayout llDiscount, llTomessage;
    View couponTagView;
}

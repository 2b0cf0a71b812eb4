/*
 * About screen. onCreate binds the views, records an entry statistic under page id 90, sets the
 * title and version text, then starts two independent POST requests. One request fills the about
 * text; the other decides whether the account-cancel row is visible for this install's channel.
 * All row taps go through one onClick switch, which opens other screens, the dialer, a web page or
 * the app market. onDestroy records the exit statistic under the same PID.
 */
package com.drabedex.app.teacher.my.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.activity.StatisticsActivity;
import com.drabedex.app.teacher.activity.web.MultipurposeWebActivity;
import com.drabedex.app.teacher.activity.web.WebActivitySettings;
import com.drabedex.app.teacher.http.BaseUrls;
import com.drabedex.app.teacher.http.Urls2_0;
import com.drabedex.app.teacher.login.LoginActivity;
import com.drabedex.app.teacher.my.r2_0.bean.AttestationBean;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.drabedex.app.teacher.utilitys.utile;
import com.drabedex.app.teacher.utilitys.versionUtile;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.IsLogoutEntity;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.other.CancleRegistActivity;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.web.HtmlWebActivity;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MyRegardWeActivity extends StatisticsActivity implements View.OnClickListener {
    private final String TAG = "MyRegardWeActivity";
    @BindView(R.id.ll_privacy)
    AutoLinearLayout llPrivacy;
    @BindView(R.id.ll_updata_record)
    AutoLinearLayout llUpdataRecord;
    @BindView(R.id.tv_xt_content)
    TextView content;
    @BindView(R.id.regard_qq)
    TextView regardQq;
    @BindView(R.id.regard_tel)
    TextView regardTel;
    @BindView(R.id.contact_us)
    AutoRelativeLayout contactUs;

    private static final String YYB_NAME = "com.huawei.appmarket";
    private static final String PACKGE_NAME = "com.drabedex.app.teacher";
    @BindView(R.id.tv_compile)
    TextView tvCompile;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.img_more_title)
    ImageView imgMoreTitle;
    @BindView(R.id.ll_this_version_code)
    AutoLinearLayout llThisVersionCode;
    @BindView(R.id.tv_this_version_code)
    TextView versionCode;
    @BindView(R.id.ll_grade)
    AutoLinearLayout llGrade;
    @BindView(R.id.wx_ll)
    AutoLinearLayout wxLl;
    @BindView(R.id.cancel_withdraw)
    AutoRelativeLayout cancelWithdraw;
    @BindView(R.id.img_back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.contactcs_text)
    TextView contactcsText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_regard_we);
        ButterKnife.bind(this);
        // PID has to be set before entranceAction and keep the same value until exitAction in
        // onDestroy, so the entry and exit records pair up.
        PID = 90;
        infoStatistics.entranceAction(PID);
        // These calls come after ButterKnife.bind, so every view field they touch is already
        // assigned.
        initView();
        initData();
        initLinstener();
    }

    private void initData() {
        //查询关于我们内容
        OkGo.<String>post(Urls2_0.USE_ABUOTUS)
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new AbsCallback<String>() {
                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable {
                        return response.body().string();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        AttestationBean attestationBean = new Gson().fromJson(response.body(), AttestationBean.class);
                        String body = attestationBean.getBody();
                        // When the body is null the replacement is skipped; setText(null) then
                        // shows empty text.
                        if (null != body) {
                            // Every occurrence of one fixed phrase in the server text is replaced
                            // with another before display.
                            body = body.replace("小童幼教", "小童园丁版");
                        }
                        content.setText(body);
                    }
                });
        //注销界面显示
        OkGo.<String>post(Urls2_0.IS_LOGOUT)
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new AbsCallback<String>() {
                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable {
                        return response.body().string();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The response is read as a JSON array of channel entries, each
                            // holding a name and a logout flag.
                            IsLogoutEntity[] entitys = new Gson().fromJson(response.body(), IsLogoutEntity[].class);
                            ApplicationInfo appInfo = getPackageManager()
                                    .getApplicationInfo(getPackageName(),
                                            PackageManager.GET_META_DATA);
                            // The install's channel name comes from the manifest metadata. If
                            // metaData is null, this line throws and the catch below leaves the
                            // row as the layout set it.
                            String channelId = appInfo.metaData.getString("UMENG_CHANNEL");
                            // Each entry whose name equals the channel sets the row's visibility,
                            // so with duplicate names the last match wins. For example, channel
                            // "x" with [{x,1}] shows the row and with [{x,0}] hides it. An empty
                            // channel or no match leaves the layout default.
                            for (int i = 0; i < entitys.length; i++) {
                                if (!TextUtils.isEmpty(channelId)) {
                                    if (channelId.equals(entitys[i].getName())) {
                                        if (entitys[i].getLogout() == 1) {
                                            cancelWithdraw.setVisibility(View.VISIBLE);
                                        } else {
                                            cancelWithdraw.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void initView() {
        title.setText("关于我们");
        versionCode.setText(utile.getVersionCodeName(this));
    }

    /**
     * Every row shares this activity as its listener, and onClick tells them apart by view id.
     */
    private void initLinstener() {
        regardQq.setOnClickListener(this);
        regardTel.setOnClickListener(this);
        wxLl.setOnClickListener(this);
        llGrade.setOnClickListener(this);
        llThisVersionCode.setOnClickListener(this);
        llUpdataRecord.setOnClickListener(this);
        llPrivacy.setOnClickListener(this);
        back.setOnClickListener(this);
        contactUs.setOnClickListener(this);//联系我们-打开电话
        contactcsText.setOnClickListener(this);//联系客服-在线客服
        cancelWithdraw.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.contact_us://联系我们
                // ACTION_DIAL opens the dialer with the number already filled in but does not
                // place the call.
                Intent intentUs = new Intent(Intent.ACTION_DIAL);
                Uri data1 = Uri.parse("tel:5550100000");
                intentUs.setData(data1);
                startActivity(intentUs);
                break;
            case R.id.contactcs_text://联系客服
                // Opens the customer service page in the multipurpose web screen, with its own
                // title text.
                WebActivitySettings webActivitySettings = new WebActivitySettings();
                webActivitySettings.setTitleText("联系客服");
                MultipurposeWebActivity.startActivity(MyRegardWeActivity.this)
                        .openNewPage(BaseUrls.CONTACT_CUSTOMER_SERVICE, webActivitySettings);
                break;
            case R.id.regard_qq:
                break;
            case R.id.regard_tel:
                break;
            case R.id.ll_privacy:
                HtmlWebActivity.Companion.startActivity(MyRegardWeActivity.this, "隐私政策", Urls2_0.PRIVACY_POLICY);
                break;
            case R.id.ll_grade:
                // Opens this app's own store page, using the package constant above.
                goToMarket(this, PACKGE_NAME);
                break;
            case R.id.ll_updata_record:
                //更新记录点击事件
                startActivity(new Intent(MyRegardWeActivity.this, AppUpdateRecordsActivity.class));
                break;
            case R.id.ll_this_version_code:
                versionUtile.checkVersionCode(this, "检测到最新版本", 1);       //关于我们检查更新
                break;
            case R.id.wx_ll:
                startActivity(new Intent(this, CustomerServiceWXActivity.class));
                break;
            case R.id.cancel_withdraw:
                // Without the stored login flag, the user is sent to login and the handler
                // returns, so the cancel screen opens only for a logged-in user.
                if (!MySPreferences.getBoolean("login")) {
                    startActivity(new Intent(MyRegardWeActivity.this, LoginActivity.class));
                    return;
                }
                CancleRegistActivity.Companion.startActivity(this);
                break;
            case R.id.img_back:
                finish();
                break;

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the statistic opened in onCreate, using the same PID.
        infoStatistics.exitAction(PID);
    }

    public static void goToMarket(Context context, String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Runs a phone-and-password sign-in screen that also offers code login, password reset,
 * registration and third-party sign-in through UMengLoginUtil. onCreate binds the views, registers
 * with EventBus and MyApplication, and builds the agreement checkbox text. onClickInLogin routes
 * taps by view id and lets login and third-party sign-in go ahead only when that checkbox is
 * ticked. login() validates the input, posts it to Urls.LOGIN through OkGo, and on a "200" reply
 * stores the session in MySPreferences and posts EventBus events before finishing. onDestroy
 * undoes the registrations, cancels requests tagged with this activity and closes the statistics
 * entry opened in onCreate.
 */
package com.drabedex.app.teacher.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.library.app.utils.input.KeyBoardUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.drabedex.app.teacher.MyApplication;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.activity.StatisticsActivity;
import com.drabedex.app.teacher.http.Urls;
import com.drabedex.app.teacher.my.bean.MessageCount;
import com.drabedex.app.teacher.shopping.LoginSuccessEvent;
import com.drabedex.app.teacher.utilitys.LineEditText;
import com.drabedex.app.teacher.utilitys.MD5Utils;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.drabedex.app.teacher.utilitys.RegularUtil;
import com.drabedex.app.teacher.utilitys.ShareUtile;
import com.drabedex.app.teacher.utilitys.ToastUtile;
import com.drabedex.app.teacher.utilitys.UMengLoginUtil;
import com.drabedex.app.teacher.utilitys.utile;
import com.drabedex.app.teacher.zxiaotong3.event.LoginActivityFinishEvent;
import com.drabedex.app.teacher.zxiaotong3.event.MainPageEvent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements UMengLoginUtil.Callback so that third-party sign-ins started in onClickInLogin report
 * back through platformLoginSuccess or showError.
 */
public class LoginActivity_OptionalPwd extends StatisticsActivity implements UMengLoginUtil.Callback {
    private static final String TAG = "LoginActivity";
    /**
     * ButterKnife fills these fields through LoginActivity_OptionalPwd_ViewBinding, so each id
     * must exist in activity_login_optional with the declared type.
     */
    @BindView(R.id.tv_login_activity_title)
    TextView mTvTitle;
    @BindView(R.id.tv_user_compile)
    TextView mTvCompile;
    /**
     * Although it shows the agreement text, this is a CheckBox, and its checked state is the
     * consent that login and third-party sign-in require.
     */
    @BindView(R.id.tv_hint)
    CheckBox mTvHint;
    @BindView(R.id.iv_background_topbar)
    ImageView mBack;
    @BindView(R.id.et_login_activity_phone_number)
    LineEditText mEtPhone;
    @BindView(R.id.et_login_activity_password)
    LineEditText mEtPassword;
    @BindView(R.id.more_login_text)
    LinearLayout moreLoginText;
    @BindView(R.id.layout_login_bottom)
    LinearLayout layoutLoginBottom;


    /**
     * Set to true while a login request is in flight and cleared in both onSuccess and onError, so
     * a second tap during a request shows a toast instead of sending a duplicate POST.
     */
    private boolean isFrist;
    /**
     * Intent extra key set by startActivityMy; when it is true, registration opens through
     * RegisterActivity.startActivityMy and a successful login also posts MainPageEvent(0).
     */
    public static final String IS_MY = "IS_MY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_optional);
        // Binding has to follow setContentView, because the binding looks the views up in the
        // window's decor view.
        ButterKnife.bind(LoginActivity_OptionalPwd.this);
        // Registration lets onEvent(LoginActivityFinishEvent) close this screen; onDestroy
        // balances it with unregister.
        EventBus.getDefault().register(this);
        //统计
        setStatistics(this);
        MyApplication.addActivity(LoginActivity_OptionalPwd.this);
        // The same PID is passed to exitAction in onDestroy, so entry and exit are recorded under
        // one value.
        PID = 49;
        infoStatistics.entranceAction(PID);
        //返回
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //中间标题
        mTvTitle.setText("账号密码登录");
        //右边编辑
        mTvCompile.setVisibility(View.VISIBLE);
        mTvCompile.setText("注册");
        mTvCompile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getIntent().getBooleanExtra(IS_MY,false)){
                    RegisterActivity.startActivityMy(LoginActivity_OptionalPwd.this);
                }else {
                    startActivity(new Intent(LoginActivity_OptionalPwd.this, RegisterActivity.class));
                }
                // Finishing after the register link is tapped replaces this screen with
                // registration instead of leaving it on the back stack.
                finish();
            }
        });

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("注册即视为您已同意");

        SpannableString clickableSpan = new SpannableString("《小童园丁版使用协议》");
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity_OptionalPwd.this,XTAgreementActivity.class));
            }
        };
        // The span runs from 0 to 11, which covers all 11 characters of the agreement title, so a
        // tap anywhere on the title opens XTAgreementActivity while the plain prefix stays inert.
        clickableSpan.setSpan(clickSpan, 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(clickableSpan);
        mTvHint.setText(builder);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        mTvHint.setMovementMethod(LinkMovementMethod.getInstance());
        initVivoNoThreeLogin();
        // This checkbox is looked up by hand rather than bound by ButterKnife, and login() reads
        // it, so it must be assigned here before any login attempt.
        cbEncryptPwd = (CheckBox) findViewById(R.id.cb_encrypt_pwd);
    }

    /**
     * Hides both third-party login areas when the UMENG_CHANNEL meta-data equals the one channel
     * name checked here. Any exception, including the one thrown when the app has no meta-data
     * bundle, is printed and leaves both areas visible.
     */
    private void initVivoNoThreeLogin(){
        try{
            ApplicationInfo info = getPackageManager().getApplicationInfo(
                    getPackageName(), PackageManager.GET_META_DATA);
            String channelName = info.metaData.getString("UMENG_CHANNEL");
            if(!TextUtils.isEmpty(channelName) && channelName.equals("vivo")){
                moreLoginText.setVisibility(View.GONE);
                layoutLoginBottom.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Dispatches on the id of the tapped view; ids that are not listed fall through and do
     * nothing.
     */
    public void onClickInLogin(View v) {
        switch (v.getId()) {
            case R.id.tv_login_activity_login://登录
                KeyBoardUtils.closeKeyboardIfNeed(this);
                if (!mTvHint.isChecked()) {
                    Toast.makeText(LoginActivity_OptionalPwd.this, "请同意《小童园丁版使用协议》", Toast.LENGTH_SHORT).show();
                    return;
                }
                login();
                break;
            case R.id.tv_login_activity_forget_password://忘记密码
                startActivity(new Intent(LoginActivity_OptionalPwd.this, ForgetPasswordActivity.class));
                break;
            case R.id.tv_login_activity_code_login://验证码登录
                startActivity(new Intent(LoginActivity_OptionalPwd.this, LoginCodeActivity.class));
                // Switching to code login finishes this screen, so the two login screens replace
                // each other instead of stacking.
                finish();
                break;
            case R.id.iv_login_activity_weichat://微信登陆
                KeyBoardUtils.closeKeyboardIfNeed(this);
                if (!mTvHint.isChecked()) {
                    Toast.makeText(LoginActivity_OptionalPwd.this, "请同意《小童园丁版使用协议》", Toast.LENGTH_SHORT).show();
                    return;
                }
                MySPreferences.setStringData("", "WEIXIN");
                // The third argument makes this activity the callback, so the result returns
                // through platformLoginSuccess or showError instead of through login().
                UMengLoginUtil umengLoginUtil = new UMengLoginUtil(this, true,this);
                umengLoginUtil.platformLogin(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.iv_login_activity_qq://qq登录
                KeyBoardUtils.closeKeyboardIfNeed(this);
                if (!mTvHint.isChecked()) {
                    Toast.makeText(LoginActivity_OptionalPwd.this, "请同意《小童园丁版使用协议》", Toast.LENGTH_SHORT).show();
                    return;
                }
                MySPreferences.setStringData("","QQ");
                UMengLoginUtil umengLoginUtil1 = new UMengLoginUtil(this, true,this);
                umengLoginUtil1.platformLogin(SHARE_MEDIA.QQ);
                break;
        }
    }

    /**
     * The checks run in a fixed order and the first failure shows its toast and returns: empty
     * phone, length other than 11, pattern mismatch, password shorter than 8, over 20 when hashing
     * is on, no network, request already in flight. For example, the 10-digit "1380013800" stops
     * at the length check.
     */
    private void login() {
        String phone = mEtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(LoginActivity_OptionalPwd.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        if(phone.length() != 11){
            ToastUtile.showText(this,"账号格式不正确");
            return;
        }
        if (phone.length() < 11) {
            Toast.makeText(LoginActivity_OptionalPwd.this, "您输入的手机号长度不正确", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!RegularUtil.isMobileNoPhone(phone)) {
            Toast.makeText(LoginActivity_OptionalPwd.this, "您输入的手机号格式不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        String password = mEtPassword.getText().toString();
        // The lower limit applies in every case, but the 20-character upper limit applies only
        // when cbEncryptPwd is ticked.
        if (password.length() < 8) {
            Toast.makeText(LoginActivity_OptionalPwd.this, "密码至少8位", Toast.LENGTH_SHORT).show();
            return;
        }
        if(cbEncryptPwd.isChecked()){
            if(password.length() > 20) {
                Toast.makeText(LoginActivity_OptionalPwd.this, "密码过长", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        if (!utile.isNetworkConnected(LoginActivity_OptionalPwd.this)) {
            Toast.makeText(LoginActivity_OptionalPwd.this, "当前无网络", Toast.LENGTH_SHORT).show();
            return;
        }
        if(isFrist){
            Toast.makeText(LoginActivity_OptionalPwd.this, "动作慢一点", Toast.LENGTH_SHORT).show();
            return;
        }
        // The flag is raised only after every check has passed, so a rejected input never blocks a
        // later attempt.
        isFrist = true;
        // When cbEncryptPwd is ticked, the password is sent as its MD5Utils.getMD5 value,
        // otherwise as typed. The tag lets onDestroy cancel the request.
        OkGo.<String>post(Urls.LOGIN)
                .params("mobile", phone)
                .params("password", cbEncryptPwd.isChecked() ? MD5Utils.getMD5(password) : password)
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new AbsCallback<String>() {

                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable {
                        return response.body().string();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The flag is cleared before parsing, so even a malformed reply allows
                        // another attempt.
                        isFrist = false;
                        Log.e(TAG, "onSuccess");
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // Success is decided only by the "msg" field equalling the string
                            // "200". Any other value shows the "success" field as a toast, and
                            // optString yields an empty toast text if that field is absent.
                            if (TextUtils.equals("200", jsonObject.getString("msg"))) {//200
                                // Gson reads the same body again into RegisterBean, whose
                                // getSuccess() holds the user fields stored below.
                                RegisterBean registerBean = new Gson().fromJson(response.body(), RegisterBean.class);
                                // The session values are written before the events below are
                                // posted, so a subscriber that reacts to them can already read the
                                // new login.
                                MySPreferences.putBoolean("login", true);
                                MySPreferences.putLong("userId", registerBean.getSuccess().getUserId());
                                MySPreferences.setStringData("userName",registerBean.getSuccess().getUserName());
                                MySPreferences.setStringData("phone", registerBean.getSuccess().getMobile());
                                MySPreferences.setStringData("token", registerBean.getSuccess().getToken());
                                EventBus.getDefault().post(new MessageCount(registerBean.getSuccess().getMessageCount()));
                                utile.packUpKeyBoard(LoginActivity_OptionalPwd.this, mEtPhone);
                                utile.packUpKeyBoard(LoginActivity_OptionalPwd.this, mEtPassword);
                                if(getIntent().getBooleanExtra(IS_MY,false)){
                                    EventBus.getDefault().post(new MainPageEvent(0));
                                }
                                // LoginSuccessEvent is posted after finish(), which only schedules
                                // the teardown, so EventBus is still registered at this point.
                                finish();
                                EventBus.getDefault().post(new LoginSuccessEvent());
                            } else {
                                Toast.makeText(LoginActivity_OptionalPwd.this, jsonObject.optString("success"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON or has no "msg" field lands here; the toast
                            // is skipped if the activity is already finishing.
                            e.printStackTrace();
                            if (!LoginActivity_OptionalPwd.this.isFinishing()) {
                                Toast.makeText(LoginActivity_OptionalPwd.this, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The flag is cleared before anything else, so a failed request never
                        // leaves login blocked.
                        isFrist = false;
                        super.onError(response);
                        Log.e(TAG, "showError: " + response.message());
                        if (!LoginActivity_OptionalPwd.this.isFinishing()) {
                            Toast.makeText(LoginActivity_OptionalPwd.this, "无法连接服务器", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to ShareUtile together with this activity.
        ShareUtile.onActivityResult(LoginActivity_OptionalPwd.this, requestCode, resultCode, data);
    }

    /**
     * When checked, the password is capped at 20 characters and sent as an MD5 value; when
     * unchecked, it is sent as typed.
     */
    CheckBox cbEncryptPwd;

    /**
     * Entry point for callers that want IS_MY set to true; the plain Intent used elsewhere leaves
     * it false.
     */
    public static void startActivityMy(Context context){
        Intent intent = new Intent(context,LoginActivity_OptionalPwd.class);
        intent.putExtra(IS_MY,true);
        context.startActivity(intent);
    }

    @Override
    public void platformLoginSuccess() {
        Log.e(TAG, "platformLoginSuccess: ");
        finish();
    }

    @Override
    public void showError() {
        Log.e(TAG, "showError: " );
        Toast.makeText(LoginActivity_OptionalPwd.this, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MyApplication.removeActivity();
        // Cancels the login request tagged in login(), so its callbacks do not act on a destroyed
        // screen.
        OkGo.getInstance().cancelTag(this);
        infoStatistics.exitAction(PID);
    }

    /**
     * Uses the stored userId both as the single tag and as the alias, and passes its Integer form
     * as the sequence number. For example, userId 1024 gives tag "1024", alias "1024" and sequence
     * 1024.
     */
    private void setTagAndAlias(){
        //给用户设置标签
        Set<String> tagSet = new HashSet<>();
        String userId = String.valueOf(MySPreferences.getLong("userId"));
        userId = userId == null ? "" : userId;
        Integer num = Integer.valueOf(userId);
        tagSet.add(userId);
        //给用户设置别名
        JPushInterface.setTags(getApplicationContext(),num, tagSet);//设置标签
        JPushInterface.setAlias(getApplicationContext(),num, userId);//设置别名
    }

    @Subscribe
    public void onEvent(LoginActivityFinishEvent event) {
        finish();
    }

    /**
     * Mirrors setTagAndAlias: it derives the same tag and sequence number from the stored userId
     * and removes that tag and the alias.
     */
    private void deletetat(){
        Set<String> tagSet = new HashSet<>();
        //删除标签
        String userId = String.valueOf(MySPreferences.getLong("userId"));
        userId = userId == null ? "" : userId;
        tagSet.add(userId);
        Integer num = Integer.valueOf(userId);
        JPushInterface.deleteTags(this, num, tagSet);
        //删除别名
        JPushInterface.deleteAlias(this, num);
    }

}

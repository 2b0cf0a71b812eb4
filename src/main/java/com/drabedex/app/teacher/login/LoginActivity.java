/*
 * Handles the SMS-code login screen. A click handler routes taps on the send-code, login,
 * password-login, WeChat and QQ views. Sending a code needs a valid phone number. Logging in needs
 * the agreement box ticked, a valid phone and a non-empty code, and it then hands the answer to
 * LoginRequests.signIn. The IS_MY flag read from the intent is passed on to every login-related
 * screen this one opens. The screen closes itself after a successful login, after a successful
 * third-party sign-in, when it moves to the register or password screen, or when a
 * LoginActivityFinishEvent arrives on EventBus.
 */
package com.drabedex.app.teacher.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.app.utils.input.KeyBoardUtils;
import com.lzy.okgo.OkGo;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.http.Urls;
import com.drabedex.app.teacher.utilitys.LineEditText;
import com.drabedex.app.teacher.utilitys.ShareUtile;
import com.drabedex.app.teacher.utilitys.ToastUtile;
import com.drabedex.app.teacher.utilitys.UMengLoginUtil;
import com.drabedex.app.teacher.zxiaotong3.event.LoginActivityFinishEvent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/**
 * "验证码登录": phone + SMS code (Urls.SEND_LOGIN_CODE, then Urls.CODE_LOGIN, fields mobile and code), with links to
 * the password login, register, the agreement and WeChat / QQ sign-in. Extra IS_MY: opened from the "me" tab.
 */
public class LoginActivity extends AppCompatActivity implements UMengLoginUtil.Callback {
    /**
     * Shares its key with the password login screen, so the "opened from me" flag keeps its
     * meaning when the user switches between the two.
     */
    public static final String IS_MY = LoginActivity_OptionalPwd.IS_MY;
    @BindView(R.id.tv_login_activity_title)
    TextView mTvTitle;
    @BindView(R.id.tv_user_compile)
    TextView mTvCompile;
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
     * Opens the login screen with IS_MY set to true.
     */
    public static void startActivityMy(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class).putExtra(IS_MY, true));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onEvent can close this screen from
        // elsewhere for as long as it exists.
        EventBus.getDefault().register(this);
        mBack.setOnClickListener(v -> onBackPressed());
        mTvTitle.setText("验证码登录");
        mTvCompile.setVisibility(View.VISIBLE);
        mTvCompile.setText("注册");
        // Opening register also closes this screen, so only one login-related screen stays on the
        // stack.
        mTvCompile.setOnClickListener(v -> {
            startActivity(new Intent(this, RegisterActivity.class).putExtra(IS_MY, isMy()));
            finish();
        });
        LoginRequests.agreement(this, mTvHint);
        // On the devices isVivo reports, the third-party login options are hidden.
        if (LoginRequests.isVivo(this)) {
            moreLoginText.setVisibility(View.GONE);
            layoutLoginBottom.setVisibility(View.GONE);
        }
    }

    private boolean isMy() {
        return getIntent().getBooleanExtra(IS_MY, false);
    }

    private String phone() {
        return mEtPhone.getText().toString().trim();
    }

    /**
     * Closes the keyboard first, so the toast is not hidden behind it. Returns whether the
     * agreement box is ticked.
     */
    private boolean agreed() {
        KeyBoardUtils.closeKeyboardIfNeed(this);
        if (!mTvHint.isChecked()) ToastUtile.showText(this, "请同意《小童园丁版使用协议》");
        return mTvHint.isChecked();
    }

    public void onClickInLogin(View v) {
        switch (v.getId()) {
            case R.id.tv_login_activity_send_code:
                if (LoginRequests.checkPhone(this, phone())) {
                    LoginRequests.post(this, Urls.SEND_LOGIN_CODE, body -> ToastUtile.showText(this, "验证码已发送"), "mobile", phone());
                }
                break;
            case R.id.tv_login_activity_login:
                String code = mEtPassword.getText().toString().trim();
                // The order matters: when the box is unticked, the short-circuit skips the phone
                // check, so only one toast appears.
                if (!agreed() || !LoginRequests.checkPhone(this, phone())) return;
                if (TextUtils.isEmpty(code)) {
                    ToastUtile.showText(this, "验证码不能为空");
                    return;
                }
                // The phone and code are sent as mobile and code. On success, signIn receives the
                // answer together with IS_MY, and then the screen closes.
                LoginRequests.post(this, Urls.CODE_LOGIN, body -> {
                    LoginRequests.signIn(body, isMy());
                    finish();
                }, "mobile", phone(), "code", code);
                break;
            // Switching to password login also passes IS_MY on and closes this screen.
            case R.id.tv_login_activity_pwd_login:
                startActivity(new Intent(this, LoginActivity_OptionalPwd.class).putExtra(IS_MY, isMy()));
                finish();
                break;
            case R.id.iv_login_activity_weichat:
            case R.id.iv_login_activity_qq:
                if (agreed()) {
                    // One branch serves both buttons, choosing QQ or WeChat by the view that was
                    // tapped. Both require the agreement box to be ticked first.
                    new UMengLoginUtil(this, true, this).platformLogin(v.getId() == R.id.iv_login_activity_qq ? SHARE_MEDIA.QQ : SHARE_MEDIA.WEIXIN);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are passed on to ShareUtile, which the WeChat and QQ sign-in use.
        ShareUtile.onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * Called by UMengLoginUtil when a third-party login succeeds, and closes the screen.
     */
    @Override
    public void platformLoginSuccess() {
        finish();
    }

    @Override
    public void showError() {
        ToastUtile.showText(this, "网络异常，请稍后再试");
    }

    @Subscribe
    public void onEvent(LoginActivityFinishEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistering from EventBus and cancelling the OkGo requests tagged with this activity
        // stops late events and answers from reaching a closed screen.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        OkGo.getInstance().cancelTag(this);
    }
}

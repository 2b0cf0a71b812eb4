/*
 * The protected hooks title, sendCodeUrl, submitUrl and onSubmitted let a subclass reuse this
 * phone, code and password form, while validation and posting stay here through LoginRequests.
 * onCreate reads title for both the header and the submit button. submit posts only after the
 * phone, code and password checks pass.
 */
package com.drabedex.app.teacher.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lzy.okgo.OkGo;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.http.Urls;
import com.drabedex.app.teacher.utilitys.ToastUtile;

/**
 * "注册": phone, SMS code (Urls.SEND_REGISTER_CODE) and password, posted to Urls.REGISTER (mobile, code, password).
 * The answer is a sign-in (RegisterBean): the user is signed in and the screen closes. Extra IS_MY as the login screens.
 */
public class RegisterActivity extends AppCompatActivity {
    protected EditText phoneEdit, codeEdit, passwordEdit;

    /**
     * Sets IS_MY, which later makes signIn also post MainPageEvent.
     */
    public static void startActivityMy(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class).putExtra(LoginRequests.IS_MY, true));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        phoneEdit = findViewById(R.id.et_register_phone);
        codeEdit = findViewById(R.id.et_register_code);
        passwordEdit = findViewById(R.id.et_register_password);
        findViewById(R.id.iv_background_topbar).setOnClickListener(v -> onBackPressed());
        ((TextView) findViewById(R.id.tv_login_activity_title)).setText(title());
        ((TextView) findViewById(R.id.tv_register_submit)).setText(title());
        LoginRequests.agreement(this, findViewById(R.id.tv_hint));
        // The send-code button checks the phone first and posts only mobile; apart from the toast,
        // the answer body is not used.
        findViewById(R.id.tv_register_send_code).setOnClickListener(v -> {
            if (LoginRequests.checkPhone(this, phone())) {
                LoginRequests.post(this, sendCodeUrl(), body -> ToastUtile.showText(this, "验证码已发送"), "mobile", phone());
            }
        });
        findViewById(R.id.tv_register_submit).setOnClickListener(v -> submit());
    }

    /**
     * Overriding these hooks points the same form at other texts and endpoints.
     */
    protected String title() {
        return "注册";
    }

    protected String sendCodeUrl() {
        return Urls.SEND_REGISTER_CODE;
    }

    protected String submitUrl() {
        return Urls.REGISTER;
    }

    /**
     * Runs only for a "200" answer; IS_MY defaults to false when the extra is absent.
     */
    protected void onSubmitted(String body) {
        LoginRequests.signIn(body, getIntent().getBooleanExtra(LoginRequests.IS_MY, false));
        ToastUtile.showText(this, "注册成功");
        finish();
    }

    private String phone() {
        // Trimmed, so leading or trailing spaces do not break the 11-character check.
        return phoneEdit.getText().toString().trim();
    }

    private void submit() {
        // The code is trimmed but the password is not, so spaces count toward its 8 characters.
        String code = codeEdit.getText().toString().trim(), password = passwordEdit.getText().toString();
        // checkPhone shows its own toast, so nothing more is shown here.
        if (!LoginRequests.checkPhone(this, phone())) return;
        if (TextUtils.isEmpty(code)) {
            ToastUtile.showText(this, "验证码不能为空");
        } else if (password.length() < 8) {
            ToastUtile.showText(this, "密码至少8位");
        } else {
            LoginRequests.post(this, submitUrl(), this::onSubmitted, "mobile", phone(), "code", code, "password", password);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any post still tagged with this screen, so its callbacks do not run after the
        // screen is gone.
        OkGo.getInstance().cancelTag(this);
    }
}

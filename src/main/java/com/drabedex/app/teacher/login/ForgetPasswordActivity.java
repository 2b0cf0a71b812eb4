/*
 * Reuses the RegisterActivity form and flow, changing only the hooks it exposes: the title, the
 * code and submit URLs, and what happens after a successful submit. onCreate changes the password
 * hint and hides the tv_hint view. A successful reset closes the screen.
 */
package com.drabedex.app.teacher.login;

import android.os.Bundle;
import android.view.View;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.http.Urls;
import com.drabedex.app.teacher.utilitys.ToastUtile;

/** "忘记密码": phone, SMS code (Urls.SEND_FORGET_CODE) and a new password, posted to Urls.FORGET_PASSWORD. */
public class ForgetPasswordActivity extends RegisterActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, because passwordEdit and the layout only exist once
        // RegisterActivity has set them up.
        passwordEdit.setHint("请输入新密码（至少8位）");
        findViewById(R.id.tv_hint).setVisibility(View.GONE);
    }

    @Override
    protected String title() {
        return "忘记密码";
    }

    @Override
    protected String sendCodeUrl() {
        return Urls.SEND_FORGET_CODE;
    }

    @Override
    protected String submitUrl() {
        return Urls.FORGET_PASSWORD;
    }

    @Override
    protected void onSubmitted(String body) {
        // After a successful submit the screen simply closes, so the user returns to the screen
        // that opened it.
        ToastUtile.showText(this, "密码已重置，请登录");
        finish();
    }
}

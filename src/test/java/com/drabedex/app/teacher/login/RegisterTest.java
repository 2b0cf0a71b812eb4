/*
 * Covers the screens around password login. This includes its links to the agreement, forgotten
 * password, register and code login, QQ sign-in, hiding third-party sign-in by the app's channel
 * meta-data, and the register and reset forms. `login` opens the password screen with a chosen
 * IS_MY value. `fill` types phone, code and password into the register field ids and taps submit,
 * and both the register and forgotten-password screens use these ids. Replies reuse
 * LoginCodeTest.USER, so stored id 7 and token t-7 can be checked.
 */
package com.drabedex.app.teacher.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.*;

import com.drabedex.app.teacher.*;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** The password login's links: agreement, register, forgotten password, code login, QQ sign-in; the vivo channel. */
public class RegisterTest extends ScreenTestBase {
    private static final String P = "/school-app-1/";

    private static void fill(Activity a, String phone, String code, String password) {
        ((EditText) a.findViewById(R.id.et_register_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.et_register_code)).setText(code);
        ((EditText) a.findViewById(R.id.et_register_password)).setText(password);
        a.findViewById(R.id.tv_register_submit).performClick();
    }

    private LoginActivity_OptionalPwd login(boolean isMy) {
        return open(LoginActivity_OptionalPwd.class, new Intent().putExtra(LoginActivity_OptionalPwd.IS_MY, isMy));
    }

    @Test
    public void passwordLoginLinksOpenTheirScreens() {
        LoginActivity_OptionalPwd login = login(true);
        CharSequence hint = ((TextView) login.findViewById(R.id.tv_hint)).getText();
        ((Spanned) hint).getSpans(0, hint.length(), ClickableSpan.class)[0].onClick(null);
        assertEquals(XTAgreementActivity.class.getName(), nextName(login));
        login.findViewById(R.id.tv_login_activity_forget_password).performClick();
        assertEquals(ForgetPasswordActivity.class.getName(), nextName(login));
        // The forgotten-password link leaves the login open, while register and code login close
        // it.
        assertFalse(login.isFinishing());
        login.findViewById(R.id.tv_user_compile).performClick();
        Intent register = next(login);
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        // The IS_MY value given to the login is passed on to register.
        assertTrue(register.getBooleanExtra(LoginActivity_OptionalPwd.IS_MY, false));
        assertTrue(login.isFinishing());
        LoginActivity_OptionalPwd again = login(false);
        again.findViewById(R.id.tv_login_activity_code_login).performClick();
        assertEquals(LoginCodeActivity.class.getName(), nextName(again));
        assertTrue(again.isFinishing());
    }

    @Test
    public void qqSignInNeedsTheAgreementThenClosesTheLogin() {
        LoginActivity_OptionalPwd login = login(false);
        // Without consent, QQ sign-in stops at the agreement toast.
        login.findViewById(R.id.iv_login_activity_qq).performClick();
        assertEquals("请同意《小童园丁版使用协议》", ShadowToast.getTextOfLatestToast());
        // The QQ user carries an openid; the request goes out with type QQ, and the USER reply
        // stores token t-7.
        UMShareAPI.users.put(SHARE_MEDIA.QQ, Collections.singletonMap("openid", "qq-1"));
        server.answer(P + "third_login", LoginCodeTest.USER);
        login.findViewById(R.id.tv_hint).performClick();
        login.findViewById(R.id.iv_login_activity_qq).performClick();
        Idle.until(login::isFinishing);
        assertEquals("QQ", server.requests(P + "third_login").get(0).form.get("type"));
        assertEquals("t-7", MySPreferences.getStringData("token"));
    }

    @Test
    public void theVivoChannelHidesThirdPartySignIn() {
        // The channel is read from the app's meta-data, so it is written into the package info
        // Robolectric keeps before screens open; metaData may be null, hence the new Bundle.
        ApplicationInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).applicationInfo;
        if (info.metaData == null) info.metaData = new Bundle();
        info.metaData.putString("UMENG_CHANNEL", "vivo");
        // With this channel value, the password screen hides its bottom sign-in row and the code
        // screen hides its extra-login text; each screen reads the value when it opens.
        assertEquals(View.GONE, login(false).findViewById(R.id.layout_login_bottom).getVisibility());
        assertEquals(View.GONE, open(LoginActivity.class, new Intent()).findViewById(R.id.more_login_text).getVisibility());
        // Another channel value shows the bottom row again on the next screen opened.
        info.metaData.putString("UMENG_CHANNEL", "huawei");
        assertEquals(View.VISIBLE, open(LoginActivity.class, new Intent()).findViewById(R.id.layout_login_bottom).getVisibility());
    }

    @Test
    public void registeringSendsACodeThenSignsTheNewUserIn() {
        server.answer(P + "send_register_code", "{\"msg\":\"200\",\"success\":\"\"}").answer(P + "register", LoginCodeTest.USER);
        RegisterActivity register = open(RegisterActivity.class, new Intent());
        ((EditText) register.findViewById(R.id.et_register_phone)).setText("13700002222");
        register.findViewById(R.id.tv_register_send_code).performClick();
        Idle.until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // An empty code is refused first and a short password next; neither sends a register
        // request.
        fill(register, "13700002222", "", "password1");
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        fill(register, "13700002222", "1234", "short");
        assertEquals("密码至少8位", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests(P + "register").isEmpty());
        // The password is sent as typed, and the reply signs the new user in with id 7.
        fill(register, "13700002222", "1234", "password1");
        Idle.until(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("password1", server.requests(P + "register").get(0).form.get("password"));
        assertEquals(7L, MySPreferences.getLong("userId"));
    }

    @Test
    public void forgottenPasswordIsResetWithoutSigningIn() {
        server.answer(P + "forget_password", "{\"msg\":\"200\",\"success\":\"\"}");
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class, new Intent());
        // The reset form applies the same phone check, so a number starting with 2 is refused.
        fill(forget, "23700002222", "1234", "password2");
        assertEquals("您输入的手机号格式不正确", ShadowToast.getTextOfLatestToast());
        fill(forget, "13700002222", "1234", "password2");
        Idle.until(forget::isFinishing);
        assertEquals("密码已重置，请登录", ShadowToast.getTextOfLatestToast());
        // A successful reset closes the screen without storing a session.
        assertFalse(MySPreferences.getBoolean("login"));
    }
}

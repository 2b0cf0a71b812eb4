/*
 * Opens the code-login screen with the IS_MY flag set and drives its fields and buttons by id.
 * Canned replies answer sending a code, signing in with it and third-party sign-in. Each sign-in
 * is checked by the screen finishing and the session values saved in preferences. Each refusal is
 * checked by its toast and nothing stored. USER is the success reply reused by the other login
 * tests, so id 7 and token t-7 show up there too.
 */
package com.drabedex.app.teacher.login;

import static org.junit.Assert.*;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.*;

import com.drabedex.app.teacher.*;
import com.drabedex.app.teacher.server.ServerStandIn;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.*;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** The code-login screen: send a code, sign in with it, its links and the WeChat / QQ sign-in. */
public class LoginCodeTest extends ScreenTestBase {
    private static final String SEND = "/school-app-1/send_login_code", LOGIN = "/school-app-1/code_login", THIRD = "/school-app-1/third_login";
    /**
     * msg "200" with the user object in success is the reply shape every sign-in path here
     * accepts.
     */
    static final String USER = "{\"msg\":\"200\",\"success\":{\"userId\":7,\"userName\":\"李老师\","
            + "\"mobile\":\"13900001111\",\"token\":\"t-7\",\"messageCount\":0}}";
    private LoginActivity screen;

    @Before
    public void setUp() {
        screen = open(LoginActivity.class, new Intent().putExtra(LoginActivity.IS_MY, true));
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
    }

    @Test
    public void sendsTheCodeThenSignsInWithIt() {
        // answer returns the server, so replies for both paths are set in one chain.
        server.answer(SEND, "{\"msg\":\"200\",\"success\":\"\"}").answer(LOGIN, USER);
        type(R.id.et_login_activity_phone_number, "13900001111");
        click(R.id.tv_login_activity_send_code);
        Idle.until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13900001111", server.requests(SEND).get(0).form.get("mobile"));
        // tv_hint toggles agreement consent; sending a code worked before it, but signing in needs
        // it.
        click(R.id.tv_hint);
        type(R.id.et_login_activity_password, "4321");
        click(R.id.tv_login_activity_login);
        Idle.until(screen::isFinishing);
        assertEquals("4321", server.requests(LOGIN).get(0).form.get("code"));
        assertTrue(MySPreferences.getBoolean("login"));
        assertEquals(7L, MySPreferences.getLong("userId"));
        assertEquals("t-7", MySPreferences.getStringData("token"));
    }

    @Test
    public void checksComeBeforeAnyRequestAndARefusalShowsTheServersWord() {
        type(R.id.et_login_activity_phone_number, "13900001111");
        type(R.id.et_login_activity_password, "4321");
        click(R.id.tv_login_activity_login);
        // Without consent, login stops at the agreement toast before the number or code are looked
        // at.
        assertEquals("请同意《小童园丁版使用协议》", ShadowToast.getTextOfLatestToast());
        click(R.id.tv_hint);
        // A six-digit number fails the format check, so no code request is sent.
        type(R.id.et_login_activity_phone_number, "139000");
        click(R.id.tv_login_activity_send_code);
        assertEquals("账号格式不正确", ShadowToast.getTextOfLatestToast());
        type(R.id.et_login_activity_phone_number, "13900001111");
        type(R.id.et_login_activity_password, "");
        click(R.id.tv_login_activity_login);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        // None of the refused attempts reached the server.
        assertTrue(server.requests.isEmpty());
        // On msg "500" the text in success becomes the toast, the screen stays open and nothing is
        // stored.
        server.answer(LOGIN, "{\"msg\":\"500\",\"success\":\"验证码错误\"}");
        type(R.id.et_login_activity_password, "0000");
        click(R.id.tv_login_activity_login);
        Idle.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertFalse(MySPreferences.getBoolean("login"));
    }

    @Test
    public void linksOpenTheAgreementRegisterAndPasswordLogin() {
        CharSequence hint = ((TextView) screen.findViewById(R.id.tv_hint)).getText();
        ((Spanned) hint).getSpans(0, hint.length(), ClickableSpan.class)[0].onClick(null);
        assertEquals(XTAgreementActivity.class.getName(), nextName(screen));
        click(R.id.tv_user_compile);
        assertEquals(RegisterActivity.class.getName(), nextName(screen));
        click(R.id.tv_login_activity_pwd_login);
        Intent pwd = next(screen);
        assertEquals(LoginActivity_OptionalPwd.class.getName(), pwd.getComponent().getClassName());
        assertTrue(pwd.getBooleanExtra(LoginActivity.IS_MY, false));
        // Switching to password login passes the IS_MY flag on and closes this screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void weChatSignInGoesThroughTheServerAndAFailureWarns() {
        // authError makes WeChat authorization fail, which the screen reports with the network
        // toast.
        UMShareAPI.authError = new RuntimeException("no WeChat");
        click(R.id.tv_hint);
        click(R.id.iv_login_activity_weichat);
        Idle.until(() -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        // With a WeChat user whose uid is wx-1, the screen posts type WEIXIN and that uid to
        // third_login and signs in with USER.
        UMShareAPI.users.put(SHARE_MEDIA.WEIXIN, Collections.singletonMap("uid", "wx-1"));
        server.answer(THIRD, USER);
        click(R.id.iv_login_activity_weichat);
        Idle.until(screen::isFinishing);
        ServerStandIn.Request sent = server.requests(THIRD).get(0);
        assertEquals("WEIXIN", sent.form.get("type"));
        assertEquals("wx-1", sent.form.get("uid"));
        assertTrue(MySPreferences.getBoolean("login"));
    }
}

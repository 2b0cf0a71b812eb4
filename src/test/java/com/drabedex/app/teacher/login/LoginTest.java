/*
 * Drives the password-login screen through its phone and password fields and login button, against
 * a canned reply for the login path. A success stores the returned user id, name and token in
 * preferences and closes the screen. The consent, phone and password checks run in a fixed order
 * and stop before any request. A refusal shows the server's text, and ticking the encrypt box
 * sends the password's MD5 digest instead.
 */
package com.drabedex.app.teacher.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.ScreenTestBase;
import com.drabedex.app.teacher.server.ServerStandIn;
import com.drabedex.app.teacher.utilitys.MD5Utils;
import com.drabedex.app.teacher.utilitys.MySPreferences;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends ScreenTestBase {
    private static final String LOGIN = "/school-app-1/login";
    private LoginActivity_OptionalPwd screen;

    @Before
    public void setUp() throws Exception {
        screen = Robolectric.buildActivity(LoginActivity_OptionalPwd.class).setup().get();
    }

    /**
     * Sets both fields, then taps login, so each call reruns the whole check chain.
     */
    private void login(String phone, String password) {
        ((EditText) screen.findViewById(R.id.et_login_activity_phone_number)).setText(phone);
        ((EditText) screen.findViewById(R.id.et_login_activity_password)).setText(password);
        screen.findViewById(R.id.tv_login_activity_login).performClick();
    }

    @Test
    public void passwordLoginStoresTheSessionAndCloses() {
        server.answer(LOGIN, "{\"msg\":\"200\",\"success\":{\"userId\":42,\"userName\":\"王老师\","
                + "\"mobile\":\"13812345678\",\"token\":\"t-1\",\"messageCount\":3}}");
        screen.findViewById(R.id.tv_hint).performClick();
        login("13812345678", "secret123");
        Idle.until(screen::isFinishing);
        ServerStandIn.Request sent = server.requests(LOGIN).get(0);
        assertEquals("13812345678", sent.form.get("mobile"));
        assertTrue(MySPreferences.getBoolean("login"));
        assertEquals(42L, MySPreferences.getLong("userId"));
        assertEquals("王老师", MySPreferences.getStringData("userName"));
        assertEquals("t-1", MySPreferences.getStringData("token"));
    }

    @Test
    public void checksRunInOrderBeforeAnyRequest() {
        // Consent is checked first, so even a valid number and password stop here.
        login("13812345678", "secret123");
        assertEquals("请同意《小童园丁版使用协议》", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.tv_hint).performClick();
        login("", "secret123");
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        // Ten digits fail the length check; eleven digits starting with 2 pass it but fail the
        // number-pattern check, which has its own toast.
        login("1381234567", "secret123");
        assertEquals("账号格式不正确", ShadowToast.getTextOfLatestToast());
        login("23812345678", "secret123");
        assertEquals("您输入的手机号格式不正确", ShadowToast.getTextOfLatestToast());
        // "short" has 5 characters, under the 8 required.
        login("13812345678", "short");
        assertEquals("密码至少8位", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void refusedLoginShowsTheServersWordAndEncryptedPasswordIsSent() {
        server.answer(LOGIN, "{\"msg\":\"500\",\"success\":\"密码错误\"}");
        screen.findViewById(R.id.tv_hint).performClick();
        // With the encrypt box ticked, the sent password is MD5 of the typed text.
        screen.findViewById(R.id.cb_encrypt_pwd).performClick();
        login("13812345678", "secret123");
        Idle.until(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(MD5Utils.getMD5("secret123"), server.requests(LOGIN).get(0).form.get("password"));
        assertTrue(!screen.isFinishing());
    }
}

/*
 * Drives MainActivity opened on its fourth tab under Robolectric. Login state is seeded through
 * MySPreferences before open(), and the tests then check started intents, view texts and the
 * requests the server recorded. Each test builds its own activity through open(), and tearDown
 * pauses, stops and destroys it. Replies are registered with server.answer before opening, and
 * Idle.until waits for the asynchronous profile load to reach the views. The login helper has to
 * run before open(), because the tests expect the tab to show the stored state as soon as it is
 * set up.
 */
package com.drabedex.app.teacher.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.ScreenTestBase;
import com.drabedex.app.teacher.Texts;
import com.drabedex.app.teacher.activity.MainActivity;
import com.drabedex.app.teacher.location.AllCityActivity;
import com.drabedex.app.teacher.login.LoginActivity;
import com.drabedex.app.teacher.login.RegisterActivity;
import com.drabedex.app.teacher.my.activity.MyBindPhoneActivity;
import com.drabedex.app.teacher.my.activity.MyInfoActivity;
import com.drabedex.app.teacher.my.activity.MyQrCodeActivity;
import com.drabedex.app.teacher.my.r2_0.MySchoolActivity;
import com.drabedex.app.teacher.server.ServerStandIn;
import com.drabedex.app.teacher.ui.report.CreateReportActivity;
import com.drabedex.app.teacher.utilitys.MySPreferences;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The "me" tab inside the main screen: logged-out links, the profile card and where its rows lead. */
public class MyFragmentTest extends ScreenTestBase {
    /**
     * Once logged in, the tab calls these two paths; MY_INFO supplies the profile and AIMYDATA is
     * checked only for how userId is sent.
     */
    private static final String MY_INFO = "/school-app-1/my_info", AIMYDATA = "/school-app-1/aimydata";
    private ActivityController<MainActivity> main;

    @After
    public void tearDown() throws Exception {
        // main stays null if a test failed before open(); otherwise the activity is torn down so
        // it does not outlive its test.
        if (main != null) main.pause().stop().destroy();
    }

    private MainActivity open() {
        // setup() runs create, start and resume, and the idle call then flushes posted work so the
        // views show their initial state.
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra(MainActivity.TAG_DEFAULT_SWITHC, 3)).setup();
        ShadowLooper.idleMainLooper();
        return main.get();
    }

    private static void login(String phone) {
        MySPreferences.putBoolean("login", true);
        MySPreferences.putLong("userId", 42);
        MySPreferences.setStringData("token", "t-1");
        MySPreferences.setStringData("phone", phone);
        MySPreferences.setStringData("location", "杭州");
    }

    /**
     * Each call removes the next launch from the shadow's queue, so successive calls see
     * successive launches; it returns null when nothing was started.
     */
    private static String started(MainActivity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void loggedOutCardLeadsToLoginAndRegister() {
        MainActivity a = open();
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_not_login).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rl_have_login).getVisibility());
        a.findViewById(R.id.tv_register).performClick();
        assertEquals(RegisterActivity.class.getName(), started(a));
        // While logged out, each of these rows must lead to the login screen rather than to its
        // own destination.
        for (int id : new int[]{R.id.tv_login, R.id.authorization, R.id.ll_tomessage, R.id.ll_school2_0, R.id.scan_scan}) {
            a.findViewById(id).performClick();
            assertEquals(LoginActivity.class.getName(), started(a));
        }
        // Logged out, the profile endpoint is never called.
        assertTrue(server.requests(MY_INFO).isEmpty());
    }

    @Test
    public void loggedInCardShowsTheProfileAndBadge() {
        login("13812345678");
        server.answer(AIMYDATA, "{\"code\":200,\"data\":{\"adminLevel\":1}}");
        // The reply's mobile differs from the stored phone, so the later check shows that the
        // server's value overwrites the stored one.
        server.answer(MY_INFO, "{\"msg\":\"200\",\"success\":{\"messageCount\":3,\"userImage\":\"\",\"userName\":\"王老师\","
                + "\"vsername\":\"wang\",\"mobile\":\"13900000000\"}}");
        MainActivity a = open();
        TextView name = a.findViewById(R.id.tv_use_name);
        // The profile arrives asynchronously, so the remaining checks run only after the name text
        // has appeared.
        Idle.until(() -> name.getText().toString().equals("昵称：王老师"));
        assertEquals("账号：wang", Texts.of(a, R.id.tv_use_account));
        assertEquals("3", Texts.of(a, R.id.message_red_tag));
        assertEquals("杭州", Texts.of(a, R.id.tv_location));
        assertEquals("13900000000", MySPreferences.getStringData("phone"));
        ServerStandIn.Request info = server.requests(MY_INFO).get(0);
        // The stored long 42 is sent as the form text "42" along with the stored token.
        assertEquals("42", info.form.get("userId"));
        assertEquals("t-1", info.form.get("token"));
        ServerStandIn.Request ai = server.requests(AIMYDATA).get(0);
        // AIMYDATA must carry userId both as a header and as a query parameter.
        assertEquals("42", ai.headers.get("userId"));
        assertEquals("42", ai.query.get("userId"));
        a.findViewById(R.id.rl_have_login).performClick();
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(MyInfoActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen receives the whole profile as a JSON string under "info".
        assertTrue(edit.getStringExtra("info").contains("\"userName\":\"王老师\""));
    }

    @Test
    public void loggedInRowsOpenTheirScreens() {
        login("13812345678");
        MainActivity a = open();
        a.findViewById(R.id.authorization).performClick();
        assertEquals(MyQrCodeActivity.class.getName(), started(a));
        a.findViewById(R.id.ll_school2_0).performClick();
        assertEquals(MySchoolActivity.class.getName(), started(a));
        a.findViewById(R.id.ll_report1).performClick();
        Intent report = shadowOf(a).getNextStartedActivity();
        assertEquals(CreateReportActivity.class.getName(), report.getComponent().getClassName());
        // The report row passes content type 0; -1 is only the default used if the extra were
        // missing.
        assertEquals(0, report.getIntExtra("reportContentType", -1));
        a.findViewById(R.id.tv_location).performClick();
        Intent city = shadowOf(a).getNextStartedActivity();
        assertEquals(AllCityActivity.class.getName(), city.getComponent().getClassName());
        // Simulates the city picker returning "上海"; both the label and the stored location must
        // change.
        shadowOf(a).receiveResult(city, Activity.RESULT_OK, new Intent().putExtra("location", "上海"));
        assertEquals("上海", Texts.of(a, R.id.tv_location));
        assertEquals("上海", MySPreferences.getStringData("location"));
    }

    @Test
    public void noStoredPhoneAsksToBindOne() {
        // With an empty stored phone, opening the tab launches the bind screen with bind=1 without
        // any tap.
        login("");
        MainActivity a = open();
        Intent bind = shadowOf(a).getNextStartedActivity();
        assertEquals(MyBindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(1, bind.getIntExtra("bind", 0));
    }

    @Test
    public void expiredSessionSignsOut() {
        login("13812345678");
        // A reply with msg "316" must show the expiry toast, clear the login flag and reset the
        // stored userId to -1.
        server.answer(MY_INFO, "{\"msg\":\"316\"}");
        open();
        Idle.until(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MySPreferences.getBoolean("login"));
        assertEquals(-1L, MySPreferences.getLong("userId"));
    }
}

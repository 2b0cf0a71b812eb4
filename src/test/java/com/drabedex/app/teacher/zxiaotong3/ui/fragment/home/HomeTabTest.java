/*
 * Exercises the home tab of MainActivity against stubbed endpoints for the user's school list and
 * the school members. logIn writes the login flag, user id 42 and a token to MySPreferences;
 * AiHomeTabTest uses it too. openWithSchools adds both answers, opens the activity, and waits
 * until the member list has been requested and the name view shows a name with the suffix both
 * stub schools share. home and shown locate fragments in the activity's fragment manager. setUp
 * resets HomePresenter's static chosen school id.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.ScreenTestBase;
import com.drabedex.app.teacher.Texts;
import com.drabedex.app.teacher.activity.MainActivity;
import com.drabedex.app.teacher.login.LoginActivity;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.drabedex.app.teacher.zxiaotong3.event.HomeSwitchSchoolEvent;
import com.drabedex.app.teacher.zxiaotong3.presenter.home.HomePresenter;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.ManageCenterActivity;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.school.SchoolInfoDetailsActivity;
import com.drabedex.app.teacher.zxiaotong3.ui.fragment.aia.AiHomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;

/** The home tab as MainActivity shows it: the chosen institution, its entries and who may use them. */
public class HomeTabTest extends ScreenTestBase {
    /**
     * Endpoint paths, public so other tests can match requests against them.
     */
    public static final String SCHOOLS = "/knowledge_web/home/findMySchools", MEMBERS = "/knowledge_web/school/queryAllMember";
    /**
     * School 31 has tag 4, a school code and adminType 0. School 32 has tag 1 and no code, and the
     * switching test moves to it.
     */
    public static final String TWO_SCHOOLS = "[{\"id\":31,\"mySchoolId\":31,\"name\":\"阳光幼儿园\",\"mySchoolName\":\"阳光幼儿园\",\"tag\":4,"
            + "\"schoolCode\":\"K8Q2\",\"userRole\":0,\"adminType\":0},{\"id\":32,\"mySchoolId\":32,\"name\":\"星星幼儿园\",\"tag\":1,\"userRole\":0}]";

    @Before
    public void setUp() throws Exception {
        HomePresenter.Companion.setChooseSchoolId(-1);
    }

    /**
     * This must run before MainActivity opens. User id 42 is the value the school-list request is
     * expected to carry, and it matches the member stub's userId.
     */
    public static void logIn() {
        MySPreferences.putBoolean("login", true);
        MySPreferences.putLong("userId", 42L);
        MySPreferences.setStringData("token", "t-1");
    }

    private MainActivity open() {
        return open(MainActivity.class, null);
    }

    /**
     * Throws AssertionError instead of returning null, so a missing home tab fails right at the
     * call.
     */
    public static HomeFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof HomeFragment) return (HomeFragment) f;
        throw new AssertionError("no home tab");
    }

    /**
     * Returns the first fragment that sits in a container (id not 0), is added and is not hidden,
     * which is the tab on screen; returns null if none matches.
     */
    static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.getId() != 0 && f.isAdded() && !f.isHidden()) return f;
        return null;
    }

    private MainActivity openWithSchools(String schools) {
        logIn();
        server.answer(SCHOOLS, "{\"code\":200,\"data\":" + schools + "}");
        // The member stub puts user 42 in school 31 with aiRole 2.
        server.answer(MEMBERS, "{\"code\":200,\"data\":{\"lists\":[{\"userId\":42,\"mySchoolId\":31,\"userName\":\"王老师\",\"aiRole\":2}]}}");
        MainActivity main = open();
        // The refused-list test waits on a failure text without that suffix, so it does not use
        // this helper.
        Idle.until(() -> !server.requests(MEMBERS).isEmpty() && Texts.of(main, R.id.school_name_text_btn).endsWith("幼儿园"));
        return main;
    }

    /**
     * Logged out, the join panel shows and the entries stay hidden. Scanning leads to
     * LoginActivity, and no school list is requested.
     */
    @Test
    public void loggedOutHomeOffersToJoinAndAsksToLogIn() {
        MainActivity main = open();
        Idle.until(() -> home(main).getView().findViewById(R.id.mechanism_body).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.entry_body).getVisibility());
        main.findViewById(R.id.scan_scan_btn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.requests(SCHOOLS).isEmpty());
    }

    /**
     * The first school is shown. Its code is displayed with a prefix but copied bare. Tapping the
     * name opens details with the id as the string "31". Manage center opens with int SCHOOL_ID 31
     * and ROLE_ID 0; the -9 default proves the extra is present.
     */
    @Test
    public void certifiedSchoolShowsItsCodeAndOpensItsEntries() {
        MainActivity main = openWithSchools(TWO_SCHOOLS);
        assertEquals("42", server.requests(SCHOOLS).get(0).form.get("userId"));
        assertEquals("阳光幼儿园", Texts.of(main, R.id.school_name_text_btn));
        assertEquals("机构代码:K8Q2", Texts.of(main, R.id.school_code_text_btn));
        assertEquals(View.VISIBLE, main.findViewById(R.id.entry_body).getVisibility());
        main.findViewById(R.id.school_code_copy_btn).performClick();
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("K8Q2", clip.getPrimaryClip().getItemAt(0).getText().toString());
        main.findViewById(R.id.school_name_text_btn).performClick();
        Intent info = shadowOf(main).getNextStartedActivity();
        assertEquals(SchoolInfoDetailsActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("31", info.getStringExtra("SCHOOLID"));
        main.findViewById(R.id.manage_center).performClick();
        Intent manage = shadowOf(main).getNextStartedActivity();
        assertEquals(ManageCenterActivity.class.getName(), manage.getComponent().getClassName());
        assertEquals(31, manage.getIntExtra("SCHOOL_ID", 0));
        assertEquals(0, manage.getIntExtra("ROLE_ID", -9));
    }

    /**
     * Posting HomeSwitchSchoolEvent(32) on the default EventBus moves the home tab to tag-1 school
     * 32. The unauthenticated mark then appears, and manage center switches MainActivity to the AI
     * tab instead of starting an activity.
     */
    @Test
    public void switchingToAnUncertifiedSchoolSendsItsEntriesToTheAiTab() {
        MainActivity main = openWithSchools(TWO_SCHOOLS);
        EventBus.getDefault().post(new HomeSwitchSchoolEvent(32));
        Idle.until(() -> "星星幼儿园".equals(Texts.of(main, R.id.school_name_text_btn)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.school_unauth_btn).getVisibility());
        main.findViewById(R.id.manage_center).performClick();
        Idle.until(() -> shown(main) instanceof AiHomeFragment);
    }

    /**
     * An administrator with experienceAdmin 1 only gets the no-permission toast from the
     * attendance entry.
     */
    @Test
    public void trialAdministratorsMayNotOpenAttendance() {
        MainActivity main = openWithSchools("[{\"id\":31,\"mySchoolId\":31,\"name\":\"阳光幼儿园\",\"tag\":4,\"adminType\":0,\"experienceAdmin\":1}]");
        main.findViewById(R.id.checkwork_manage).performClick();
        assertEquals("您没有权限,无法进入!", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A code-500 answer leaves a failure placeholder in the name view, puts the server's msg in
     * error_text and shows the network-state layout.
     */
    @Test
    public void refusedSchoolListShowsTheFailure() {
        logIn();
        server.answer(SCHOOLS, "{\"code\":500,\"msg\":\"服务器维护中\"}");
        MainActivity main = open();
        Idle.until(() -> "加载失败".equals(Texts.of(main, R.id.school_name_text_btn)));
        assertEquals("服务器维护中", Texts.of(main, R.id.error_text));
        assertEquals(View.VISIBLE, main.findViewById(R.id.net_state_layout).getVisibility());
    }

    /**
     * The notice answer is registered before openWithSchools opens the screen. Two notices give
     * two adapter items and two laid-out rows, and the empty text stays hidden.
     */
    @Test
    public void twoNoticesLayOutAsTwoRows() {
        server.answer("/knowledge_web/home/findSchoolMessage", "{\"code\":200,\"data\":[{\"id\":1,\"messageContent\":\"明天放假\"},"
                + "{\"id\":2,\"messageContent\":\"周五开家长会\"}]}");
        MainActivity main = openWithSchools(TWO_SCHOOLS);
        RecyclerView notices = main.findViewById(R.id.notice_list);
        Idle.until(() -> notices.getAdapter() != null);
        assertEquals(2, notices.getAdapter().getItemCount());
        assertEquals("周五开家长会", ((TextView) Texts.row(notices, 1)).getText().toString());
        assertEquals(2, notices.getChildCount());
        assertEquals(View.GONE, main.findViewById(R.id.notice_empty_text).getVisibility());
    }
}

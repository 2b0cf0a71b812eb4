/*
 * Opens MainActivity with a scripted school list, taps the school chooser and works the
 * HomeMenuDialog it shows. With one ordinary member school, switching only explains that there is
 * nothing else to switch to. Leaving asks for confirmation, sends the exit with the school id and
 * then fetches the school list again, and creating opens CompileSchoolIFActivity for a new school
 * without a campaign. An administrator of one school is told to hand over first, while with two
 * schools leaving opens SchoolChangeOrExitActivity in exit mode without any exit request. Each tap
 * closes the menu, so the menu is shown again before the next tap.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.ScreenTestBase;
import com.drabedex.app.teacher.Texts;
import com.drabedex.app.teacher.activity.MainActivity;
import com.drabedex.app.teacher.my.r2_0.CompileSchoolIFActivity;
import com.drabedex.app.teacher.zxiaotong3.presenter.home.HomePresenter;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.school.SchoolChangeOrExitActivity;
import com.drabedex.app.teacher.zxiaotong3.ui.fragment.home.HomeTabTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The institution menu of the home header: switch, create, and leave (one school: here; several: in a list). */
public class HomeMenuDialogTest extends ScreenTestBase {
    private static final String EXIT = "/knowledge_web/school/exitSchool";
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Idle.clicksOn();
        // Clears the static chosen school so the header follows the served list.
        HomePresenter.Companion.setChooseSchoolId(-1);
    }

    @After
    public void tearDown() throws Exception {
        // Runs what the last tap posted so that it cannot spill into the next test.
        ShadowLooper.idleMainLooper();
    }

    private HomeMenuDialog menu(String schools) {
        HomeTabTest.logIn();
        server.answer(HomeTabTest.SCHOOLS, "{\"code\":200,\"data\":" + schools + "}");
        main = open(MainActivity.class, null);
        // Waits until the header shows a school name, which marks the school list as loaded.
        Idle.until(() -> Texts.of(main, R.id.school_name_text_btn).endsWith("幼儿园"));
        main.findViewById(R.id.choose_school_btn).performClick();
        HomeMenuDialog menu = HomeTabTest.home(main).homeMenuDialog;
        assertTrue(menu.isShowing());
        return menu;
    }

    private static void tap(HomeMenuDialog menu, int id) {
        // Runs pending main-thread work first, such as showing the menu, before the tap.
        ShadowLooper.idleMainLooper();
        menu.getContentView().findViewById(id).performClick();
        // Every menu action is expected to close the menu.
        assertFalse(menu.isShowing());
    }

    @Test
    public void withOneSchoolThereIsNothingToSwitchAndLeavingAsksThenRefreshesHome() {
        server.answer(EXIT, "{\"code\":200}");
        // userRole 0 here and 1 in the next test decide whether leaving is allowed.
        HomeMenuDialog menu = menu("[{\"id\":31,\"mySchoolId\":31,\"name\":\"阳光幼儿园\",\"tag\":4,\"userRole\":0}]");
        tap(menu, R.id.change_school_btn);
        assertEquals("您目前只加入了一个机构，暂无机构可切换哦~", Texts.of(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tips_content));
        // The menu is shown again by hand because the tap closed it.
        menu.showAtLocation(main.getWindow().getDecorView(), 0, 0, 0);
        tap(menu, R.id.exit_school_btn);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("退出将默认从机构成员表中移除，且不会在接收此机构消息！确定退出吗？", Texts.of(confirm.getWindow().getDecorView(), R.id.tips_content));
        confirm.findViewById(R.id.tips_ok_btn).performClick();
        // A second school-list request shows that the home screen refreshed after the exit.
        Idle.until(() -> server.requests(HomeTabTest.SCHOOLS).size() == 2);
        assertEquals("31", server.requests(EXIT).get(0).form.get("mySchoolId"));
        menu.showAtLocation(main.getWindow().getDecorView(), 0, 0, 0);
        tap(menu, R.id.create_school_btn);
        Intent create = shadowOf(main).getNextStartedActivity();
        assertEquals(CompileSchoolIFActivity.class.getName(), create.getComponent().getClassName());
        // The getters' defaults are the opposite of the expected values, so a missing extra fails
        // the check.
        assertTrue(create.getBooleanExtra("NEWLY_CREATE", false));
        assertFalse(create.getBooleanExtra("PUBLISH_CAMPAIGN", true));
    }

    @Test
    public void anAdministratorOfOneSchoolCannotLeaveAndSeveralSchoolsOpenTheList() {
        HomeMenuDialog menu = menu("[{\"id\":31,\"mySchoolId\":31,\"name\":\"阳光幼儿园\",\"tag\":4,\"userRole\":1}]");
        tap(menu, R.id.exit_school_btn);
        assertEquals("您目前为机构管理员，需移交管理员身份才可退出机构！", Texts.of(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tips_content));
        // Closes the first main screen before opening another one with two schools.
        closeAll();
        menu = menu(HomeTabTest.TWO_SCHOOLS);
        tap(menu, R.id.exit_school_btn);
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(SchoolChangeOrExitActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(SchoolChangeOrExitActivity.Companion.getMODE_EXIT(), list.getIntExtra("MODE", -1));
        // No exit request was sent in either case: the administrator is stopped, and the
        // multi-school case only opens the list.
        assertTrue(server.requests(EXIT).isEmpty());
    }
}

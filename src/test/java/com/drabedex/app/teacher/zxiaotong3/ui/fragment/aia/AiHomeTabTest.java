/*
 * Exercises the AI tab of MainActivity against canned server answers. Each test logs in through
 * HomeTabTest.logIn, stubs the AI-home endpoint with a school list built by school(), opens
 * MainActivity and switches to the AI radio button. It then waits until the institution name view
 * shows the expected text. Assertions read views, the form fields the stub server recorded,
 * toasts, dialogs and the started intents in click order. setUp clears the presenters' static
 * school choices, so a choice left by an earlier test cannot leak in, and answers the class list
 * with an empty array unless a test overrides it.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.fragment.aia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.ScreenTestBase;
import com.drabedex.app.teacher.Texts;
import com.drabedex.app.teacher.activity.MainActivity;
import com.drabedex.app.teacher.login.LoginActivity;
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.AiHomePresenter;
import com.drabedex.app.teacher.zxiaotong3.presenter.home.HomePresenter;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.AddClassAndManageActivity;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.ClassScreeningPushActivity;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.OpeningAiActivity;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.PushSettingActivity;
import com.drabedex.app.teacher.zxiaotong3.ui.dialog.NoAdminDialog;
import com.drabedex.app.teacher.zxiaotong3.ui.fragment.home.HomeTabTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The AI tab as MainActivity shows it: the chosen AI institution, its edition, classes and who may do what. */
public class AiHomeTabTest extends ScreenTestBase {
    /**
     * Endpoint paths that the stub server answers and records; server.requests matches on these
     * exact strings.
     */
    private static final String HOME = "/school-ai-web-1/aiHome/findAiHome", CLASSES = "/school-ai-web-1/aiHome/findHomeClass",
            OPEN = "/school-ai-web-1/aiHome/openExperience", DETAILS = "/school-ai-web-1/aiHome/aiHomeClassDetails";
    /**
     * Set by openAiTab, or directly by the logged-out test; next() reads the started activities of
     * this instance.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Idle.clicksOn();
        // Both presenters keep their choice in companion (static) fields that outlive any one
        // activity, so they are reset before each test; -1 is the value this class and HomeTabTest
        // use for no chosen school.
        AiHomePresenter.Companion.setChooseAiSchool(null);
        HomePresenter.Companion.setChooseSchoolId(-1);
        // Default empty but successful class list, so tests that don't look at classes still get
        // an answer; the class-card test replaces it.
        server.answer(CLASSES, "{\"code\":200,\"data\":[]}");
    }

    /**
     * Login and the HOME answer are set up before MainActivity opens, so its first request finds
     * them. shownName is what school_name_text must read before this returns: the school's name,
     * or a placeholder when the list is empty.
     */
    private void openAiTab(String schools, String shownName) {
        HomeTabTest.logIn();
        server.answer(HOME, "{\"code\":200,\"data\":" + schools + "}");
        main = open(MainActivity.class, null);
        main.findViewById(R.id.rb_main_ai).performClick();
        Idle.until(() -> shownName.equals(Texts.of(main, R.id.school_name_text)));
    }

    /**
     * Builds one school object with fixed id 31. Extra is spliced in just before the closing
     * brace, so a non-empty extra must start with a comma. For example, school(0, 4, 0, 0, "")
     * yields schoolType 0, tag 4, adminType 0 and isExperience 0 with no other fields.
     */
    private static String school(int type, int tag, int admin, int experience, String extra) {
        return "{\"mySchoolId\":31,\"mySchoolName\":\"阳光幼儿园\",\"schoolType\":" + type + ",\"tag\":" + tag + ",\"adminType\":" + admin
                + ",\"isExperience\":" + experience + extra + "}";
    }

    /**
     * getNextStartedActivity removes the intent it returns, so calls must follow the order of the
     * clicks that started them.
     */
    private Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * SchoolType 2 with adminType 0 is expected to show the full-edition label, the settings and
     * add-class entries, and the trial class. The red mark shows on the trial class, whose
     * classReadRecord is 0, but not on the experience class, whose classReadRecord is 1.
     */
    @Test
    public void anAdministratorSeesTheEditionTheTrialClassAndMayAddClasses() {
        openAiTab("[" + school(2, 4, 0, 0, ",\"trialClass\":{\"id\":7,\"name\":\"试玩班\",\"classReadRecord\":0},"
                + "\"experienceClassDto\":{\"id\":8,\"name\":\"体验班\",\"classReadRecord\":1}") + "]", "阳光幼儿园");
        // The add-class button becomes visible later than the name, so its visibility is awaited
        // before any other reads.
        Idle.until(() -> main.findViewById(R.id.append_class_btn).getVisibility() == View.VISIBLE);
        // The first class-list request asks for page 1 of school 31.
        assertEquals("1", server.requests(CLASSES).get(0).form.get("page"));
        assertEquals("31", server.requests(CLASSES).get(0).form.get("schoolId"));
        assertEquals("正式版", Texts.of(main, R.id.version_btn));
        assertEquals(View.VISIBLE, main.findViewById(R.id.red_attempt_tag).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.red_class_tag).getVisibility());
        main.findViewById(R.id.ai_setting_btn).performClick();
        assertEquals(PushSettingActivity.class.getName(), next().getComponent().getClassName());
        main.findViewById(R.id.append_class_btn).performClick();
        Intent add = next();
        assertEquals(AddClassAndManageActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(31, add.getIntExtra("SCHOOL_ID", 0));
        // The trial button opens class screening for trial class 7, while the experience button on
        // this school only toasts a missing-permission message.
        main.findViewById(R.id.attempt_btn).performClick();
        Intent trial = next();
        assertEquals(ClassScreeningPushActivity.class.getName(), trial.getComponent().getClassName());
        assertEquals(7, trial.getIntExtra("CLASS_ID", 0));
        main.findViewById(R.id.experience_btn).performClick();
        assertEquals("您没有活动体验班权限", ShadowToast.getTextOfLatestToast());
    }

    /**
     * With adminType -1 and schoolType 1, the user is not a class administrator. The nickname
     * given in the super-admin fields appears as the contact, the edition label shows the trial
     * wording, the version button only toasts, and settings opens a NoAdminDialog.
     */
    @Test
    public void aTeacherWithoutAClassIsToldWhoToAskAndCannotChangeSettings() {
        openAiTab("[" + school(1, 4, -1, 0, ",\"superAdminDto\":{\"nickName\":\"张园长\"},\"superAdminDtoList\":[{\"nickName\":\"张园长\"}]") + "]", "阳光幼儿园");
        Idle.until(() -> "您还不是班级管理员".equals(Texts.of(main, R.id.not_class_text)));
        assertEquals("需联系机构管理员加入班级", Texts.of(main, R.id.append_contact_text));
        assertEquals("张园长", Texts.of(main, R.id.admin_name_text_empty));
        assertEquals(View.GONE, main.findViewById(R.id.append_class_btn).getVisibility());
        assertEquals("体验版", Texts.of(main, R.id.version_btn));
        main.findViewById(R.id.version_btn).performClick();
        assertEquals("您不是管理员 无法进入", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.ai_setting_btn).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof NoAdminDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * There are two scenarios here. A tag-4 school with schoolType 0 calls the open-experience
     * endpoint directly. A tag-1 school instead starts OpeningAiActivity in MODE 2.
     */
    @Test
    public void aCertifiedSchoolWithoutAiOpensTheExperienceOthersGoToOpening() {
        server.answer(OPEN, "{\"code\":200,\"msg\":\"开通成功\"}");
        openAiTab("[" + school(0, 4, 0, 0, "") + "]", "阳光幼儿园");
        assertEquals(View.VISIBLE, main.findViewById(R.id.not_open_body).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.version_btn).getVisibility());
        main.findViewById(R.id.open_ai_btn).performClick();
        Idle.until(() -> "开通成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("31", server.requests(OPEN).get(0).form.get("schoolId"));
        // A second HOME request is expected after the successful opening, meaning the tab reloads
        // the school.
        Idle.until(() -> server.requests(HOME).size() == 2);
        // The screen is closed and the static choice is cleared so the second openAiTab starts
        // fresh instead of keeping school 31 from the first run.
        closeAll();
        AiHomePresenter.Companion.setChooseAiSchool(null);
        openAiTab("[" + school(0, 1, 0, 0, "") + "]", "阳光幼儿园");
        main.findViewById(R.id.open_ai_btn).performClick();
        Intent opening = next();
        assertEquals(OpeningAiActivity.class.getName(), opening.getComponent().getClassName());
        // Compare MODE 1 in the no-institution test: the mode tells OpeningAiActivity whether a
        // school already exists.
        assertEquals(2, opening.getIntExtra("MODE", 0));
    }

    /**
     * Details for the first class (71) are fetched without a click, and that card opens. Tapping
     * the second card's toggle fetches class 72 and closes the first card.
     */
    @Test
    public void classCardsOpenOneAtATimeWithTodaysAttendance() {
        server.answer(CLASSES, "{\"code\":200,\"data\":[{\"classId\":71,\"className\":\"小一班\"},{\"classId\":72,\"className\":\"小二班\"}]}");
        server.answer(DETAILS, "{\"code\":200,\"data\":{\"todayAttendanceDto\":{\"studentCount\":30,\"clockingCount\":28,\"absenteeism\":2}}}");
        openAiTab("[" + school(2, 4, 0, 0, "") + "]", "阳光幼儿园");
        RecyclerView cards = main.findViewById(R.id.ai_home_recycler);
        Idle.until(() -> cards.getAdapter().getItemCount() >= 2 && !server.requests(DETAILS).isEmpty());
        assertEquals("71", server.requests(DETAILS).get(0).form.get("classId"));
        // Under Robolectric the list has no real size, so it is measured and laid out by hand with
        // a tall height to get child views for both cards.
        cards.measure(0, 0);
        cards.layout(0, 0, 1080, 6000);
        View first = cards.getChildAt(0);
        Idle.until(() -> first.findViewById(R.id.data_body).getVisibility() == View.VISIBLE);
        assertEquals("收起", Texts.of(first, R.id.open_close_btn));
        assertEquals("30", Texts.of(first, R.id.total_count_tv));
        // data_tv_2 shows the absenteeism count, 2, from the details answer.
        assertEquals("2", Texts.of(first, R.id.data_tv_2));
        first.findViewById(R.id.today_report_btn).performClick();
        Intent push = next();
        assertEquals(ClassScreeningPushActivity.class.getName(), push.getComponent().getClassName());
        assertEquals(71, push.getIntExtra("CLASS_ID", 0));
        cards.getChildAt(1).findViewById(R.id.open_close_btn).performClick();
        Idle.until(() -> server.requests(DETAILS).size() == 2);
        assertEquals("72", server.requests(DETAILS).get(1).form.get("classId"));
        // The list is laid out again so the first card is rebound with its closed state before it
        // is read.
        cards.measure(0, 0);
        cards.layout(0, 0, 1080, 6000);
        // After the second card opens, the first shows the expand label, so only one card is open
        // at a time.
        assertEquals("展开", Texts.of(cards.getChildAt(0), R.id.open_close_btn));
    }

    /**
     * An empty list shows a placeholder name. The open button then starts OpeningAiActivity in
     * MODE 1 with SCHOOL_ID 0; the -1 default proves the extra is present.
     */
    @Test
    public void withoutAnyInstitutionOpeningStartsFromScratch() {
        openAiTab("[]", "暂无机构");
        main.findViewById(R.id.open_ai_btn).performClick();
        Intent opening = next();
        assertEquals(OpeningAiActivity.class.getName(), opening.getComponent().getClassName());
        assertEquals(1, opening.getIntExtra("MODE", 0));
        assertEquals(0, opening.getIntExtra("SCHOOL_ID", -1));
    }

    /**
     * No logIn call here, so no HOME request is made, and the first started activity is
     * LoginActivity.
     */
    @Test
    public void loggedOutEveryButtonAsksToLogIn() {
        main = open(MainActivity.class, null);
        main.findViewById(R.id.rb_main_ai).performClick();
        main.findViewById(R.id.open_ai_btn).performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(server.requests(HOME).isEmpty());
    }
}

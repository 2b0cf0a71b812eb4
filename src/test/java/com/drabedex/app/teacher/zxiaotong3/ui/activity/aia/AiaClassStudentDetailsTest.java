/*
 * Opens the student list of class 4 (school 8), answered with one student, and checks the list
 * request and the add and edit launches. A second test posts AddStudentEvent while the screen is
 * paused and expects a reload on resume. For a chosen home school with camera status 0, that
 * reload shows an AI-camera guide dialog on the first add only. HomePresenter's static school list
 * is shared state: the second test fills it and tearDown clears it, so later tests do not see that
 * school.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia;

import static org.junit.Assert.*;

import android.app.*;
import android.content.Intent;
import android.view.*;
import android.widget.*;

import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.R;

import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.drabedex.app.teacher.zxiaotong3.event.AddStudentEvent;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HomeSchoolEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.ClassManagerShouResponse;
import com.drabedex.app.teacher.zxiaotong3.presenter.home.HomePresenter;
import com.umeng.analytics.MobclickAgent;
import de.greenrobot.event.EventBus;

import org.junit.*;
import org.robolectric.shadows.*;

/** A class's students, adding more, and the AI-camera suggestion after an add. */
public class AiaClassStudentDetailsTest extends ScreenTest {
    private static final String STUDENTS = A + "getStudents";
    private AiaClassStudentDetailsActivity screen;

    @Before
    public void setUp() throws Exception {
        server.answer(STUDENTS, "{\"code\":200,\"data\":[{\"id\":9,\"childName\":\"小红\",\"cardId\":\"2021-05-06\"}]}");
        ClassManagerShouResponse.DataBean.ListBean cls = new ClassManagerShouResponse.DataBean.ListBean(4, "大一");
        cls.setSchoolId(8);
        screen = open(AiaClassStudentDetailsActivity.class, new Intent().putExtra("CLASSMANAGERSHOU_INTENT", cls));
        // Waits for the student's name, so the list load has finished.
        waitText(screen, "小红");
    }

    @After
    public void tearDown() throws Exception {
        HomePresenter.Companion.getHomeSchoolsEntity().clear();
    }

    @Test
    public void listsTheStudentsAndOpensAddAndEdit() {
        // The title is the class name with a fixed suffix.
        assertEquals("大一班级", text(screen, R.id.recruit_tv_title));
        assertEquals("4", server.requests(STUDENTS).get(0).form.get("classId"));
        screen.findViewById(R.id.add_student_btn).performClick();
        Intent add = opened(AiaAddStudentClassInformationActivity.class);
        // Adding opens the add screen with no student extra; tapping a name passes the student,
        // which puts it in edit mode.
        assertTrue(add.getSerializableExtra("STUDENTLISTBEANENTITY_INTNET") == null);
        tap(screen, "小红");
        Intent edit = opened(AiaAddStudentClassInformationActivity.class);
        assertTrue(edit.getSerializableExtra("STUDENTLISTBEANENTITY_INTNET") != null);
    }

    @Test
    public void afterAnAddTheReloadSuggestsTheAiCameraOnce() {
        MySPreferences.putLong("userId", 42L);
        HomeSchoolEntity school = new HomeSchoolEntity();
        school.setChoose(true);
        school.setMySchoolId(8);
        school.setMySchoolName("阳光幼儿园");
        school.setCameraStatus(0);
        // The screen reads this static list; the school is chosen, has id 8 and has camera status
        // 0.
        HomePresenter.Companion.getHomeSchoolsEntity().add(school);
        controller(screen).pause();
        // The event is posted while the screen is paused, and the reload is expected once it
        // resumes.
        EventBus.getDefault().post(new AddStudentEvent());
        controller(screen).resume();
        // Gives the screen window focus before waiting for the dialog.
        focus(screen);
        // Two requests are the first load plus the reload after the add.
        Idle.until(() -> server.requests(STUDENTS).size() == 2 && dialog() != null
                && dialog().findViewById(R.id.guide_content) != null);
        Dialog guide = dialog();
        assertEquals("学员添加成功！ 快去试试AI随意拍功能吧！", text(guide, R.id.guide_content));
        guide.findViewById(R.id.guide_cancel_btn).performClick();
        Intent welcome = opened(WelcomeSecondActivity.class);
        // The guide's cancel button opens WelcomeSecondActivity with school 8 and records the
        // FIND_CLICK_16 analytics event.
        assertEquals(8, welcome.getIntExtra(WelcomeSecondActivity.SCHOOL_ID, 0));
        assertTrue(MobclickAgent.reported.contains("FIND_CLICK_16"));
        controller(screen).pause();
        EventBus.getDefault().post(new AddStudentEvent());
        controller(screen).resume();
        // A second add reloads again, for three requests in all.
        Idle.until(() -> server.requests(STUDENTS).size() == 3);
        ShadowLooper.idleMainLooper();
        int guides = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(R.id.guide_content) != null) guides++;
        // Only one guide dialog was ever shown, so the suggestion is not repeated.
        assertEquals(1, guides);
    }
}

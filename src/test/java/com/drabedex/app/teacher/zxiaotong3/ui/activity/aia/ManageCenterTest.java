/*
 * Checks the class management centre. open builds one answer with a single class, an experience
 * class with its QR image and one admin, and a trial class, then starts the screen for a given
 * role. With role 0 and experienceAdmin 1, each row button and header control opens its screen and
 * reports its analytics event. With role 2 and experienceAdmin 0, the header controls only show a
 * no-rights toast, and adding a class shows a one-button dialog. The last two tests check the
 * empty list and that an AddStudentEvent reloads the list once without duplicate rows.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.Texts;
import com.drabedex.app.teacher.server.ServerStandIn;

import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.drabedex.app.teacher.zxiaotong3.event.AddStudentEvent;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.ClassManagerShouResponse;
import com.drabedex.app.teacher.zxiaotong3.presenter.ai.AddClassManagerPresenter;
import com.umeng.analytics.MobclickAgent;
import de.greenrobot.event.EventBus;

import org.junit.*;
import org.robolectric.shadows.*;

/** The class management centre: class rows, the experience/trial header with its rights, adding a class by role. */
public class ManageCenterTest extends ScreenTest {
    private static final String CLASSES = A + "queryAllClasses";
    /**
     * Class 4, the only ordinary row; its id and name are checked in the intents it opens.
     */
    private static final String CLASS = "{\"id\":4,\"className\":\"大一班\",\"schoolId\":8}";
    private ManageCenterActivity screen;

    @Before
    public void setUp() throws Exception {
        MySPreferences.putLong("userId", 42L);
    }

    /**
     * The experience class has id 30 and the trial class has id 31. The rights tests vary only
     * role and experienceAdmin.
     */
    private void open(int role, int experienceAdmin) {
        server.answer(CLASSES, "{\"code\":200,\"data\":{\"pageInfo\":{\"pages\":1,\"list\":[" + CLASS + "]},\"experienceAdmin\":" + experienceAdmin
                + ",\"activityAiClass\":{\"aiClass\":{\"id\":30,\"className\":\"体验班\",\"schoolId\":8},\"weixinAppletsImg\":\"http://127.0.0.1:1/qr.png\","
                + "\"aiAdmins\":[{\"sysUserId\":77,\"schoolId\":8,\"name\":\"王老师\"}]},\"trialClass\":{\"id\":31,\"className\":\"试用班\",\"schoolId\":8}}}");
        screen = open(ManageCenterActivity.class, new Intent().putExtra("SCHOOL_ID", 8).putExtra("ROLE_ID", role));
        waitText(screen, "大一班");
    }

    /**
     * Taps the view and returns the intent of the screen it must open.
     */
    private Intent go(View v, Class<?> c) {
        v.performClick();
        return opened(c);
    }

    @Test
    public void rowsAndHeaderLeadToTheirScreens() {
        open(0, 1);
        assertEquals("42", server.requests(CLASSES).get(0).form.get("userId"));
        View row = ((RecyclerView) screen.findViewById(R.id.rv_classes)).findViewHolderForAdapterPosition(0).itemView;
        // The row's three buttons open the student details, the timetable and the service screens,
        // reporting FIND_CLICK_4, 5 and 6.
        Intent students = go(row.findViewById(R.id.ll_manage), AiaClassStudentDetailsActivity.class);
        assertEquals(4, ((ClassManagerShouResponse.DataBean.ListBean) students.getSerializableExtra("CLASSMANAGERSHOU_INTENT")).getId());
        assertEquals("大一班", go(row.findViewById(R.id.ll_school_timetable), AiaCurriculumSettingActivity.class).getStringExtra("INTENT_CLASS_NAME"));
        go(row.findViewById(R.id.ll_opening_service), AiaServiceOpenDetailsActivity.class);
        assertTrue(MobclickAgent.reported.containsAll(java.util.List.of("FIND_CLICK_4", "FIND_CLICK_5", "FIND_CLICK_6")));

        assertEquals("体验班", text(screen, R.id.living_class_name));
        assertEquals("试用班", text(screen, R.id.try_class_name));
        // Admin management opens for experience class 30 in UN_DELETE mode.
        Intent admins = go(screen.findViewById(R.id.ll_add_administrator), AiaClassManagerActivity.class);
        assertEquals(30, admins.getIntExtra("CLASS_ID", 0));
        assertEquals(AddClassManagerPresenter.Companion.DeleteMode.UN_DELETE, admins.getSerializableExtra("DELETE_MODE"));
        assertEquals("http://127.0.0.1:1/qr.png", go(screen.findViewById(R.id.iv_qr_code), QRCodeActivity.class).getStringExtra("IMG"));
        go(screen.findViewById(R.id.ll_experience_manage), TryExperienceClassStudentDetailsActivity.class);
        go(((RecyclerView) screen.findViewById(R.id.living_admins_list)).getChildAt(0), AgenciesMembersDetailActivity.class);
        // Adding a class passes school 8 and reports FIND_CLICK_7.
        assertEquals(8, go(screen.findViewById(R.id.add_class_manager_btn), AddClassAndManageActivity.class).getIntExtra("SCHOOL_ID", 0));
        assertTrue(MobclickAgent.reported.contains("FIND_CLICK_7"));
    }

    @Test
    public void withoutRightsTheHeaderAndAddingAreRefused() {
        open(2, 0);
        for (int id : new int[]{R.id.ll_trial_classes_manage, R.id.ll_add_administrator, R.id.iv_qr_code}) {
            // Toasts are reset each time so an earlier toast cannot satisfy the next control's
            // check.
            ShadowToast.reset();
            screen.findViewById(id).performClick();
            assertEquals("您没有权限,无法进入!", ShadowToast.getTextOfLatestToast());
        }
        screen.findViewById(R.id.add_class_manager_btn).performClick();
        Dialog tip = dialog();
        assertEquals("需要超级管理员权限", text(tip, R.id.tips_content));
        // The rights dialog shows only its OK button.
        assertEquals(View.GONE, tip.findViewById(R.id.tips_cancel_btn).getVisibility());
    }

    @Test
    public void noClassesShowTheEmptyPage() {
        // Zero pages and an empty list show the empty page instead of rows.
        server.answer(CLASSES, "{\"code\":200,\"data\":{\"pageInfo\":{\"pages\":0,\"list\":[]}}}");
        screen = open(ManageCenterActivity.class, new Intent().putExtra("SCHOOL_ID", 8).putExtra("ROLE_ID", 0));
        waitText(screen, "暂无班级");
    }

    @Test
    public void addingAStudentReloadsTheClassesOnce() throws Exception {
        open(0, 1);
        // Posting on the default bus makes the screen query the classes again.
        EventBus.getDefault().post(new AddStudentEvent());
        Idle.until(() -> server.requests(CLASSES).size() >= 2);
        // The pause gives any extra query time to arrive before the counts are checked.
        Thread.sleep(300);
        waitText(screen, "大一班");
        RecyclerView rows = screen.findViewById(R.id.rv_classes);
        Texts.row(rows, 0);
        int shown = 0;
        // Counts the drawn rows showing the class name. One means the reload replaced the list
        // instead of appending to it.
        for (int i = 0; i < rows.getChildCount(); i++) if (find(rows.getChildAt(i), "大一班") != null) shown++;
        assertEquals(2, server.requests(CLASSES).size());
        assertEquals(1, shown);
    }
}

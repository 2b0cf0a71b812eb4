/*
 * Robolectric tests for AbnormalChildrenActivity, which shows one child's photos in three tabs, an
 * all tab and two emotion tabs for this data. Each tab is an AIaCampusPhotoFragment loading from
 * findStudentEmotionImg, so one opening makes three photo requests. setUp answers that endpoint
 * with two photos. Each test opens the screen for student 5 through its starter, which launches it
 * for a result, and then drives selection mode, sending, deleting, saving, and moving to the next
 * child. Chosen photos are collected in the EmotionSecurityManager singleton, and the next child
 * is looked up in the static studentListBeans list, which tearDown resets.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.*;

import android.app.*;
import android.content.*;
import android.view.*;
import android.widget.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.shadows.*;
import androidx.fragment.app.Fragment;
import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.ScreenTestBase;
import com.drabedex.app.teacher.Texts;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.StudentListBean;
import com.drabedex.app.teacher.zxiaotong3.ui.fragment.aia.AIaCampusPhotoFragment;
import com.drabedex.app.teacher.zxiaotong3.weiget.EmotionSecurityManager;
import com.google.android.material.tabs.TabLayout;

/** A child's emotion-alert photos by tab, choosing, deleting, sending and the next child. */
public class AbnormalChildrenTest extends ScreenTestBase {
    private static final String PHOTOS = "/school-ai-web-1/aia/findStudentEmotionImg", DELETE = "/school-ai-web-1/aia/delStudentImg";
    /**
     * JUnit builds a new test instance for each test, so every test gets its own fresh host.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    @Before
    public void setUp() throws Exception {
        // The image URLs point at port 1 on localhost; the failed-save test expects saving from
        // them to fail.
        server.answer(PHOTOS, "{\"code\":200,\"data\":[{\"id\":101,\"emotion\":6,\"imgUrl\":\"http://127.0.0.1:1/a.jpg\"},"
                + "{\"id\":102,\"emotion\":4,\"imgUrl\":\"http://127.0.0.1:1/b.jpg\"}]}");
    }

    @After
    public void tearDown() throws Exception {
        // The next button reads this static field, so it is reset to keep one test's list out of
        // the next.
        AbnormalChildrenActivity.studentListBeans = null;
    }

    private static StudentListBean student(int id, String name) {
        StudentListBean s = new StudentListBean();
        s.setId(id);
        s.setStudentName(name);
        s.setViewDate("2026-12-01");
        return s;
    }

    private AbnormalChildrenActivity open(Intent intent) {
        return open(AbnormalChildrenActivity.class, intent);
    }

    private AbnormalChildrenActivity open() {
        AbnormalChildrenActivity.startActivity(host, student(5, "小明"), "大一班");
        // Popping the launch here leaves the host's queue empty for the next starter call.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(AbnormalChildrenActivity.RESULT_CODE, started.requestCode);
        return open(started.intent);
    }

    /**
     * Finds the all-photos fragment (mode 0) among the tab fragments and returns its row at the
     * given position, or null until that row is drawn.
     */
    private static View photo(AbnormalChildrenActivity screen, int position) {
        AIaCampusPhotoFragment all = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f instanceof AIaCampusPhotoFragment && ((AIaCampusPhotoFragment) f).getMode() == 0) all = (AIaCampusPhotoFragment) f;
        return Texts.row(all.requireView().findViewById(R.id.photo_list), position);
    }

    /** ButterKnife lets one click through per frame. */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling after the click runs the work the click posted and lets the next click through.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void choosingPhotosThenDeletingReloadsEveryTab() {
        server.answer(DELETE, "{\"code\":200}");
        AbnormalChildrenActivity screen = open();
        assertEquals("小明", ((TextView) screen.findViewById(R.id.name)).getText().toString());
        assertEquals("大一班", ((TextView) screen.findViewById(R.id.class_name_text)).getText().toString());
        TabLayout tabs = screen.findViewById(R.id.aisystem_tablayout);
        assertEquals(Arrays.asList("全部", "恐惧", "生气"), Arrays.asList(tabs.getTabAt(0).getText().toString(),
                tabs.getTabAt(1).getText().toString(), tabs.getTabAt(2).getText().toString()));
        // Three requests, one per tab, and the second photo drawn in the all tab, mean every tab
        // has loaded.
        Idle.until(() -> server.requests(PHOTOS).size() == 3 && photo(screen, 1) != null);
        assertEquals("5", server.requests(PHOTOS).get(0).form.get("studentId"));

        // Deleting with nothing chosen only toasts.
        click(screen, R.id.aia_safe_delete_btn);
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        // Selection mode turns the button into a cancel button and shows a check box on each
        // photo.
        click(screen, R.id.selection_btn);
        assertEquals("取消", ((TextView) screen.findViewById(R.id.selection_btn)).getText().toString());
        assertEquals(View.VISIBLE, photo(screen, 0).findViewById(R.id.check_btn).getVisibility());
        photo(screen, 0).performClick();
        Idle.until(() -> EmotionSecurityManager.getInstance().getPushEntityChooseAll().size() == 1);
        click(screen, R.id.send_p_btn);
        Intent send = shadowOf(screen).getNextStartedActivity();
        assertEquals(WillSendImageActivity.class.getName(), send.getComponent().getClassName());
        // Delete sends the chosen ids as a comma-terminated list, so photo 101 alone goes as
        // "101,". Every tab then reloads, which brings the photo requests to six, and the choice
        // is emptied.
        click(screen, R.id.aia_safe_delete_btn);
        Idle.until(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && server.requests(PHOTOS).size() == 6);
        assertEquals("101,", server.requests(DELETE).get(0).form.get("ids"));
        assertTrue(EmotionSecurityManager.getInstance().getPushEntityChooseAll().isEmpty());
    }

    @Test
    public void nextOpensTheFollowingChildOrSaysThereIsNone() {
        AbnormalChildrenActivity last = open();
        last.findViewById(R.id.next_btn).performClick();
        // studentListBeans holds no list here, so next can only toast that there is no following
        // student.
        assertEquals("没有下一名学生", ShadowToast.getTextOfLatestToast());
        AbnormalChildrenActivity.startActivity(host, student(5, "小明"), "大一班");
        Intent first = shadowOf(host).getNextStartedActivity();
        // Set before the screen opens; student 5 is found in the list and student 6 follows it, so
        // next finishes this screen and starts one for the second student.
        AbnormalChildrenActivity.studentListBeans = Arrays.asList(student(5, "小明"), student(6, "小红"));
        AbnormalChildrenActivity screen = open(first);
        click(screen, R.id.next_btn);
        assertTrue(screen.isFinishing());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("小红", ((StudentListBean) next.getSerializableExtra(AbnormalChildrenActivity.STUDENT_INFO)).getStudentName());
    }

    @Test
    public void aFailedSaveIsNotReportedAsAllSaved() throws Exception {
        AbnormalChildrenActivity screen = open();
        Idle.until(() -> server.requests(PHOTOS).size() == 3 && photo(screen, 1) != null);
        click(screen, R.id.selection_btn);
        photo(screen, 0).performClick();
        Idle.until(() -> EmotionSecurityManager.getInstance().getPushEntityChooseAll().size() == 1);
        click(screen, R.id.download_aia_safe_btn);
        // The single chosen photo is reported as photo 1 failing to save.
        Idle.until(() -> ShadowToast.showedToast("第1张图片保存失败"));
        // Waiting and idling again gives any later summary toast time to appear before asserting
        // that it never did.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertFalse(ShadowToast.showedToast("全部保存成功"));
    }
}

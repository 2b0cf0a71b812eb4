/*
 * Drives the add and edit student screen through its checks, face matching and saving against
 * canned replies on A-prefixed paths. Add mode is opened with a class only (id 4, school 8); edit
 * mode also carries a StudentListBeanEntity and an edit mode value. fillAddForm enters a name and
 * a birthday three years back, assigns a real JPEG to the screen's phoneFile and answers TURNSTILE
 * with true. The checkFace reply picks the branch: a found student is offered in a dialog and then
 * joined to the class, while null data leads to saveStudent. Both branches finish and open
 * AddOrUpdateCuratorActivity. Edit mode sends no checkFace and saves the kept side photo URLs.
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
import com.drabedex.app.teacher.server.ServerStandIn;

import android.graphics.Bitmap;
import android.os.Looper;
import com.drabedex.app.teacher.ui.curator.AddOrUpdateCuratorActivity;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.StudentListBeanEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.ClassManagerShouResponse;
import com.drabedex.app.teacher.zxiaotong3.presenter.ai.AddStudentClassInformationPresenter;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Calendar;

import org.junit.*;
import org.robolectric.shadows.*;

/** Adding a student (checks, face match, save), the invite tip, and editing or removing one. */
public class AiaAddStudentClassInformationTest extends ScreenTest {
    private static final String TURNSTILE = AI + "classset/hasTurnstile";
    private AiaAddStudentClassInformationActivity screen;

    @Before
    public void setUp() throws Exception {
        // Off by default, so the invite tip dialog does not come up first in tests that are not
        // about it; the first test turns it on.
        MySPreferences.putBoolean("show_invite_parent_to_add_student_tips", false);
    }

    private static ClassManagerShouResponse.DataBean.ListBean cls() {
        // Class id 4 becomes classId in requests and the CLASS_ID extra, and the name appears in
        // the screen titles.
        ClassManagerShouResponse.DataBean.ListBean b = new ClassManagerShouResponse.DataBean.ListBean(4, "大一");
        // School 8 is sent as the schoolId part of checkFace.
        b.setSchoolId(8);
        return b;
    }

    private static File photo() throws Exception {
        File f = File.createTempFile("face", ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A 40 by 40 bitmap compressed to JPEG gives a real, decodable image file.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    private void click(int id) {
        // Advances the main looper clock by 600 ms before each click, so work the screen scheduled
        // runs first and consecutive clicks are spaced apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        screen.findViewById(id).performClick();
    }

    private void birthday(int yearsAgo, int month, int day) {
        click(R.id.tv_choose_birthday);
        Dialog d = dialog();
        ((NumberPicker) d.findViewById(R.id.time_first)).setValue(Calendar.getInstance().get(Calendar.YEAR) - yearsAgo);
        ((NumberPicker) d.findViewById(R.id.time_second)).setValue(month);
        ((NumberPicker) d.findViewById(R.id.time_third)).setValue(day);
        d.findViewById(R.id.time_ok).performClick();
    }

    private void fillAddForm() throws Exception {
        screen = open(AiaAddStudentClassInformationActivity.class, new Intent().putExtra("CLASSMANAGERSHOU_INTENT", cls()));
        ((EditText) screen.findViewById(R.id.student_name)).setText("小红");
        birthday(3, 5, 6);
        // Set directly, so no camera or picker is involved.
        screen.phoneFile = photo();
        server.answer(TURNSTILE, "{\"code\":200,\"data\":true}");
    }

    @Test
    public void tipOnceThenChecksRunInOrderBeforeAnyRequest() {
        MySPreferences.putBoolean("show_invite_parent_to_add_student_tips", true);
        screen = open(AiaAddStudentClassInformationActivity.class, new Intent().putExtra("CLASSMANAGERSHOU_INTENT", cls()));
        Dialog tip = dialog();
        tip.findViewById(R.id.cb_not_alert_again).performClick();
        // Ticking "don't alert again" and confirming stores false under the same key, as asserted
        // next.
        tip.findViewById(R.id.btn_ok).performClick();
        assertFalse(MySPreferences.getBoolean("show_invite_parent_to_add_student_tips", true));
        assertEquals("添加大一班级学生", text(screen, R.id.title_name_text));
        // The checks run in order: name, then birthday, then photo, each with its own toast.
        click(R.id.compelte_btn);
        assertEquals("请填写学生名称", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.student_name)).setText("小红");
        click(R.id.compelte_btn);
        assertEquals("请选择学生生日", ShadowToast.getTextOfLatestToast());
        // The last day of the current year is expected to be refused as a future date, with a
        // toast.
        birthday(0, 12, 31);
        assertEquals(screen.getString(R.string.can_not_choose_future_time_as_student_birthday), ShadowToast.getTextOfLatestToast());
        birthday(3, 5, 6);
        // The chosen date is shown as year-MM-dd with zero padding, for example 05 and 06.
        assertEquals((Calendar.getInstance().get(Calendar.YEAR) - 3) + "-05-06",
                text(screen, R.id.tv_choose_birthday));
        click(R.id.compelte_btn);
        assertEquals("请选择学生照片", ShadowToast.getTextOfLatestToast());
        // No request goes out until all three checks pass.
        assertTrue(server.requests.isEmpty());
        click(R.id.tv_invite_parent);
        // The invite button passes the class id as the string extra "4".
        assertEquals("4", next().getStringExtra("CLASS_ID"));
    }

    @Test
    public void aFaceOfTheSchoolIsOfferedAndJoinsTheClass() throws Exception {
        fillAddForm();
        // A match returns an existing student, id 77, which the dialog offers.
        server.answer(A + "checkFace", "{\"code\":200,\"data\":{\"id\":77,\"childName\":\"小红\"}}");
        server.answer(A + "joinClass", "{\"code\":200,\"data\":{\"id\":77,\"childName\":\"小红\"}}");
        click(R.id.compelte_btn);
        // Waits until the dialog showing the matched student, with its OK button, is up.
        Idle.until(() -> dialog().findViewById(R.id.baby_ok_btn) != null);
        Dialog baby = dialog();
        assertEquals("小红", text(baby, R.id.baby_name));
        baby.findViewById(R.id.baby_ok_btn).performClick();
        Idle.until(screen::isFinishing);
        ServerStandIn.Request join = server.requests(A + "joinClass").get(0);
        assertEquals("4", join.form.get("classId"));
        assertEquals("77", join.form.get("studentId"));
        // checkFace is a multipart request, with the school id among its parts.
        assertEquals("8", server.requests(A + "checkFace").get(0).parts.get("schoolId"));
        opened(AddOrUpdateCuratorActivity.class);
    }

    @Test
    public void aNewFaceIsSavedAndWithATurnstileGuardiansAreAskedFor() throws Exception {
        fillAddForm();
        // Null data means no face matched, so the student is saved as new.
        server.answer(A + "checkFace", "{\"code\":200,\"data\":null}");
        server.answer(A + "saveStudent", "{\"code\":200,\"data\":{\"id\":90,\"childName\":\"小红\"}}");
        click(R.id.compelte_btn);
        Idle.until(screen::isFinishing);
        ServerStandIn.Request save = server.requests(A + "saveStudent").get(0);
        assertEquals("小红", save.parts.get("childName"));
        assertEquals("4", save.parts.get("classId"));
        // The birthday is sent in the cardId part.
        assertEquals((Calendar.getInstance().get(Calendar.YEAR) - 3) + "-05-06", save.parts.get("cardId"));
        // Add mode sends no id part; edit mode sends the student's id.
        assertFalse(save.parts.containsKey("id"));
        Intent guardians = opened(AddOrUpdateCuratorActivity.class);
        // The guardian screen gets the new id from the save reply, as the string "90".
        assertEquals("90", guardians.getStringExtra(AddOrUpdateCuratorActivity.STUDENT_ID));
    }

    private void openEdit() throws Exception {
        StudentListBeanEntity s = new StudentListBeanEntity();
        s.setId(9);
        s.setChildName("小红");
        s.setCardId("2021-05-06");
        // The image URL is a local path to a real JPEG, and findStudentImg answers with one side
        // photo URL.
        s.setImgUrl(photo().getAbsolutePath());
        server.answer(A + "findStudentImg", "{\"code\":200,\"data\":[\"http://127.0.0.1:1/side.jpg\"]}");
        screen = open(AiaAddStudentClassInformationActivity.class, new Intent().putExtra("CLASSMANAGERSHOU_INTENT", cls())
                .putExtra("STUDENTLISTBEANENTITY_INTNET", s)
                .putExtra("EDITMODE_INTNET", AddStudentClassInformationPresenter.EditMode.EDITMODE_NOMAL));
    }

    @Test
    public void editingSavesTheStudentWithItsKeptPhotos() throws Exception {
        openEdit();
        assertEquals("2021-05-06", text(screen, R.id.tv_choose_birthday));
        assertEquals("大一班学生信息", text(screen, R.id.title_name_text));
        // Waits until the screen has loaded the existing photo into phoneFile and has requested
        // the side images, so saving has both.
        Idle.until(() -> screen.phoneFile != null && !server.requests(A + "findStudentImg").isEmpty());
        server.answer(TURNSTILE, "{\"code\":200,\"data\":false}");
        server.answer(A + "saveStudent", "{\"code\":200}");
        click(R.id.compelte_btn);
        Idle.until(screen::isFinishing);
        ServerStandIn.Request save = server.requests(A + "saveStudent").get(0);
        // Edit mode sends the student id 9 and keeps the stored birthday.
        assertEquals("9", save.parts.get("id"));
        assertEquals("2021-05-06", save.parts.get("cardId"));
        // The side URL from findStudentImg is sent back as sideUrls.
        assertEquals("http://127.0.0.1:1/side.jpg", save.parts.get("sideUrls"));
        assertTrue(server.requests(A + "checkFace").isEmpty());
    }

    @Test
    public void removingAsksThenDeletesTheStudentFromTheClass() throws Exception {
        openEdit();
        server.answer(A + "deleteStudent", "{\"code\":200}");
        click(R.id.sava_remove_btn);
        Dialog ask = dialog();
        // The confirm prompt ends with the student's name.
        assertTrue(text(ask, R.id.prompt_content).endsWith("是否确认要从班级移除学生小红?"));
        ask.findViewById(R.id.prompt_ok_btn).performClick();
        Idle.until(screen::isFinishing);
        // After confirming, deleteStudent is sent with studentId 9, then the screen toasts and
        // finishes.
        assertEquals("9", server.requests(A + "deleteStudent").get(0).form.get("studentId"));
        assertEquals("移除成功", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Opens the administrator screen for class 4 of school 8 with two admins (ids 31 and 32) and a
 * school teacher list in which one teacher is already an admin and one is not. It then tests the
 * add dialog, deleting admins and deleting the class. setUp waits for both loads, so each test
 * starts with both lists in place. Deleting works in edit mode, entered through tv_compile, and
 * always passes a confirm dialog whose text depends on what is ticked.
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

import com.drabedex.app.teacher.zxiaotong3.presenter.ai.AddClassManagerPresenter;

import org.junit.*;
import org.robolectric.shadows.*;

/** A class with its administrators: adding some, deleting some, deleting the class. */
public class AiaClassManagerTest extends ScreenTest {
    private AiaClassManagerActivity screen;

    @Before
    public void setUp() throws Exception {
        server.answer(A + "getclassAdmin", "{\"code\":200,\"data\":{\"aiClass\":{\"id\":4,\"className\":\"大一班\"},\"list\":["
                + "{\"id\":31,\"name\":\"王老师\",\"phone\":\"13800000001\"},{\"id\":32,\"name\":\"李老师\",\"phone\":\"13800000002\"}]}}");
        // Teacher 1 has the same name and phone as admin 31; teacher 2 is new.
        server.answer(A + "getUserByschool", "{\"code\":200,\"data\":[{\"id\":1,\"name\":\"王老师\",\"phoneNumber\":\"13800000001\"},"
                + "{\"id\":2,\"name\":\"赵老师\",\"phoneNumber\":\"13800000003\"}]}");
        // UN_DELETE mode is the mode under which the class_bianji view is checked to be GONE.
        screen = open(AiaClassManagerActivity.class, new Intent().putExtra("CLASS_ID", 4).putExtra("SCHOOL_ID", 8)
                .putExtra("DELETE_MODE", AddClassManagerPresenter.Companion.DeleteMode.UN_DELETE));
        waitText(screen, "李老师");
        Idle.until(() -> !server.requests(A + "getUserByschool").isEmpty());
        // Runs pending main-thread work so the list rows are bound before the tests read them.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Clicks the button and returns the dialog it shows.
     */
    private Dialog confirm(int button) {
        click(screen.findViewById(button));
        return dialog();
    }

    @Test
    public void showsTheClassAndAddsOnlyNewlyPickedTeachers() {
        assertEquals("大一班", text(screen, R.id.className));
        assertEquals(View.GONE, screen.findViewById(R.id.class_bianji).getVisibility());
        assertEquals("4", server.requests(A + "getclassAdmin").get(0).form.get("classId"));
        server.answer(A + "getAddManager", "{\"code\":200}");
        Dialog pick = confirm(R.id.addClassBtn);
        RecyclerView teachers = pick.findViewById(R.id.admin_list);
        ShadowLooper.idleMainLooper();
        // The teacher who is already an admin shows as ticked; ticking row 1 adds the new one.
        assertTrue(((CheckBox) teachers.getChildAt(0).findViewById(R.id.admin_check)).isChecked());
        teachers.getChildAt(1).findViewById(R.id.admin_check).performClick();
        pick.findViewById(R.id.admin_ok_btn).performClick();
        Idle.until(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        ServerStandIn.Request add = server.requests(A + "getAddManager").get(0);
        // Only the newly picked teacher is sent, as a JSON array of name and phone; the existing
        // admin is not sent again.
        assertEquals("[{\"name\":\"赵老师\",\"phone\":\"13800000003\"}]", add.form.get("admins"));
        assertEquals("8", add.form.get("schoolId"));
    }

    @Test
    public void deletesTheTickedAdministratorsAfterAsking() {
        click(screen.findViewById(R.id.tv_compile));
        // tv_compile switches to edit mode, and its label changes.
        assertEquals("完成", text(screen, R.id.tv_compile));
        click(screen.findViewById(R.id.deleteBtn));
        // Deleting with nothing ticked gives a toast and no dialog.
        assertEquals("请选择要删除的对象", ShadowToast.getTextOfLatestToast());
        RecyclerView admins = screen.findViewById(R.id.addclassrycle);
        ShadowLooper.idleMainLooper();
        admins.getChildAt(1).findViewById(R.id.check_btn).performClick();
        Dialog ask = confirm(R.id.deleteBtn);
        // A single ticked admin is named in the prompt with its position 2 in the list, its name
        // and its phone.
        assertEquals("是否确认删除管理员2 ( 姓名：李老师   手机号：13800000002 )  ？",
                text(ask, R.id.prompt_content));
        ((CheckBox) screen.findViewById(R.id.button_quanxuan)).setChecked(true);
        ask = confirm(R.id.deleteBtn);
        // With select-all ticked, the prompt gives the count instead.
        assertEquals("是否确认将这2个管理员删除？", text(ask, R.id.prompt_content));
        server.answer(A + "deleteManage", "{\"code\":200}");
        ask.findViewById(R.id.prompt_ok_btn).performClick();
        Idle.until(() -> !server.requests(A + "deleteManage").isEmpty());
        // The ids of both admins are joined with commas in list order.
        assertEquals("31,32", server.requests(A + "deleteManage").get(0).form.get("ids"));
    }

    @Test
    public void deletingTheClassClosesWithOk() {
        click(screen.findViewById(R.id.tv_compile));
        ((CheckBox) screen.findViewById(R.id.button_class_xuan)).setChecked(true);
        Dialog ask = confirm(R.id.deleteBtn);
        assertEquals("删除班级后整个班级和管理员均会消失，是否确认删除？", text(ask, R.id.prompt_content));
        server.answer(A + "delClass", "{\"code\":200}");
        ask.findViewById(R.id.prompt_ok_btn).performClick();
        Idle.until(screen::isFinishing);
        // Deleting the class finishes with RESULT_OK after sending delClass for class 4.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("4", server.requests(A + "delClass").get(0).form.get("classId"));
    }
}

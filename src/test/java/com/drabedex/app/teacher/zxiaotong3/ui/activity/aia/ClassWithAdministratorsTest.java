/*
 * Checks the add-class screen in one linear flow. A name is required before anything is sent.
 * Teachers loaded for the school are picked in a dialog. The create request carries the school,
 * the name and only the picked admins. The screen then finishes and opens the new class's student
 * details with the id from the server.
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

import com.drabedex.app.teacher.zxiaotong3.module.bean.response.ClassManagerShouResponse;

import org.junit.*;
import org.robolectric.shadows.*;

/** Creating a class with administrators picked from the school's teachers. */
public class ClassWithAdministratorsTest extends ScreenTest {
    
    @Test
    public void nameIsRequiredThenTheClassIsCreatedWithThePickedTeachers() {
        // Two teachers are offered but only the second is picked, so the request and the screen
        // must leave out the first.
        server.answer(A + "getUserByschool", "{\"code\":200,\"data\":[{\"id\":1,\"name\":\"王老师\",\"phoneNumber\":\"13800000001\"},"
                + "{\"id\":2,\"name\":\"赵老师\",\"phoneNumber\":\"13800000003\"}]}");
        server.answer(A + "getClassAddManager", "{\"code\":200,\"data\":{\"id\":12,\"className\":\"大三班\",\"schoolId\":8}}");
        ClassWithAdministratorsActivity screen = open(ClassWithAdministratorsActivity.class, new Intent().putExtra("SCHOOLID", 8));
        Idle.until(() -> !server.requests(A + "getUserByschool").isEmpty());
        // Runs the main looper so the teacher answer reaches the dialog's list before it is
        // opened.
        ShadowLooper.idleMainLooper();
        // Tapping create with an empty name only shows a toast.
        screen.findViewById(R.id.add_class_btn).performClick();
        assertEquals("请填写班级名称", ShadowToast.getTextOfLatestToast());

        ((ViewGroup) screen.findViewById(R.id.status_bar)).getChildAt(2).performClick();
        Dialog pick = dialog();
        ShadowLooper.idleMainLooper();
        ((RecyclerView) pick.findViewById(R.id.admin_list)).getChildAt(1).findViewById(R.id.admin_check).performClick();
        pick.findViewById(R.id.admin_ok_btn).performClick();
        waitText(screen, "赵老师");
        ((EditText) screen.findViewById(R.id.class_name_edittext)).setText("大三班");
        screen.findViewById(R.id.add_class_btn).performClick();
        Idle.until(screen::isFinishing);
        ServerStandIn.Request sent = server.requests(A + "getClassAddManager").get(0);
        assertEquals("8", sent.form.get("schoolId"));
        assertEquals("大三班", sent.form.get("className"));
        // Admins go as a JSON array of name and phone, without the id, and hold only the picked
        // teacher.
        assertEquals("[{\"name\":\"赵老师\",\"phone\":\"13800000003\"}]", sent.form.get("admins"));
        Intent students = opened(AiaClassStudentDetailsActivity.class);
        // Id 12 comes from the create answer, not from the form.
        assertEquals(12, ((ClassManagerShouResponse.DataBean.ListBean) students.getSerializableExtra("CLASSMANAGERSHOU_INTENT")).getId());
        assertTrue(find(screen, "王老师") == null);
    }
}

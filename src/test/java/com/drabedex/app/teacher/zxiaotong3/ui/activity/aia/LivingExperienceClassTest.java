/*
 * Checks the experience class screen, which loads sign-ups for class 6 and shows the children of
 * its current activity. A pushed child's push button opens the notes with activity, student and
 * date, while an unpushed one only shows a toast. The QR button passes the class name and image,
 * and choosing another activity queries again with that activity and the same date. With no
 * activities, the screen shows a hint and a button to publish one.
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

import com.drabedex.app.teacher.zxiaotong3.ui.activity.action.AiPublishActionActivity;

import org.junit.*;
import org.robolectric.shadows.*;

/** An experience class's sign-ups per activity: notes of a pushed child, the QR code, switching activity, none yet. */
public class LivingExperienceClassTest extends ScreenTest {
    private static final String STUDENTS = A + "findExperienceStudent";
    private LivingExperienceClassActivity screen;

    @After
    public void forgetDays() {
        // Clears the chooser's static dates that the screen may set, so later tests start clean.
        com.drabedex.app.teacher.zxiaotong3.weiget.ActivityDateTimeChooseView.setDates(null);
    }

    private void open() {
        screen = open(LivingExperienceClassActivity.class, new Intent().putExtra("CLASS_ID", 6).putExtra("SCHOOL_ID", 8));
        // Waits only for the request to be sent; callers still wait for the text to be drawn.
        Idle.until(() -> !server.requests(STUDENTS).isEmpty());
    }

    @Test
    public void pushedChildOpensItsNotesAndActivitiesCanBeSwitched() {
        // Activity 21 comes first and is shown as current; "time" is the selected date. 小红 has
        // pushStatus 1 and 小明 has 0.
        server.answer(STUDENTS, "{\"code\":200,\"data\":{\"className\":\"体验班\",\"weixinAppletsImg\":\"http://127.0.0.1:1/qr.png\","
                + "\"time\":\"2026-12-10\",\"days\":[\"2026-12-09\",\"2026-12-10\"],"
                + "\"activityActivities\":[{\"id\":21,\"activityName\":\"亲子运动会\"},{\"id\":22,\"activityName\":\"绘画节\"}],"
                + "\"activityJoinStudentVos\":[{\"studentId\":5,\"studentName\":\"小红\",\"activityName\":\"亲子运动会\",\"pushStatus\":1},"
                + "{\"studentId\":6,\"studentName\":\"小明\",\"activityName\":\"亲子运动会\",\"pushStatus\":0}]}}");
        open();
        waitText(screen, "小明");
        assertEquals("6", server.requests(STUDENTS).get(0).form.get("classId"));
        assertEquals("亲子运动会", text(screen, R.id.activity_name));
        RecyclerView rows = screen.findViewById(R.id.re_push_list);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_push).performClick();
        Intent notes = opened(LivingExperienceNotesActivity.class);
        // ACTIVITY_ID is the current activity's id and DATE is the answer's "time", not the last
        // entry of "days".
        assertEquals(21, notes.getIntExtra("ACTIVITY_ID", 0));
        assertEquals(5, notes.getIntExtra("STUDENT_ID", 0));
        assertEquals("2026-12-10", notes.getStringExtra("DATE"));
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_push).performClick();
        // pushStatus 0 opens nothing and only shows the not-started toast.
        assertEquals("活动尚未开始", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.sq_code_button).performClick();
        Intent qr = opened(QRCodeActivity.class);
        assertEquals("体验班", qr.getStringExtra("CLASS_NAME"));
        assertEquals("http://127.0.0.1:1/qr.png", qr.getStringExtra("IMG"));

        screen.findViewById(R.id.activity_choose).performClick();
        // The option is found by its name inside the dialog's content view.
        find(screen.getChooseActivityDialog().getContentView(), "绘画节").performClick();
        Idle.until(() -> server.requests(STUDENTS).size() == 2);
        // The new query carries the chosen activity's id and keeps the date from the first answer.
        assertEquals("22", server.requests(STUDENTS).get(1).form.get("activityId"));
        assertEquals("2026-12-10", server.requests(STUDENTS).get(1).form.get("date"));
        assertEquals("绘画节", text(screen, R.id.activity_name));
    }

    @Test
    public void withoutActivitiesItOffersToPublishOne() {
        server.answer(STUDENTS, "{\"code\":200,\"data\":{\"className\":\"体验班\",\"activityActivities\":[],\"activityJoinStudentVos\":[]}}");
        open();
        waitText(screen, "暂无数据，快去“发布AI+活动”吧！");
        assertEquals("暂无活动", text(screen, R.id.activity_name));
        screen.findViewById(R.id.tv_publishActivity).performClick();
        Intent publish = opened(AiPublishActionActivity.class);
        // The publish screen is asked to open with request id -1.
        assertEquals(-1, publish.getIntExtra("RESULT_ADD_ACTIVITY_REQUEST_ID", 0));
    }
}

/*
 * Walks a safety alert from the school list to one child's alert photos and on into the photo
 * viewer, reusing each started intent to open the next screen so its extras pass through
 * unchanged. Separate tests cover empty answers on both lists and a viewer entry with no student
 * name.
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

import java.util.List;

import org.junit.*;
import org.robolectric.shadows.*;

/** A school's safety alerts, one child's alert photos, and the photo viewer. */
public class SafeWarningTest extends ScreenTest {
    private static final String SAFE = A + "findSchoolSafe", FEAR = A + "getAllFearEmoticon";

    /**
     * One photo entry whose image address lies on the test server, so the viewer's download can be
     * answered.
     */
    private String photo(String id, int emotion) {
        return "{\"faceId\":\"" + id + "\",\"imgUrl\":\"" + server.base() + "/" + id + ".jpg\",\"emotion\":" + emotion
                + ",\"className\":\"大一班\",\"imgTime\":\"2026-12-01 09:30:00\"}";
    }

    @Test
    public void schoolAlertOpensTheChildsPhotosAndAPhotoOpensTheViewer() {
        server.answer(SAFE, "{\"code\":200,\"data\":[{\"classId\":3,\"className\":\"大一班\",\"faceId\":\"f9\","
                + "\"studentName\":\"小明\",\"content\":\"表情异常\",\"createTime\":\"2026-12-01\"}]}");
        SchoolSafeActivity school = open(SchoolSafeActivity.class, new Intent().putExtra("SCHOOL_ID", 8));
        // The row joins the student name, the class in full-width brackets and the alert content.
        waitText(school, "小明（大一班）表情异常");
        assertEquals("8", server.requests(SAFE).get(0).form.get("schoolId"));
        tap(school, "小明");
        // The captured intent opens the photo grid below, carrying the alert's class id and face
        // id.
        Intent all = opened(SafeWarningAllActivity.class);

        server.answer(FEAR, "{\"code\":200,\"data\":{\"currentPage\":1,\"totalPage\":1,\"list\":[" + photo("a", 1) + ","
                + photo("b", 3) + "]}}");
        SafeWarningAllActivity grid = open(SafeWarningAllActivity.class, all);
        RecyclerView list = grid.findViewById(R.id.clazz_pics_list);
        // Waits until both photos are bound.
        Idle.until(() -> list.findViewHolderForAdapterPosition(1) != null);
        ServerStandIn.Request sent = server.requests(FEAR).get(0);
        assertEquals("3", sent.form.get("classId"));
        assertEquals("f9", sent.form.get("faceId"));
        // Photos load from page 1.
        assertEquals("1", sent.form.get("page"));
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_pic).performClick();
        Intent look = opened(SafeWarningPictureLookActivity.class);
        // The viewer gets the tapped index and the whole list of two photos.
        assertEquals(1, look.getIntExtra("INDEX", -1));
        assertEquals(2, ((List<?>) look.getSerializableExtra("PUSHENTITY")).size());

        SafeWarningPictureLookActivity viewer = open(SafeWarningPictureLookActivity.class, look);
        ShadowLooper.idleMainLooper();
        assertEquals("小明", text(viewer, R.id.student_name_text));
        // The label is padded with spaces and the time drops its seconds.
        assertEquals("时        间：2026-12-01 09:30", text(viewer, R.id.data_time_text));
        assertEquals("大一班", text(viewer, R.id.class_name_text));
        // Index 1 is photo b, so the download fetches b.jpg.
        server.answer("/b.jpg", "jpeg");
        viewer.findViewById(R.id.download_btn).performClick();
        Idle.until(() -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        viewer.findViewById(R.id.iv_close).performClick();
        assertEquals(true, viewer.isFinishing());
    }

    @Test
    public void noAlertsAndNoPhotosShowTheEmptyPages() {
        server.answer(SAFE, "{\"code\":200,\"data\":[]}");
        SchoolSafeActivity school = open(SchoolSafeActivity.class, new Intent().putExtra("SCHOOL_ID", 8));
        // An empty alert list shows the no-alerts text.
        waitText(school, "暂无安全告警");
        server.answer(FEAR, "{\"code\":200,\"data\":{\"currentPage\":1,\"totalPage\":0,\"list\":[]}}");
        SafeWarningAllActivity grid = open(SafeWarningAllActivity.class, new Intent()
                .putExtra("CLASSID", 3));
        // With no photos the grid list is hidden.
        Idle.until(() -> grid.findViewById(R.id.clazz_pics_list).getVisibility() == View.GONE);
    }

    @Test
    public void viewerWithoutAStudentNameHidesTheDetails() {
        // A single empty photo entry with an empty name hides both the name and the emotion label.
        Intent look = new Intent().putExtra("PUSHENTITY", new java.util.ArrayList<>(List.of(
                new com.drabedex.app.teacher.zxiaotong3.module.bean.entity.PushEntity()))).putExtra("STUDENT_NAME", "");
        SafeWarningPictureLookActivity viewer = open(SafeWarningPictureLookActivity.class, look);
        assertEquals(View.GONE, viewer.findViewById(R.id.student_name_text).getVisibility());
        assertEquals(View.GONE, viewer.findViewById(R.id.emotion_type_text).getVisibility());
    }
}

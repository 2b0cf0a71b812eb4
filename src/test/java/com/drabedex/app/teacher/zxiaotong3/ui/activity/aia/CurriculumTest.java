/*
 * Covers two timetable screens. The weekly view opens on the pager page for today's weekday and
 * lists only that day's courses, ordered by start time. The edit screen for one weekday hides
 * other days and deletes a course only after a warning dialog, sending that course's id. It then
 * starts the add screen with class and week and queries again when that returns OK. Weekdays run 1
 * to 7 as getWeek gives them, and page indexes run 0 to 6.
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
import androidx.viewpager.widget.ViewPager;
import com.drabedex.app.teacher.utilitys.DateTimeFromatUtil;
import com.umeng.analytics.MobclickAgent;
import java.util.Date;
import org.junit.*;
import org.robolectric.shadows.*;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.CourseEntity;

/** A class's weekly timetable opened on today, and editing one weekday's courses. */
public class CurriculumTest extends ScreenTest {
    private static final String CURRICULUM = A + "findCurriculum";

    @Test
    public void opensOnTodaysCoursesWithTheServersClassName() {
        // Today's weekday number; the matching page index is today - 1.
        int today = DateTimeFromatUtil.getWeek(new Date());
        // Another weekday that wraps from 7 back to 1. Today 3 gives 4, and today 7 gives 1, so it
        // never equals today.
        int other = today % 7 + 1;
        // Today's two courses come out of order, with 10:00 before 08:30, to prove sorting. The
        // course on the other day must stay off today's page, and todaySetting true should make
        // the tag read "修改".
        server.answer(CURRICULUM, "{\"code\":200,\"data\":{\"className\":\"大一班\",\"todaySetting\":true,\"list\":["
                + "{\"week\":" + today + ",\"courseName\":\"美术\",\"startTime\":\"10:00\",\"endTime\":\"10:40\"},"
                + "{\"week\":" + today + ",\"courseName\":\"早操\",\"startTime\":\"08:30\",\"endTime\":\"09:00\"},"
                + "{\"week\":" + other + ",\"courseName\":\"音乐\",\"startTime\":\"09:00\",\"endTime\":\"09:30\"}]}}");
        AiaCurriculumSettingActivity screen = open(AiaCurriculumSettingActivity.class, new Intent().putExtra("INTENT_CLASSID", 4));
        waitText(screen, "美术");
        assertEquals("4", server.requests(CURRICULUM).get(0).form.get("classId"));
        // Page index is today - 1; for example, Wednesday (3) is page 2.
        assertEquals(today - 1, ((ViewPager) screen.findViewById(R.id.cu_pager)).getCurrentItem());
        // The tag's id name depends on today, so it is found through getId; it holds one child per
        // course of the day.
        ViewGroup todayTag = screen.findViewById(getId("week_tag_" + today));
        assertEquals(2, todayTag.getChildCount());
        assertTrue(find(screen, "大一班") != null);
        View page = screen.getFragments().get(today - 1).getView();
        // 早操 at 08:30 comes first even though the server sent it second.
        assertEquals("早操", ((TextView) ((RecyclerView) page.findViewById(R.id.course_list)).getChildAt(0).findViewById(R.id.course_name_text)).getText().toString());
        assertNull(find(page, "音乐"));
        assertEquals("修改", text(screen, R.id.setting_tag_text));

        // The today button opens the one-day timeline for class 4 and reports FIND_CLICK_8.
        screen.findViewById(R.id.today_setting_btn).performClick();
        Intent day = opened(AiaOneDayTimeLineActivity.class);
        assertEquals(4, day.getIntExtra("CLASS_ID", 0));
        assertTrue(MobclickAgent.reported.contains("FIND_CLICK_8"));
        ViewGroup bar = screen.findViewById(R.id.status_bar);
        bar.getChildAt(2).performClick();
        opened(PreviewTimetableActivity.class);
    }

    /**
     * Reads a generated R.id field by name. An unknown name fails the test with an AssertionError
     * instead of returning 0.
     */
    private static int getId(String name) {
        try {
            return R.id.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static final String DELETE = A + "deleteClassCurriculum";

    @Test
    public void deletesACourseAfterTheWarningAndAddsOneForTheDay() {
        // Courses 70 and 71 fall on week 3 and course 72 on week 4, which the week-3 screen must
        // hide.
        server.answer(CURRICULUM, "{\"code\":200,\"data\":{\"list\":["
                + "{\"id\":70,\"week\":3,\"courseName\":\"美术\",\"startTime\":\"10:00\",\"endTime\":\"10:40\"},"
                + "{\"id\":71,\"week\":3,\"courseName\":\"早操\",\"startTime\":\"08:30\",\"endTime\":\"09:00\"},"
                + "{\"id\":72,\"week\":4,\"courseName\":\"音乐\",\"startTime\":\"09:00\",\"endTime\":\"09:30\"}]}}");
        server.answer(DELETE, "{\"code\":200}");
        EditClassCurriculumActivity screen = open(EditClassCurriculumActivity.class, new Intent()
                .putExtra("WEEK_ID", 3).putExtra("CLASS_ID", 4).putExtra("CLASS_NAME", "大一"));
        waitText(screen, "美术");
        assertEquals("编辑大一班级课表", text(screen, R.id.tv_title));
        assertEquals("星期三", text(screen, R.id.week_text));
        assertNull(find(screen, "音乐"));
        RecyclerView list = screen.findViewById(R.id.week_list);
        // Sorted again, so row 0 is course 71, 早操, not the first one the server sent.
        assertEquals("早操", ((TextView) list.getChildAt(0).findViewById(R.id.course_name_text)).getText().toString());
        list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        // Delete first asks for confirmation; only the dialog's OK sends the request.
        Dialog warn = dialog();
        assertTrue(text(warn, R.id.tips_content).startsWith("删除后请记得及时补充"));
        warn.findViewById(R.id.tips_ok_btn).performClick();
        Idle.until(() -> find(screen, "早操") == null);
        // Id 71 shows that the deleted course is the tapped row.
        assertEquals("71", server.requests(DELETE).get(0).form.get("id"));

        click(screen.findViewById(R.id.add_btn));
        Intent add = opened(AppendCurriculumTableActivity.class);
        CourseEntity course = (CourseEntity) add.getSerializableExtra("COURSE");
        // The add screen gets a course already set to class 4 and week 3.
        assertEquals(4, course.getClassId());
        assertEquals(3, course.getWeek());
        // Returning RESULT_OK makes the screen fetch the timetable again.
        shadowOf(screen).receiveResult(add, Activity.RESULT_OK, null);
        Idle.until(() -> server.requests(CURRICULUM).size() == 2);
    }
}

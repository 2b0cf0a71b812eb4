/*
 * Drives the class screening push screen against canned server answers and checks how each student
 * row is drawn and where each tap leads. setUp stores a user id, clears the chooser's dates and
 * registers a three-student answer. open starts the screen with class id, name and mode, and waits
 * for the last name so that row() finds bound rows. The first test follows each row state to its
 * screen, then picks the previous day to force a second query. The second test seeds one chosen
 * school so the trial mode's camera button leads to the welcome screen, and tearDown empties that
 * shared list again.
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

import com.drabedex.app.teacher.utilitys.DateTimeFromatUtil;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HomeSchoolEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.StudentListBean;
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.ClassScreeningPushPresenter;
import com.drabedex.app.teacher.zxiaotong3.presenter.home.HomePresenter;
import com.drabedex.app.teacher.zxiaotong3.weiget.ActivityDateTimeChooseView;
import com.umeng.analytics.MobclickAgent;
import java.util.Calendar;

import org.junit.*;
import org.robolectric.shadows.*;

/** A class's students of the day with photo, VIP and sent state; each state leads to its own screen. */
public class ClassScreeningPushTest extends ScreenTest {
    /**
     * Path under the AI base from ScreenTest; the server keys both the canned answer and the
     * recorded requests by it.
     */
    private static final String PHIZ = AI + "phiz/queryPhizByClassId";
    private ClassScreeningPushActivity screen;

    @Before
    public void setUp() throws Exception {
        // The query sends this stored id as userId, which the first test expects as "42".
        MySPreferences.putLong("userId", 42L);
        // Clears the chooser's static dates so the screen starts on today, not on a day left by an
        // earlier test.
        ActivityDateTimeChooseView.setDates(null);
        // Each row covers one case: id 1 has a photo, userType 1 and pushWay 2; id 2 has no photo,
        // userType -1 and pushWay 1; id 3 has type 2 and no pushWay. Rows appear in this order.
        server.answer(PHIZ, "{\"code\":200,\"data\":["
                + "{\"id\":1,\"studentName\":\"小红\",\"isImg\":1,\"userType\":1,\"type\":1,\"pushWay\":2},"
                + "{\"id\":2,\"studentName\":\"小明\",\"isImg\":0,\"userType\":-1,\"type\":1,\"pushWay\":1},"
                + "{\"id\":3,\"studentName\":\"小刚\",\"isImg\":1,\"userType\":-1,\"type\":2}]}");
    }

    @After
    public void tearDown() throws Exception {
        // The school list lives on HomePresenter's companion and outlives the activity, so it must
        // be emptied after each test.
        HomePresenter.Companion.getHomeSchoolsEntity().clear();
    }

    /**
     * Waiting for "小刚", the third name, means all three rows are bound before any assertion reads
     * them.
     */
    private void open(ClassScreeningPushPresenter.Mode mode) {
        screen = open(ClassScreeningPushActivity.class, new Intent().putExtra("CLASS_ID", 4)
                .putExtra("CLASS_NAME", "大一班").putExtra("CLASS_MODE", mode));
        waitText(screen, "小刚");
    }

    private View row(int i) {
        // findViewHolderForAdapterPosition returns null for a position with no bound holder, so
        // this only works after open's wait.
        return ((RecyclerView) screen.findViewById(R.id.re_push_list)).findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void eachStateOpensItsScreenAndTheDayCanChange() {
        open(ClassScreeningPushPresenter.Mode.Nomal);
        assertTrue(find(screen, "大一班每日数据筛选推送") != null);
        ServerStandIn.Request sent = server.requests(PHIZ).get(0);
        assertEquals("42", sent.form.get("userId"));
        assertEquals("4", sent.form.get("classId"));
        // With no day chosen, dataTime is today formatted yyyy-MM-dd.
        assertEquals(DateTimeFromatUtil.toCustomTime(Calendar.getInstance().getTime(), "yyyy-MM-dd"), sent.form.get("dataTime"));
        assertEquals("有", text(row(0), R.id.photo_data));
        assertEquals("VIP", text(row(0), R.id.vip_type));
        assertEquals("无", text(row(1), R.id.photo_data));
        assertEquals("普通", text(row(1), R.id.vip_type));
        assertEquals("未发送", text(row(2), R.id.state_text));
        // In Nomal mode the camera button stays hidden; the trial test shows it.
        assertEquals(View.GONE, screen.findViewById(R.id.camera_second_btn).getVisibility());

        // Row 0 opens the sent screen, row 1 opens the notes with student id 2, and row 2 opens
        // the screening push screen with the whole student bean.
        row(0).findViewById(R.id.state_text).performClick();
        opened(AiaHasBeenSentActivity.class);
        row(1).findViewById(R.id.state_text).performClick();
        Intent notes = opened(ObservationalNotesActivity.class);
        assertEquals(2, notes.getIntExtra("STUDENT_ID", 0));
        row(2).findViewById(R.id.state_text).performClick();
        Intent screening = opened(AiaScreeningPushActivity.class);
        assertEquals("小刚", ((StudentListBean) screening.getSerializableExtra("STUDENT")).getStudentName());
        // A tap on the row body also starts a screen carrying that row's bean; only the extra is
        // checked here, not the target class.
        row(1).performClick();
        assertEquals("小明", ((StudentListBean) next().getSerializableExtra("STUDENT")).getStudentName());
        assertTrue(MobclickAgent.reported.contains("FIND_CLICK_21"));

        ((ViewGroup) screen.findViewById(R.id.layout_one_time_choose)).getChildAt(0).performClick();
        // The chooser's first child is the day before today; picking it sends a second query. For
        // example, if today is 2026-12-10, this request carries 2026-12-09.
        Idle.until(() -> server.requests(PHIZ).size() == 2);
        Calendar yesterday = Calendar.getInstance();
        // Calendar rolls over month ends, so on the 1st this gives the last day of the previous
        // month.
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        assertEquals(DateTimeFromatUtil.toCustomTime(yesterday.getTime(), "yyyy-MM-dd"), server.requests(PHIZ).get(1).form.get("dataTime"));
    }

    @Test
    public void trialClassOffersTheCameraWelcomeFirst() {
        HomeSchoolEntity school = new HomeSchoolEntity();
        school.setChoose(true);
        school.setMySchoolId(8);
        school.setMySchoolName("阳光幼儿园");
        // A chosen school with cameraStatus 0; its name must reach the welcome screen.
        school.setCameraStatus(0);
        // Cleared first because the list is shared static state.
        HomePresenter.Companion.getHomeSchoolsEntity().clear();
        HomePresenter.Companion.getHomeSchoolsEntity().add(school);
        open(ClassScreeningPushPresenter.Mode.Try_Play);
        screen.findViewById(R.id.camera_second_btn).performClick();
        Intent welcome = opened(WelcomeSecondActivity.class);
        assertEquals("阳光幼儿园", welcome.getStringExtra(WelcomeSecondActivity.SCHOOLNAME));
    }
}

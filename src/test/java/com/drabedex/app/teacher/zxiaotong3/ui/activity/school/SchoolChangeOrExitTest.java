/*
 * Tests for the list of the user's institutions, opened in either change or exit mode. open passes
 * three schools, ids 11, 12 and 13, where only 12 has role 1, and lays out the list so rows exist.
 * posted records events for the whole test and is closed in tearDown, along with a reset of the
 * static chosen-school id. In change mode a row tap posts a switch event and finishes the screen.
 * In exit mode a role 1 row gets a blocking message, and a role 0 row asks to confirm, posts the
 * exit and drops the row.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.Posted;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.ScreenTestBase;
import com.drabedex.app.teacher.Texts;
import com.drabedex.app.teacher.zxiaotong3.event.HomeEvent;
import com.drabedex.app.teacher.zxiaotong3.event.HomeSwitchSchoolEvent;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HomeSchoolEntity;
import com.drabedex.app.teacher.zxiaotong3.presenter.home.HomePresenter;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.AccessionAgenciesActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The user's institutions: switch the current one, or leave one (administrators may not). */
public class SchoolChangeOrExitTest extends ScreenTestBase {
    private static final String EXIT = "/knowledge_web/school/exitSchool";
    /**
     * Created per test instance, so each test records only its own events; tearDown closes it.
     */
    private final Posted posted = new Posted();

    @After
    public void tearDown() throws Exception {
        posted.close();
        HomePresenter.Companion.setChooseSchoolId(-1);
    }

    private static HomeSchoolEntity school(int id, String name, int role) {
        HomeSchoolEntity s = new HomeSchoolEntity();
        // id and mySchoolId get the same value, so the exit request can be checked against the
        // list's ids.
        s.setId(id);
        s.setMySchoolId(id);
        s.setName(name);
        s.setUserRole(role);
        return s;
    }

    private static SchoolChangeOrExitActivity open(int mode) {
        ArrayList<HomeSchoolEntity> list = new ArrayList<>();
        list.add(school(11, "阳光幼儿园", 0));
        list.add(school(12, "星星幼儿园", 1));
        list.add(school(13, "月亮幼儿园", 0));
        Intent intent = Texts.started(a -> SchoolChangeOrExitActivity.Companion.startActivity(a, list, mode));
        SchoolChangeOrExitActivity screen = Robolectric.buildActivity(SchoolChangeOrExitActivity.class, intent).setup().get();
        RecyclerView rows = screen.findViewById(R.id.school_append_list);
        // Without measure and layout, the RecyclerView has no child rows for row() to return.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        return screen;
    }

    private static View row(SchoolChangeOrExitActivity screen, int i) {
        // Rows are looked up by child position, which matches list order only after the layout
        // done in open.
        return ((RecyclerView) screen.findViewById(R.id.school_append_list)).getChildAt(i);
    }

    @Test
    public void tappingASchoolSwitchesToItAndTheRightButtonSearchesForMore() {
        SchoolChangeOrExitActivity screen = open(SchoolChangeOrExitActivity.Companion.getMODE_CHANGE());
        assertEquals("切换机构", Texts.bar(screen, 1).getText().toString());
        // Title bar item 2 searches for more institutions to join.
        Texts.bar(screen, 2).performClick();
        assertEquals(AccessionAgenciesActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        row(screen, 1).performClick();
        assertTrue(screen.isFinishing());
        // Row 1 is school 12, so tapping it posts a switch to 12 and closes the list.
        assertEquals(12, posted.last(HomeSwitchSchoolEvent.class).getSchoolId());
    }

    @Test
    public void leavingASchoolRemovesItAndAdministratorsAreStopped() {
        server.answer(EXIT, "{\"code\":200}");
        SchoolChangeOrExitActivity screen = open(SchoolChangeOrExitActivity.Companion.getMODE_EXIT());
        assertEquals("退出机构", Texts.bar(screen, 1).getText().toString());
        // Row 1 has role 1, so exiting it shows only the administrator message and sends no
        // request; the single exit counted later is row 0's.
        row(screen, 1).findViewById(R.id.exit_btn).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("您目前为机构管理员，需移交管理员身份才可退出机构！", Texts.of(info.getWindow().getDecorView(), R.id.tips_content));
        info.findViewById(R.id.tips_ok_btn).performClick();
        row(screen, 0).findViewById(R.id.exit_btn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("退出将默认从机构成员表中移除，且不会在接收此机构消息！确定退出吗？", Texts.of(confirm.getWindow().getDecorView(), R.id.tips_content));
        confirm.findViewById(R.id.tips_ok_btn).performClick();
        Idle.until(() -> "已退出机构".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.requests(EXIT).size());
        // School 11 is sent as mySchoolId.
        assertEquals("11", server.requests(EXIT).get(0).form.get("mySchoolId"));
        RecyclerView rows = screen.findViewById(R.id.school_append_list);
        // The list drops from 3 to 2 rows, and the chosen school becomes 12, the first one left.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals(12, HomePresenter.Companion.getChooseSchoolId());
        // Backing out posts a HomeEvent, so the home screen is told that the list changed.
        screen.onBackPressed();
        assertNotNull(posted.last(HomeEvent.class));
    }
}

/*
 * Drives MoonlightBoxFragment inside a plain AppCompatActivity under Robolectric, with canned
 * server answers for the photo-years and emotion endpoints. open() adds the fragment, sets the
 * child, refreshes, and waits until the year list and both emotion requests have gone out. The
 * tests then tap views and check texts, visibility, toasts, dialogs, started activities and the
 * fragment's exposed state. Every test calls open() once, and tearDown depends on the host it
 * sets.
 */
package com.dalbenor.app.ui.growth;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalbenor.app.event.BabyInfoEvent;
import com.dalbenor.app.ui.activity.home.YearMoonActivity;
import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.ScreenTestBase;
import com.drabedex.app.teacher.Texts;
import com.drabedex.app.teacher.Texts;
import com.drabedex.app.teacher.server.ServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** A child's "月光宝盒" as its host drives it (updateStudent, refreshData): year and month pages, the year arrows and month list, help tips and the annual albums. */
public class MoonlightBoxTest extends ScreenTestBase {
    private static final String HAVE = "/school-ai-web-1/moonbox/selectImgIsHave", EMOTION = "/school-ai-web-1/moonbox/findEmotionByType";
    /**
     * Both values come from today's calendar, so the expected year text, arrow click counts and
     * request times change with the day the tests run.
     */
    private final int year = Calendar.getInstance().get(Calendar.YEAR), month = Calendar.getInstance().get(Calendar.MONTH) + 1;
    private ActivityController<AppCompatActivity> host;
    private MoonlightBoxFragment box;

    @Before
    public void setUp() throws Exception {
        // The 2019 entry has status 1 and the 2020 entry status 0. The tests expect the first row
        // to open an album and the second to show a toast saying there are no photos.
        server.answer(HAVE, "{\"code\":200,\"data\":[{\"time\":\"2019-05-01 10:00:00\",\"status\":1},{\"time\":\"2020-05-01 10:00:00\",\"status\":0}]}");
        server.answer(EMOTION, "{\"code\":200,\"data\":{\"开心\":3}}");
    }

    @After
    public void tearDown() throws Exception {
        host.pause().stop().destroy();
    }

    private View view(int id) {
        return box.getView().findViewById(id);
    }

    private void open(boolean vip, boolean schoolVip) {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        box = MoonlightBoxFragment.Companion.newInstance();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, box).commitNow();
        box.updateStudent(new BabyInfoEvent(5, "小明", vip, schoolVip), true);
        box.refreshData();
        // The wait needs an emotion request for November of the current year with type 2 and one
        // for the current month with type 1, where %02d pads March to 03.
        Idle.until(() -> !server.requests(HAVE).isEmpty() && requested(year + "-11", "2") && requested(String.format("%d-%02d", year, month), "1"));
    }

    private boolean requested(String time, String type) {
        for (ServerStandIn.Request r : server.requests(EMOTION))
            if (time.equals(r.form.get("time")) && type.equals(r.form.get("type")) && "5".equals(r.form.get("studentId"))) return true;
        return false;
    }

    private void tapRow(int list, int position) {
        RecyclerView rv = (RecyclerView) view(list);
        // Scrolling and then idling the main looper lays the row out first, because
        // findViewHolderForAdapterPosition finds only rows that are laid out.
        rv.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void aYearWithPhotosOpensItsAlbum() {
        open(true, false);
        assertEquals(year + "年", Texts.of(box.getView(), R.id.year_text));
        assertEquals("5", server.requests(HAVE).get(0).form.get("studentId"));
        assertEquals(View.VISIBLE, view(R.id.iv_member_vip).getVisibility());
        // Album rows fill in only after the server answer arrives, so the test waits for the first
        // row's label instead of reading it at once.
        Idle.until(() -> {
            RecyclerView.ViewHolder h = ((RecyclerView) view(R.id.rv_annual_album_entries)).findViewHolderForAdapterPosition(0);
            return h != null && "2019年度".equals(((TextView) h.itemView.findViewById(R.id.tv)).getText().toString());
        });
        tapRow(R.id.rv_annual_album_entries, 1);
        Idle.until(() -> "没有照片".equals(ShadowToast.getTextOfLatestToast()));
        tapRow(R.id.rv_annual_album_entries, 0);
        Intent album = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(YearMoonActivity.class.getName(), album.getComponent().getClassName());
        assertEquals("5", album.getStringExtra("STUDENT_ID"));
        assertEquals("小明", album.getStringExtra("CHILD_NAME"));
        assertEquals("2019", album.getStringExtra("YEAR"));
    }

    @Test
    public void albumsNeedAVipChildTheSchoolsVipHidesTheBadgeAndHelpTipsShow() {
        open(false, true);
        assertEquals(View.INVISIBLE, view(R.id.iv_member_vip).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.member_vip_btn).getVisibility());
        tapRow(R.id.rv_annual_album_entries, 0);
        // A child without its own VIP gets this toast even when the school is VIP, and no album
        // screen starts.
        assertEquals("开通会员后才能查看年度相册", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host.get()).getNextStartedActivity());
        view(R.id.album_help_btn).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertEquals("普通用户，照片系统默认保存365天，请及时下载保存", Texts.of(tip.getWindow().getDecorView(), R.id.tips_content));
        assertEquals(View.GONE, tip.findViewById(R.id.tips_cancel_btn).getVisibility());
        view(R.id.moon_help_btn).performClick();
        assertEquals("仅供开通AI的幼儿园", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tips_content)).getText().toString());
    }

    @Test
    public void yearArrowsStayWithin2018AndNowAndReloadBothPages() {
        open(true, false);
        view(R.id.before_year_btn).performClick();
        assertEquals((year - 1) + "年", Texts.of(box.getView(), R.id.year_text));
        assertEquals(View.VISIBLE, view(R.id.next_year_btn).getVisibility());
        // Moving to an earlier year reloads the year page for that year's November and the month
        // page for its January.
        Idle.until(() -> requested((year - 1) + "-11", "2") && requested((year - 1) + "-01", "1"));
        assertEquals(year - 1, box.getSelectedYearAndMonth().getValue().getI1());
        // With a current year Y, the earlier click reached Y − 1, and this loop clicks Y − 1 −
        // 2018 more times, so it stops on 2018.
        for (int y = year - 1; y > 2018; y--) view(R.id.before_year_btn).performClick();
        assertEquals("2018年", Texts.of(box.getView(), R.id.year_text));
        assertEquals(View.INVISIBLE, view(R.id.before_year_btn).getVisibility());
        for (int y = 2018; y < year; y++) view(R.id.next_year_btn).performClick();
        assertEquals(year + "年", Texts.of(box.getView(), R.id.year_text));
        assertEquals(View.INVISIBLE, view(R.id.next_year_btn).getVisibility());
        // Coming back to the current year restores the current month as the chosen one.
        assertEquals(month, box.getChosenMonth());
    }

    @Test
    public void aMonthFromTheListReloadsTheMonthPage() {
        open(true, false);
        // other is 3, or 4 when the current month is 3, so it always differs from the current
        // month.
        int other = month == 3 ? 4 : 3;
        ((ViewPager) view(R.id.data_show_page)).setCurrentItem(1);
        // Page 1 of the pager shows the month list and hides the year chooser.
        assertEquals(View.VISIBLE, view(R.id.month_list).getVisibility());
        assertEquals(View.GONE, view(R.id.year_choose).getVisibility());
        assertTrue(box.getMonthListVisibleStatus().getValue());
        tapRow(R.id.month_list, other);
        Idle.until(() -> requested(String.format("%d-%02d", year, other), "1"));
        assertEquals(other, box.getSelectedYearAndMonth().getValue().getI2());
        // The row at position other loaded that month, and tapping row 0 leaves the chosen month
        // at other.
        tapRow(R.id.month_list, 0);
        assertEquals(other, box.getChosenMonth());
    }
}

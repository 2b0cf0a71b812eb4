/*
 * Covers two screens. The monthly attendance screen turns the school's classes into tabs and
 * starts on last month. It never moves forward into the current month, and each month change
 * queries again. The sheet preview asks the server for a sheet URL and loads it in a WebView
 * through an online office viewer. Its share button shares the sheet link, or does nothing when no
 * sheet came back.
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
import java.util.Calendar;
import org.junit.*;
import org.robolectric.shadows.*;
import android.webkit.WebView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;

/** Monthly attendance per class (last month first, never this month), and the sheet preview shared as a link. */
public class MonthAttendanceTest extends ScreenTest {
    private static final String CLASSES = A + "findSchoolClass", MONTH = A + "findMonthSignIn";

    /**
     * Builds the month label; Calendar months start at 0, so 1 is added. For example, November
     * 2026 gives "2026年11月".
     */
    private static String label(Calendar c) {
        return c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月";
    }

    @Test
    public void schoolClassesBecomeTabsOfLastMonthsAttendance() {
        // Two classes become two tabs; the second tab reads 大二班.
        server.answer(CLASSES, "{\"code\":200,\"data\":[{\"classId\":4,\"className\":\"大一班\"},{\"classId\":5,\"className\":\"大二班\"}]}");
        server.answer(MONTH, "{\"code\":200,\"data\":[{\"studentName\":\"小红\",\"arriveDays\":18,\"shouldDays\":20}]}");
        AiaMonthSignInActivity screen = open(AiaMonthSignInActivity.class, new Intent().putExtra("SCHOOL_ID", 8));
        // arriveDays and shouldDays are shown as "18/20天".
        waitText(screen, "18/20天");
        assertEquals("8", server.requests(CLASSES).get(0).form.get("schoolId"));
        Calendar month = Calendar.getInstance();
        // Last month; Calendar carries January back to December of the previous year.
        month.add(Calendar.MONTH, -1);
        TextView date = screen.findViewById(R.id.date_text);
        assertEquals(label(month), date.getText().toString());
        // Two month queries are sent at start, and the first carries last month as yyyy-MM.
        Idle.until(() -> server.requests(MONTH).size() == 2);
        assertEquals(DateTimeFromatUtil.toCustomTime(month.getTime(), "yyyy-MM"), server.requests(MONTH).get(0).form.get("month"));
        assertEquals("大二班", ((com.google.android.material.tabs.TabLayout) screen.findViewById(R.id.tab_month_fragment)).getTabAt(1).getText());

        // Next from last month leaves the label unchanged and sends no new query.
        screen.findViewById(R.id.next_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(label(month), date.getText().toString());
        assertEquals(2, server.requests(MONTH).size());
        // Previous moves back one month and brings the total of month queries to four; the fourth
        // carries the earlier month.
        screen.findViewById(R.id.previous_btn).performClick();
        month.add(Calendar.MONTH, -1);
        assertEquals(label(month), date.getText().toString());
        Idle.until(() -> server.requests(MONTH).size() == 4);
        assertEquals(DateTimeFromatUtil.toCustomTime(month.getTime(), "yyyy-MM"), server.requests(MONTH).get(3).form.get("month"));
        // Next works again once the screen is before last month.
        screen.findViewById(R.id.next_btn).performClick();
        month.add(Calendar.MONTH, 1);
        assertEquals(label(month), date.getText().toString());
    }

    private static final String EXCEL = AI + "clockingIn/excelstudentmonthtemperature";

    @Before
    public void setUp() throws Exception {
        // The last shown share board is static, so it is cleared before the no-sheet test checks
        // it for null.
        ShareAction.lastBoard = null;
    }

    private PreviewExcelWebActivity open() {
        return open(PreviewExcelWebActivity.class, new Intent().putExtra("CLASS_NAME", "大一")
                .putExtra("CLASS_ID", 4).putExtra("TIME", "2026-11-01"));
    }

    @Test
    public void sheetIsShownAndItsLinkShared() {
        server.answer(EXCEL, "{\"code\":200,\"data\":\"http://127.0.0.1:1/sheet.xlsx\"}");
        PreviewExcelWebActivity screen = open();
        WebView web = screen.findViewById(R.id.web_View);
        Idle.until(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The viewer URL has the sheet URL appended raw as src, with no encoding.
        assertEquals("https://view.officeapps.live.com/op/view.aspx?src=http://127.0.0.1:1/sheet.xlsx", shadowOf(web).getLastLoadedUrl());
        ServerStandIn.Request sent = server.requests(EXCEL).get(0);
        assertEquals("4", sent.form.get("classId"));
        assertEquals("2026-11-01", sent.form.get("date"));
        screen.findViewById(R.id.right_img_btn).performClick();
        UMWeb link = share();
        // The title joins the class name, 班, the month of TIME and a fixed suffix; 2026-11-01
        // gives 11月.
        assertEquals("大一班11月儿童出勤登记表", link.getTitle());
        assertEquals("http://127.0.0.1:1/sheet.xlsx", link.toUrl());
    }

    @Test
    public void noSheetSaysSoAndHasNothingToShare() {
        // No answer is set for the sheet endpoint here, so the screen shows the load-failed toast.
        PreviewExcelWebActivity screen = open();
        Idle.until(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
        screen.findViewById(R.id.right_img_btn).performClick();
        assertNull(ShareAction.lastBoard);
    }
}

/*
 * Covers the summary-report list of school 8 and the report-detail screen it opens. The list's
 * first load and a class-filtered reload are checked by their form fields, and a tapped row must
 * open the details with the matching date type, entity id and report type. The detail screen is
 * opened twice: sharing before its data loads does nothing, while sharing after the load shows the
 * board and the page address.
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
import java.util.Date;
import org.junit.*;
import org.robolectric.shadows.*;
import com.drabedex.app.teacher.http.BaseUrls;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;

/** The summary reports: listed, filtered by class, opened, shared once loaded; none shows the empty page. */
public class SummaryReportTest extends ScreenTest {
    private static final String REPORTS = A + "getScrrenView";

    private AiaSummarizeReportActivity open() {
        return open(AiaSummarizeReportActivity.class, new Intent().putExtra("SCHOOL_ID", 8).putExtra("ROLE_ID", 0));
    }

    @Test
    public void listsReportsAndFiltersByClass() {
        server.answer(REPORTS, "{\"code\":200,\"data\":{\"currentPage\":1,\"totalPage\":1,\"classList\":[{\"classId\":4,\"className\":\"大一班\"}],"
                + "\"list\":[{\"entityId\":4,\"dateType\":2,\"reportType\":2,\"title\":\"大一班周报\",\"time\":\"2026-12-07\"}]}}");
        AiaSummarizeReportActivity screen = open();
        waitText(screen, "大一班周报");
        ServerStandIn.Request first = server.requests(REPORTS).get(0);
        assertEquals("8", first.form.get("schoolId"));
        // The first load sends init 1 and classId -1 before any class is picked, dated yesterday:
        // now minus 86400000 ms, one day.
        assertEquals("1", first.form.get("init"));
        assertEquals("-1", first.form.get("classId"));
        assertEquals(DateTimeFromatUtil.toCustomTime(new Date(System.currentTimeMillis() - 86400000L), "yyyy-MM-dd"), first.form.get("date"));
        tap(screen, "大一班周报");
        Intent report = opened(FinalReportDetailsActivity.class);
        // The row's dateType 2 arrives as the WEEK date type, and its reportType 2 arrives as
        // REPORT_TYPE 1.
        assertEquals(DateTimeFromatUtil.DateType.WEEK, report.getSerializableExtra("DATE_TYPE"));
        assertEquals(4, report.getIntExtra("ENTITY_ID", 0));
        assertEquals(1, report.getIntExtra("REPORT_TYPE", 0));

        screen.findViewById(R.id.rl_filter).performClick();
        Dialog filter = dialog();
        // Picking the class relabels the filter and reloads.
        find(filter.getWindow().getDecorView(), "大一班").performClick();
        assertEquals("大一班", text(screen, R.id.tv_class_name));
        Idle.until(() -> server.requests(REPORTS).size() == 2);
        ServerStandIn.Request byClass = server.requests(REPORTS).get(1);
        // The reload sends init 0, report type 2 and the picked class 4.
        assertEquals("0", byClass.form.get("init"));
        assertEquals("2", byClass.form.get("reportType"));
        assertEquals("4", byClass.form.get("classId"));
    }

    @Test
    public void noReportsShowTheEmptyPage() {
        server.answer(REPORTS, "{\"code\":200,\"data\":{\"currentPage\":1,\"totalPage\":0,\"list\":[]}}");
        AiaSummarizeReportActivity screen = open();
        // An empty report list hides the content container.
        Idle.until(() -> screen.findViewById(R.id.content_container).getVisibility() == View.GONE);
    }

    private static final String DETAILS = A + "getReportDetails";

    @Before
    public void setUp() throws Exception {
        // Cleared so the null check below sees only this test's share.
        ShareAction.lastBoard = null;
    }

    @Test
    public void weeklyClassReportShowsItsPartsAndSharesItsPage() {
        FinalReportDetailsActivity screen = open(FinalReportDetailsActivity.class, new Intent()
                .putExtra("DATE_TYPE", DateTimeFromatUtil.DateType.WEEK).putExtra("ENTITY_ID", 4).putExtra("REPORT_TYPE", 1));
        screen.findViewById(R.id.share_btn).performClick();
        // No details have loaded yet, so sharing shows no board.
        assertNull(ShareAction.lastBoard);
        server.answer(DETAILS, "{\"code\":200,\"data\":{\"countAnalysisNum\":20,\"countPushImgNum\":35,\"outAttendance\":18,"
                + "\"shouldAttendance\":20,\"notAttendance\":2,\"time\":\"12月07日-12月13日\",\"startTime\":\"2026-12-07 00:00:00\","
                + "\"endTime\":\"2026-12-13 23:59:59\",\"curve\":[{\"name\":\"周一\",\"value\":80}]}}");
        // Reopened after the answer is queued; the first open made request 0.
        screen = open(FinalReportDetailsActivity.class, new Intent()
                .putExtra("DATE_TYPE", DateTimeFromatUtil.DateType.WEEK).putExtra("ENTITY_ID", 4).putExtra("REPORT_TYPE", 1));
        waitText(screen, "推送瞬间：35");
        ServerStandIn.Request sent = server.requests(DETAILS).get(1);
        assertEquals("4", sent.form.get("id"));
        // The date type is sent by its enum name.
        assertEquals("WEEK", sent.form.get("dateType"));
        assertEquals("12月07日-12月13日", text(screen, R.id.date_time_text));
        assertTrue(find(screen, "应出勤：20") != null);
        screen.findViewById(R.id.share_btn).performClick();
        UMWeb page = share();
        assertEquals("晨光AI周总结报告", page.getTitle());
        // The page address carries entity id 4 as baskId; the tail after or= is not checked.
        assertTrue(page.toUrl().startsWith(BaseUrls.WEB_BASIC_H5 + "?status=30&lookId=2&baskId=4&schoolId=1&share=1&or="));
        // Sharing reports an analytics event.
        assertTrue(MobclickAgent.reported.contains("FIND_CLICK_14"));
    }
}

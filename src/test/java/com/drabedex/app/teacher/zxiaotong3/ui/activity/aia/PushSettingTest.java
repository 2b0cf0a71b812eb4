/*
 * Exercises the push-settings screen of school 8 against canned answers from five load endpoints
 * and four save endpoints, plus the notice-type and parent-result screens it leads to. setUp
 * queues every answer before a test opens the screen, and a test that needs a failure overrides
 * one answer before calling open(). Most checks first read labels drawn from the loaded data. They
 * then act through a click or a time dialog and read the form of the save request that follows,
 * waiting for it with sent().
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
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.UnArriveSchoolNoticeTypeEntity;
import java.util.HashMap;
import org.junit.*;
import org.robolectric.shadows.*;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import com.drabedex.app.teacher.activity.web.MultipurposeWebActivity;
import com.drabedex.app.teacher.http.BaseUrls;
import com.umeng.analytics.MobclickAgent;

/** The kindergarten's push settings: loading, saving, checks, enabling push to parents (and its result page), the not-arrived notice choice. */
public class PushSettingTest extends ScreenTest {
    private PushSettingActivity screen;

    @Before
    public void setUp() throws Exception {
        // Loaded settings: morning 08:00, afternoon 17:00, check-in and both notice switches on,
        // and periods 1 and 3 open with 5 closed, which the first test expects to read as Monday
        // and Wednesday.
        server.answer(A + "getPushWay", "{\"code\":200,\"data\":{\"pushWay\":0,\"morningTime\":\"08:00\",\"pmTime\":\"17:00\",\"isCheckingIn\":1,"
                + "\"isToSchoolMessage\":1,\"isNoToSchoolMessage\":1,\"noToSchoolTime\":\"2026-12-01 09:00:00\",\"isCheckingInAdmin\":1,"
                + "\"aiCheckingInPeriodList\":[{\"checkingInPeriod\":1,\"isOpen\":1},{\"checkingInPeriod\":3,\"isOpen\":1},{\"checkingInPeriod\":5,\"isOpen\":0}]}}");
        server.answer(A + "getPushFeedbackSetting", "{\"code\":200,\"data\":{\"pushStatus\":1,\"pushTime\":\"2026-12-01 20:00:00\"}}");
        // The day report has defaultStatus 0 and is expected to show as its time plus a default
        // mark; the week report with week 1 is expected to show as Sunday at 09:00.
        server.answer(A + "getCountSchoolPushSetting", "{\"code\":200,\"data\":{\"day\":{\"pushTime\":\"2026-12-01 18:00:00\",\"countType\":1,"
                + "\"defaultStatus\":0},\"week\":{\"pushTime\":\"2026-12-06 09:00:00\",\"week\":1,\"countType\":2,\"defaultStatus\":1},"
                + "\"month\":{\"pushTime\":\"2026-12-01 08:00:00\",\"countType\":3}}}");
        server.answer(A + "getCheckWorkPushMsgModle", "{\"code\":200,\"data\":{\"arrive\":\"已到校\",\"leave\":\"已离校\",\"lateArrive\":\"迟到\"}}");
        // A recommended count of 9 is expected on screen as 9 photos.
        server.answer(A + "selectAiSettingImg", "{\"code\":200,\"data\":{\"recommendStatus\":1,\"recommendNum\":9}}");
        // Every save succeeds, so a refused save can only come from the screen's own checks.
        for (String save : new String[]{"setPushWay", "updatePushFeedbackSetting", "updateCountSchoolPushSetting", "setToParent"})
            server.answer(A + save, "{\"code\":200}");
    }

    /**
     * Waits for either the content or the network-error page, so the same helper also serves the
     * failing-load test.
     */
    private void open() {
        screen = open(PushSettingActivity.class, new Intent().putExtra("SCHOOLID", "8").putExtra("SCHOOLNAME", "阳光幼儿园"));
        Idle.until(() -> screen.findViewById(R.id.rl_content).getVisibility() == View.VISIBLE
                || screen.findViewById(R.id.rl_net_error).getVisibility() == View.VISIBLE);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Sets the second and third pickers of the latest dialog and confirms. The third value is a
     * picker value, not always minutes: in the day-report dialog 6 gives :30, while in the
     * feedback dialog 30 gives :30.
     */
    private void pickTime(int button, int hour, int minuteValue) {
        click(screen.findViewById(button));
        Dialog d = dialog();
        ((NumberPicker) d.findViewById(R.id.time_second)).setValue(hour);
        ((NumberPicker) d.findViewById(R.id.time_third)).setValue(minuteValue);
        d.findViewById(R.id.time_ok).performClick();
    }

    @Test
    public void showsTheSettingsAndSavesASwitchAndTheDayReportTime() {
        open();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_content).getVisibility());
        // The school id extra reaches the request as text.
        assertEquals("8", server.requests(A + "getPushWay").get(0).form.get("schoolId"));
        assertEquals("08:00", text(R.id.tv_arrive_school_btn));
        assertEquals("周一、周三", text(R.id.tv_timecycle_btn));
        assertEquals("未到校自动通知", text(R.id.tv_unarrive_school_msg_time_btn));
        assertEquals("18:00(默认)", text(R.id.tv_day_note_time));
        assertEquals("每周周日  09:00", text(R.id.tv_week_note_time));
        assertEquals("20:00", text(R.id.tv_feedback_time));
        assertEquals("9张", text(R.id.tv_day_max_pic_numb));
        // Push to parents is not yet enabled, so the pay-type label asks for setup.
        assertEquals("请设置", text(R.id.is_paytype_setting));
        // The message templates arrive after the content shows, hence the wait.
        Idle.until(() -> "已到校".equals(text(R.id.tv_arrive_school_msg_content_btn)));
        assertEquals("已离校", text(R.id.tv_leave_school_msg_content_btn));
        assertEquals("迟到", text(R.id.tv_late_arrive_school_msg_content_btn));

        // Turning check-in off sends the whole settings form, keeping the loaded morning time.
        click(screen.findViewById(R.id.student_check_btn));
        ServerStandIn.Request way = sent(A + "setPushWay", 1);
        assertEquals("0", way.form.get("isCheckingIn"));
        assertEquals("08:00", way.form.get("morningTime"));
        Idle.until(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        pickTime(R.id.day_note_time_btn, 19, 6);
        ServerStandIn.Request day = sent(A + "updateCountSchoolPushSetting", 1);
        // Only the time part is checked, so the test does not depend on the date the screen adds.
        assertTrue(day.form.get("pushTime").endsWith(" 19:30:00"));
        assertEquals("1", day.form.get("countType"));
        Idle.until(() -> "19:30".equals(text(R.id.tv_day_note_time)));
    }

    @Test
    public void timesOutOfRangeAndPhotoScreeningWithoutPayTypeAreRefused() {
        open();
        // 18:00 falls below the 19 to 24 window for the feedback time.
        pickTime(R.id.feedback_time_btn, 18, 0);
        assertEquals("设置时间必须在19点至24点", ShadowToast.getTextOfLatestToast());
        // An 18:00 arrival is later than the loaded 17:00 leave time.
        pickTime(R.id.arrive_school_btn, 18, 0);
        assertEquals("离校时间不能小于到校时间", ShadowToast.getTextOfLatestToast());
        click(screen.findViewById(R.id.push_pic_setting_btn));
        assertEquals("请先开通家长端并设置付款方式", ShadowToast.getTextOfLatestToast());
        // None of the three refusals reached the server.
        assertTrue(server.requests(A + "updatePushFeedbackSetting").isEmpty() && server.requests(A + "setPushWay").isEmpty());
        // 21:30 lies inside the window and is saved.
        pickTime(R.id.feedback_time_btn, 21, 30);
        assertTrue(sent(A + "updatePushFeedbackSetting", 1).form.get("pushTime").endsWith(" 21:30:00"));
    }

    @Test
    public void aFailedLoadShowsTheRetryPage() {
        // Failing only the feedback-setting load is enough to show the retry page.
        server.answer(A + "getPushFeedbackSetting", "{\"code\":500,\"msg\":\"失败\"}");
        open();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_net_error).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.rl_content).getVisibility());
    }

    @Test
    public void enablingPushToParentsUnlocksPhotoScreening() {
        open();
        // The confirm dialog enables push, opens the result screen and marks the pay type as set,
        // which lifts the photo-screening refusal seen in the previous test.
        click(screen.findViewById(R.id.paytype_setting));
        Dialog enable = dialog();
        assertEquals("开通照片推送功能", text(enable, R.id.tips_ok_btn));
        enable.findViewById(R.id.tips_ok_btn).performClick();
        opened(SendToParentResultActivity.class);
        assertEquals("已设置", text(R.id.is_paytype_setting));
        click(screen.findViewById(R.id.push_pic_setting_btn));
        find(dialog().getWindow().getDecorView(), "系统自动筛选").performClick();
        // Choosing automatic screening saves pushWay 1 and shows the choice on its button.
        assertEquals("1", sent(A + "setPushWay", 1).form.get("pushWay"));
        assertEquals("系统自动筛选", text(R.id.tv_push_pic_setting_btn));
    }

    @Test
    public void weekDaysAndTheNotArrivedNoticeComeBackFromTheirScreens() {
        open();
        click(screen.findViewById(R.id.timecycle_btn));
        Intent week = opened(SelectWeekActivity.class);
        HashMap<Integer, String> days = new HashMap<>();
        days.put(1, "一");
        days.put(5, "五");
        // Request code 101 returns a map from day number to day character; days 1 and 5 replace
        // the loaded 1 and 3.
        shadowOf(screen).receiveResult(week, 101, new Intent().putExtra("result", days));
        assertEquals("周一、周五", text(R.id.tv_timecycle_btn));

        click(screen.findViewById(R.id.unarrive_school_msg_time_btn));
        Intent notice = opened(UnarriveSchoolNoticeTypeActivity.class);
        // The loaded notice switch is passed on as STATUS 1.
        assertEquals(1, notice.getIntExtra("STATUS", -1));
        // Result code 106 hands back an entity with resource id 0, which the screen reads as the
        // manual notice.
        shadowOf(screen).receiveResult(notice, 106, new Intent().putExtra("RESULT",
                new UnArriveSchoolNoticeTypeEntity(0, "未到校手动通知", "2026-12-01 09:30:00")));
        assertEquals("未到校手动通知", text(R.id.tv_unarrive_school_msg_time_btn));
        ServerStandIn.Request way = sent(A + "setPushWay", 1);
        assertEquals("0", way.form.get("isNoToSchoolMessage"));
        assertEquals("2026-12-01 09:30:00", way.form.get("noToSchoolManualTime"));
        // Period 5, closed when loaded, is sent open after a week choice that included day 5.
        assertTrue(way.form.get("periods").contains("{\"checkingInPeriod\":5,\"isOpen\":1}"));
    }

    @Test
    public void linkOpensTheParentAppDownloadPage() {
        // This screen needs no extras; its link text carries one clickable span.
        SendToParentResultActivity screen = open(SendToParentResultActivity.class, new Intent());
        assertTrue(find(screen, "开启成功") != null);
        TextView link = screen.findViewById(R.id.sure_btn);
        Spanned text = (Spanned) link.getText();
        assertEquals("点此查看小童家长端下载地址并转发给家长", text.toString());
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(link);
        Intent web = opened(MultipurposeWebActivity.class);
        // The span opens the web page at the share address with status 1 and reports an analytics
        // event.
        assertEquals(BaseUrls.WEB_SHARE_H5.replace("{status}", "1"), web.getStringExtra(MultipurposeWebActivity.URL));
        assertTrue(MobclickAgent.reported.contains("CLICK_8"));
    }

    /**
     * Opens the notice-type screen with a status, an automatic time of 08:30 and no manual time.
     */
    private UnarriveSchoolNoticeTypeActivity open(int status) {
        return open(UnarriveSchoolNoticeTypeActivity.class, new Intent().putExtra("STATUS", status)
                .putExtra("NOTOTIME", "2026-12-01 08:30:00").putExtra("NOTOMANUALTIME", ""));
    }

    @Test
    public void manualWayWithAPickedTimeIsHandedBack() {
        UnarriveSchoolNoticeTypeActivity screen = open(1);
        RecyclerView rows = screen.findViewById(R.id.rv_recyclerview);
        // Status 1 selects the first row, which shows the automatic time without seconds.
        assertEquals("08:30", ((TextView) rows.getChildAt(0).findViewById(R.id.notice_time_text)).getText().toString());
        assertTrue(rows.getChildAt(0).findViewById(R.id.notice_check).isSelected());
        rows.getChildAt(1).performClick();
        // Lets the selection redraw before the second row's time is tapped.
        ShadowLooper.idleMainLooper();
        rows.getChildAt(1).findViewById(R.id.ll_time).performClick();
        Dialog time = dialog();
        ((NumberPicker) time.findViewById(R.id.time_second)).setValue(9);
        ((NumberPicker) time.findViewById(R.id.time_third)).setValue(15);
        time.findViewById(R.id.time_ok).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("09:15", ((TextView) rows.getChildAt(1).findViewById(R.id.notice_time_text)).getText().toString());
        find(screen, "保存").performClick();
        // Saving asks for confirmation; only the confirm button finishes the screen.
        Dialog sure = dialog();
        assertEquals("是否保存现在的选择？", text(sure, R.id.tips_content));
        sure.findViewById(R.id.tips_ok_btn).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(106, shadowOf(screen).getResultCode());
        UnArriveSchoolNoticeTypeEntity chosen = shadowOf(screen).getResultIntent().getParcelableExtra("RESULT");
        // The second row is the manual way: resource id 0, the same value the settings screen
        // reads as manual.
        assertEquals(0, chosen.getResouceId());
        assertTrue(chosen.getTvTime().endsWith(" 09:15:00"));
    }

    @Test
    public void savingWithoutAChoiceAsksForOne() {
        // Status 7 matches no row, so nothing is selected when saving.
        UnarriveSchoolNoticeTypeActivity screen = open(7);
        find(screen, "保存").performClick();
        assertEquals("请选择方式", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}

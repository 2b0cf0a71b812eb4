/*
 * Tests the publish form. setUp stores a user id and replaces the shared cached school list with a
 * single school. Helpers open the form for a new activity (startActivityCreate) or an existing one
 * (startActivityEdit), pick a unit and times, and tap next_go while reading the toast. Drafts are
 * put in the ACTION_DATA preference as JSON before the form opens, and edits first answer
 * findActivityDetails. Tests assert on the requests the fake server records (form fields,
 * multipart parts, JSON body) and on the next started activity.
 */
package com.drabedex.app.teacher.campaign;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.ScreenTestBase;
import com.drabedex.app.teacher.Texts;
import com.drabedex.app.teacher.campaign.bean.entity.SchoolEntity;
import com.drabedex.app.teacher.campaign.bean.event.PublishCompleteEvent;
import com.drabedex.app.teacher.campaign.net.LocalDataStore;
import com.drabedex.app.teacher.campaign.widget.PublishItemView;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.action.AiPublishActionActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import de.greenrobot.event.EventBus;

/** The "发布活动" form: new (from the draft), continued and edited activities, and the checks on next_go. */
public class PublishCampaignTest extends ScreenTestBase {
    static final String BASE = "/schoolActivity_App_web/";
    /**
     * The upload path lies outside BASE; DETAILS serves both the edit flow and the continue flow.
     */
    private static final String UPLOAD = "/school-app-1/img_upload", DETAILS = BASE + "findActivityDetails";

    @Before
    public void setUp() throws Exception {
        MySPreferences.putLong("userId", 7);
        // LocalDataStore keeps MY_SCHOOL between tests, so it is cleared and refilled with exactly
        // one school, id 5; unit() picks it, and addActivity then carries activitySchoolId 5.
        List<SchoolEntity> schools = (List<SchoolEntity>) LocalDataStore.instance().getData("MY_SCHOOL");
        schools.clear();
        schools.add(new SchoolEntity(5, "阳光幼儿园", "幸福路1号", 116.4, 39.9, "13912345678", 1));
    }

    private PublishCampaignActivity start(Intent intent) {
        return open(PublishCampaignActivity.class, intent);
    }

    /**
     * -1 opens a blank form that restores any draft; a real id such as 9 makes the form offer to
     * continue that activity from the server.
     */
    private PublishCampaignActivity open(int unpublishedId) {
        return start(Texts.started(a -> PublishCampaignActivity.startActivityCreate(a, unpublishedId, "活动_发布")));
    }

    private static void unit(PublishCampaignActivity s) {
        Ui.tap(s, R.id.enrolment_unit);
        Ui.tapInDialog("阳光幼儿园");
    }

    private static String row(Activity s, int id) {
        return ((PublishItemView) s.findViewById(id)).getBackContentText();
    }

    /**
     * Builds a date relative to today, for example day(2, "10:00:00") gives the date two days from
     * now, then " 10:00:00"; this keeps the canned times in the future whenever the tests run.
     */
    private static String day(int offset, String time) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + " " + time;
    }

    /** Opens a time row's picker and takes the day offset (from today) at the hour given. */
    private static void pick(PublishCampaignActivity s, int row, int dayOffset, int hour) {
        // The minute is always set to 0, so two picks differ only by day and hour: (3, 10) for the
        // start and (2, 10) for the end put the end one day before the start.
        Ui.tap(s, row);
        Dialog d = ShadowDialog.getLatestDialog();
        ((NumberPicker) d.findViewById(R.id.picker_date)).setValue(dayOffset);
        ((NumberPicker) d.findViewById(R.id.picker_hour)).setValue(hour);
        ((NumberPicker) d.findViewById(R.id.picker_minute)).setValue(0);
        d.findViewById(R.id.picker_ok).performClick();
    }

    /**
     * Taps next_go and expects this toast as the latest one.
     */
    private static void next(PublishCampaignActivity s, String toast) {
        Ui.tap(s, R.id.next_go);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** A complete offline activity (JSON fields), plus extra ones. */
    private static String activity(String name, String extra) {
        // Start is day+2 10:00, end day+2 12:00 and sign-up end day+1 18:00, so these times
        // satisfy the order checks of the form. isOnlineActivity 2 goes with the offline sign-up
        // category and an address.
        return "\"activityName\":\"" + name + "\",\"startTime\":\"" + day(2, "10:00:00") + "\",\"endTime\":\"" + day(2, "12:00:00")
                + "\",\"joinEndTime\":\"" + day(1, "18:00:00") + "\",\"activityMobile\":\"13812345678\",\"isOnlineActivity\":2,"
                + "\"activityCategory\":\"线上报名线下活动\",\"activityAddress\":\"幸福路1号\",\"activityDescription\":\"<p>跑步</p>\"" + extra;
    }

    private static void draft(String extra) throws Exception {
        // A real three-byte file gives the cover upload an existing path to send as the "file"
        // part.
        File cover = File.createTempFile("cover", ".jpg");
        Files.write(cover.toPath(), new byte[]{1, 2, 3});
        // The draft is read from ACTION_DATA when the form opens with -1.
        MySPreferences.setStringData("ACTION_DATA", "{" + activity("亲子运动会", ",\"imageUrl\":\"" + cover.getPath() + "\"" + extra) + "}");
    }

    private PublishCampaignActivity edit(boolean inHand, int sign) {
        server.answer(DETAILS, "{\"code\":200,\"data\":{\"schoolName\":\"阳光幼儿园\",\"activity\":{" + activity("春游",
                ",\"id\":9,\"activitySign\":" + sign + ",\"activityImg\":\"http://img/old.jpg\"") + "}}}");
        PublishCampaignActivity s = start(Texts.started(a -> PublishCampaignActivity.startActivityEdit(a, 9, inHand, "x")));
        // Sign 4 hands the activity to the AI editor, so the name never appears and the wait is
        // skipped.
        if (sign != 4) Idle.until(() -> "春游".equals(Texts.of(s, R.id.ac_name)));
        return s;
    }

    @Test
    public void draftIsRestoredThenCoverUploadedActivityAddedAndFeesPageOpened() throws Exception {
        // Path: draft restored, unit chosen, agreement ticked, then next_go uploads the cover,
        // sends addActivity with the returned URL and opens ExtensionActivity.
        draft("");
        server.answer(UPLOAD, "{\"code\":\"200\",\"data\":\"http://img/c.jpg\"}");
        server.answer(BASE + "addActivity", "{\"code\":200,\"data\":{\"activityId\":88}}");
        PublishCampaignActivity s = open(-1);
        assertEquals("亲子运动会", Texts.of(s, R.id.ac_name));
        unit(s);
        assertEquals("阳光幼儿园", row(s, R.id.enrolment_unit));
        Ui.tap(s, R.id.agreement_selector_check_apply);
        Ui.tap(s, R.id.next_go);
        assertEquals(ExtensionActivity.class.getName(), Ui.started(s).getComponent().getClassName());
        assertTrue(server.requests(UPLOAD).get(0).parts.containsKey("file"));
        String sent = server.requests(BASE + "addActivity").get(0).body;
        assertTrue(sent, sent.contains("\"activityName\":\"亲子运动会\"") && sent.contains("\"activityImg\":\"http://img/c.jpg\"")
                && sent.contains("\"activitySchoolId\":5"));
        // After a successful add, the draft is emptied so that it does not come back next time.
        assertEquals("", MySPreferences.getStringData("ACTION_DATA"));
    }

    @Test
    public void withNoSchoolKnownTheFormAsksTheServerForTheUnitMenu() throws Exception {
        ((List<?>) LocalDataStore.instance().getData("MY_SCHOOL")).clear();
        server.answer(BASE + "queryMySchool", "{\"code\":\"200\",\"data\":{\"schoolList\":[{\"id\":5,\"name\":\"阳光幼儿园\"},"
                + "{\"id\":6,\"name\":\"月亮幼儿园\",\"schoolAddress\":\"月亮路2号\",\"longitude\":116.4,\"dimensions\":39.9,\"phone\":\"13900000006\"}]}}");
        server.answer(UPLOAD, "{\"code\":\"200\",\"data\":\"http://img/c.jpg\"}");
        server.answer(BASE + "addActivity", "{\"code\":200,\"data\":{\"activityId\":88}}");
        draft("");
        PublishCampaignActivity s = open(-1);
        Idle.until(() -> !((List<?>) LocalDataStore.instance().getData("MY_SCHOOL")).isEmpty());
        Ui.tap(s, R.id.enrolment_unit);
        // The second school has an address and a phone, which fill the address row and the phone
        // field, and its id 6 goes into the body.
        Ui.tapInDialog("月亮幼儿园");
        assertEquals("月亮路2号", row(s, R.id.activity_address));
        assertEquals("13900000006", Texts.of(s, R.id.contact_phone_edit));
        Ui.tap(s, R.id.agreement_selector_check_apply);
        Ui.tap(s, R.id.next_go);
        Ui.started(s);
        assertTrue(server.requests(BASE + "addActivity").get(0).body.contains("\"activitySchoolId\":6"));
    }

    @Test
    public void nextStepChecksTheFormInOrder() {
        PublishCampaignActivity s = open(-1);
        next(s, "请填写活动名称");
        ((EditText) s.findViewById(R.id.ac_name)).setText("亲子运动会");
        next(s, "请选择发布单位");
        unit(s);
        next(s, "请选择活动开始时间");
        pick(s, R.id.action_begin_time_text, 3, 10);
        next(s, "请选择活动结束时间");
        pick(s, R.id.action_end_time_text, 2, 10);
        next(s, "活动开始时间不能大于活动结束时间");
        pick(s, R.id.action_end_time_text, 3, 12);
        next(s, "请选择活动宣传照");
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void laterChecksOnARestoredDraft() throws Exception {
        // The extra keys repeat ones from activity(); the visible online_activity row shows that
        // the online values take effect.
        draft(",\"isOnlineActivity\":1,\"activityCategory\":\"线上活动\"");
        PublishCampaignActivity s = open(-1);
        unit(s);
        assertEquals(View.VISIBLE, s.findViewById(R.id.online_activity).getVisibility());
        // The address picker is refused for an online activity, and with no address set the check
        // asks for the online URL.
        Ui.tap(s, R.id.activity_address);
        assertEquals("线上活动不可以选择活动位置", ShadowToast.getTextOfLatestToast());
        next(s, "请输入线上网址");
        // Switching back to the offline sign-up category takes away the URL check.
        Ui.tap(s, R.id.sign_up_type);
        Ui.tapInDialog("线上报名线下活动");
        ((EditText) s.findViewById(R.id.contact_phone_edit)).setText("12345");
        next(s, "请填写正确的电话号");
        ((EditText) s.findViewById(R.id.contact_phone_edit)).setText("010-12345678");
        // A sign-up start at day+2 11:00 is later than the draft's sign-up end of day+1 18:00;
        // moving the end to day+2 13:00 fixes that, but it is then after the activity end of day+2
        // 12:00.
        pick(s, R.id.signup_begin_time_text, 2, 11);
        next(s, "截止报名时间不能小于报名开始时间");
        pick(s, R.id.signup_end_time_text, 2, 13);
        // The agreement is checked before the sign-up end is compared with the activity end.
        next(s, "请同意《小童园丁版内容发布管理协议》");
        Ui.tap(s, R.id.agreement_selector_check_apply);
        next(s, "报名截止时间不能大于活动结束时间");
        // All three times move to earlier today, starting at 00:00, so only the start-in-the-past
        // check fails.
        pick(s, R.id.action_begin_time_text, 0, 0);
        pick(s, R.id.signup_begin_time_text, 0, 0);
        pick(s, R.id.signup_end_time_text, 0, 1);
        next(s, "活动开始时间不能小于当前时间");
        pick(s, R.id.action_begin_time_text, 2, 10);
        // The description is edited on another screen; an empty CONTENT_RESULT clears it, which
        // triggers the missing-description toast.
        Ui.tap(s, R.id.detailed_description);
        shadowOf(s).receiveResult(shadowOf(s).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("CONTENT_RESULT", ""));
        next(s, "请填写详情描述");
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void unpublishedActivityCanBeContinuedFromTheServer() {
        // Two userLabel entries make the label row show a count of 2; seconds in startTime are
        // dropped in the display.
        server.answer(DETAILS, "{\"code\":200,\"data\":{\"schoolName\":\"阳光幼儿园\",\"userLabel\":[{\"id\":3},{\"id\":7}],"
                + "\"activity\":{\"activityName\":\"春游\",\"activitySign\":0,\"startTime\":\"" + day(5, "09:00:00") + "\"}}}");
        PublishCampaignActivity s = open(9);
        Dialog prompt = ShadowDialog.getLatestDialog();
        // The cancel button of this prompt is the continue action, and it loads the details of
        // activity 9.
        assertEquals("继续发布", Texts.of(prompt.getWindow().getDecorView(), R.id.prompt_cancel_btn));
        prompt.findViewById(R.id.prompt_cancel_btn).performClick();
        Idle.until(() -> "春游".equals(Texts.of(s, R.id.ac_name)));
        assertEquals("9", server.requests(DETAILS).get(0).form.get("activityId"));
        assertEquals("阳光幼儿园", row(s, R.id.enrolment_unit));
        assertEquals("已选2个标签", row(s, R.id.action_tab));
        assertEquals(day(5, "09:00"), Texts.of(s, R.id.action_begin_time_text));
    }

    @Test
    public void backKeepsTheDraftAndTemplateButtonOpensTheTemplates() {
        PublishCampaignActivity s = open(-1);
        EditText name = s.findViewById(R.id.ac_name);
        // A name with an emoji (a surrogate pair) is rejected and the field is emptied.
        name.setText("中秋\uD83C\uDF19灯会");
        assertEquals("", name.getText().toString());
        name.setText("端午节");
        // Back keeps the form as the draft that the next open(-1) restores.
        s.onBackPressed();
        PublishCampaignActivity again = open(-1);
        assertEquals("端午节", Texts.of(again, R.id.ac_name));
        Ui.tap(again, R.id.template_btn);
        assertTrue(again.isFinishing());
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(ActionTakeYouAllActivity.class.getName(), next.getComponent().getClassName());
        // The template button finishes the form and opens the template list with ENTER_TYPE 1.
        assertEquals(1, next.getIntExtra("ENTER_TYPE", 0));
    }

    @Test
    public void editedActivityIsUpdatedWithoutNewCoverAndOneInProgressSkipsTheServer() {
        server.answer(BASE + "updateActivity", "{\"code\":200,\"data\":{\"activityId\":9}}");
        // With inHand false, the edit is sent as updateActivity; the existing http cover means no
        // upload.
        PublishCampaignActivity s = edit(false, 0);
        Ui.tap(s, R.id.agreement_selector_check_apply);
        Ui.tap(s, R.id.next_go);
        assertEquals(ExtensionActivity.class.getName(), Ui.started(s).getComponent().getClassName());
        assertTrue(server.requests(BASE + "updateActivity").get(0).body.contains("\"activityName\":\"春游\""));
        assertTrue(server.requests(UPLOAD).isEmpty());
        // With inHand true, next_go opens ExtensionActivity without any request. The clear comes
        // after the details load, so only the requests from next_go count.
        PublishCampaignActivity inHand = edit(true, 0);
        server.requests.clear();
        Ui.tap(inHand, R.id.agreement_selector_check_apply);
        Ui.tap(inHand, R.id.next_go);
        assertEquals(ExtensionActivity.class.getName(), shadowOf(inHand).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void aiActivityIsHandedToTheAiEditor() {
        // Sign 4 opens the AI editor and finishes the form.
        PublishCampaignActivity s = edit(false, 4);
        assertEquals(AiPublishActionActivity.class.getName(), Ui.started(s).getComponent().getClassName());
        assertTrue(s.isFinishing());
    }

    @Test
    public void failedCoverUploadIsReportedAndPublishCompleteCloses() throws Exception {
        // No UPLOAD answer is given in this test; the test expects the failure toast and no
        // addActivity call.
        draft("");
        PublishCampaignActivity s = open(-1);
        unit(s);
        Ui.tap(s, R.id.agreement_selector_check_apply);
        Ui.tap(s, R.id.next_go);
        Idle.until(() -> "图片上传失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.requests(BASE + "addActivity").isEmpty());
        // A PublishCompleteEvent on the default EventBus finishes the form.
        EventBus.getDefault().post(new PublishCompleteEvent());
        assertTrue(s.isFinishing());
    }

    @Test
    public void aRefusedFineArtsUpdateCanBeSentAgain() {
        // Sign 5 as named by the test; after a refusal the server's msg is shown, and next_go
        // still sends a second update.
        server.answer(BASE + "updateActivity", "{\"code\":500,\"msg\":\"服务繁忙\"}");
        PublishCampaignActivity s = edit(false, 5);
        Ui.tap(s, R.id.agreement_selector_check_apply);
        Ui.tap(s, R.id.next_go);
        Idle.until(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
        Ui.tap(s, R.id.next_go);
        Idle.until(() -> server.requests(BASE + "updateActivity").size() == 2);
    }
}

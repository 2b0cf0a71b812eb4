package com.drabedex.app.teacher.zxiaotong3.ui.activity.action;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.*;

import android.app.*;
import android.content.*;
import android.view.*;
import android.widget.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.shadows.*;
import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.ScreenTestBase;
import com.drabedex.app.teacher.Texts;
import com.drabedex.app.teacher.activity.web.MultipurposeWebActivity;
import com.drabedex.app.teacher.campaign.ActionTakeYouAllActivity;
import com.drabedex.app.teacher.campaign.ExtensionActivity;
import com.drabedex.app.teacher.campaign.PublishCampaignActivity;
import com.drabedex.app.teacher.campaign.bean.entity.SchoolEntity;
import com.drabedex.app.teacher.campaign.net.LocalDataStore;
import com.drabedex.app.teacher.http.BaseUrls;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import java.text.SimpleDateFormat;
import java.util.function.Consumer;

/** The AI+ publish form (with OnViewClickedObserver), its school check before submitting, its extra buttons. */
public class AiPublishActionTest extends ScreenTestBase {
    /**
     * BASE is the path prefix shared by the activity endpoints; CHECK is the school-user check
     * that runs before any activity is added.
     */
    private static final String BASE = "/schoolActivity_App_web/", CHECK = BASE + "activity/checkSchoolUser";

    @Before
    public void setUp() throws Exception {
        MySPreferences.putLong("userId", 7);
        @SuppressWarnings("unchecked")
        List<SchoolEntity> schools = (List<SchoolEntity>) LocalDataStore.instance().getData("MY_SCHOOL");
        // Clearing first means the picker offers just this one school, whatever earlier tests
        // stored in the list.
        schools.clear();
        schools.add(new SchoolEntity(5, "阳光幼儿园", "幸福路1号", 116.4, 39.9, "13912345678", 1));
    }

    private AiPublishActionActivity open(Consumer<Activity> starter) {
        return open(AiPublishActionActivity.class, Texts.started(starter));
    }

    /** One tap as a user makes it (ButterKnife lets one click through per looper turn). */
    private static void tap(View v) {
        // Idling before the click rather than after leaves the effects of this click for the test
        // itself to wait on.
        ShadowLooper.idleMainLooper();
        Idle.clicksOn();
        v.performClick();
    }

    private static void tapInDialog(String text) {
        // Searches the latest dialog's whole window for a view showing this text and clicks it, so
        // dialog options are chosen by their label.
        Texts.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
    }

    /**
     * Dates are relative to today so that the draft stays in the future whenever the test runs;
     * for example day(2, "10:00:00") gives the date two days from now followed by " 10:00:00".
     */
    private static String day(int offset, String time) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + " " + time;
    }

    /** A complete AI draft: the form passes its own checks once the school is chosen and the agreement ticked. */
    private AiPublishActionActivity completeDraft() throws Exception {
        // A real local file with a few bytes, so the submit path has a cover to send to img_upload
        // before the add request.
        File cover = File.createTempFile("cover", ".jpg");
        Files.write(cover.toPath(), new byte[]{1, 2, 3});
        // With the first-visit flag already set, the tip dialog is expected to stay closed, so the
        // latest dialog after the next tap is the school picker.
        MySPreferences.putBoolean(MySPreferences.ACTION_AI_FIRST, true);
        // The join deadline is tomorrow at 18:00 and the activity runs two days from now from
        // 10:00 to 12:00, an order that satisfies the form's own date checks.
        MySPreferences.setStringData("AI_ACTION_DATA", "{\"activityName\":\"AI体验课\",\"startTime\":\"" + day(2, "10:00:00")
                + "\",\"endTime\":\"" + day(2, "12:00:00") + "\",\"joinEndTime\":\"" + day(1, "18:00:00")
                + "\",\"imageUrl\":\"" + cover.getPath() + "\",\"activityMobile\":\"13812345678\",\"isOnlineActivity\":2,"
                + "\"activityCategory\":\"线上报名线下活动\",\"activityAddress\":\"幸福路1号\",\"ageRangeLimit\":\"不限\","
                + "\"activityDescription\":\"<p>AI</p>\",\"activityStatus\":1}");
        AiPublishActionActivity s = open(a -> AiPublishActionActivity.Companion.startActivityCreate(a, -1));
        tap(s.findViewById(R.id.enrolment_unit));
        tapInDialog("阳光幼儿园");
        tap(s.findViewById(R.id.agreement_selector_check_apply));
        return s;
    }

    @Test
    public void schoolCheckPassesThenTheAiActivityIsSubmitted() throws Exception {
        // All three endpoints are answered before the draft opens, because one tap on next runs
        // the check, the upload and the add in turn.
        server.answer(CHECK, "{\"code\":200}");
        server.answer("/school-app-1/img_upload", "{\"code\":\"200\",\"data\":\"http://img/c.jpg\"}");
        server.answer(BASE + "addActivity", "{\"code\":200,\"data\":{\"activityId\":88}}");
        AiPublishActionActivity s = completeDraft();
        tap(s.findViewById(R.id.next_go));
        Intent[] fees = new Intent[1];
        // The assignment inside the lambda keeps the intent, since getNextStartedActivity removes
        // it and a second call would not return it again.
        Idle.until(() -> (fees[0] = shadowOf(s).getNextStartedActivity()) != null);
        assertEquals(ExtensionActivity.class.getName(), fees[0].getComponent().getClassName());
        // The check is sent as a form with the stored user id and the picked school's id from
        // setUp.
        assertEquals("7", server.requests(CHECK).get(0).form.get("userId"));
        assertEquals("5", server.requests(CHECK).get(0).form.get("schoolId"));
        String sent = server.requests(BASE + "addActivity").get(0).body;
        // Passing sent as the message prints the whole JSON body if the check fails; the AI form
        // is expected to send activitySign 4.
        assertTrue(sent, sent.contains("\"activitySign\":4") && sent.contains("\"activityName\":\"AI体验课\""));
    }

    @Test
    public void refusedSchoolCheckStopsWithTheServersWord() throws Exception {
        // A refusal with code 500 toasts its msg, and the add request is never sent.
        server.answer(CHECK, "{\"code\":500,\"msg\":\"您尚未关联班级\"}");
        AiPublishActionActivity s = completeDraft();
        tap(s.findViewById(R.id.next_go));
        Idle.until(() -> "您尚未关联班级".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.requests(BASE + "addActivity").isEmpty());
        ((TextView) s.findViewById(R.id.ac_name)).setText("");
        tap(s.findViewById(R.id.next_go));
        assertEquals("请填写活动名称", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.requests(CHECK).size());
    }

    @Test
    public void refusalsForNoAiAndNoClassOpenTheirDialogs() throws Exception {
        // Code 201 is expected to open the open-AI dialog; the answer is later replaced with 202,
        // which applies to the next request and opens the no-class dialog.
        server.answer(CHECK, "{\"code\":201}");
        AiPublishActionActivity s = completeDraft();
        tap(s.findViewById(R.id.next_go));
        Idle.until(() -> s.getDontOpenAiDialog().isShowing());
        tapInDialog("去开通AI");
        Intent opening = shadowOf(s).getNextStartedActivity();
        assertEquals(com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.AiGuideOpeningActivity.class.getName(), opening.getComponent().getClassName());
        // The picked school travels as the serializable SCHOOL_ENTITY extra and keeps id 5 from
        // setUp.
        assertEquals(5, ((SchoolEntity) opening.getSerializableExtra("SCHOOL_ENTITY")).getId());
        server.answer(CHECK, "{\"code\":202}");
        tap(s.findViewById(R.id.next_go));
        Idle.until(() -> s.getDontRelationDialog().isShowing());
        assertTrue(server.requests(BASE + "addActivity").isEmpty());
    }

    @Test
    public void firstVisitTipsAndTheAiButtons() throws Exception {
        AiPublishActionActivity s = open(a -> AiPublishActionActivity.Companion.startActivityCreate(a, -1));
        // No first-visit flag is set in this test, so opening shows the tip, and the screen stores
        // the flag itself.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(MySPreferences.getBoolean(MySPreferences.ACTION_AI_FIRST));
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals("发布AI+活动", ((TextView) s.findViewById(R.id.tv_title)).getText().toString());

        tap(s.findViewById(R.id.registration_form_settings));
        ShadowActivity.IntentForResult form = shadowOf(s).getNextStartedActivityForResult();
        assertEquals(AiRegistrationFormActivity.class.getName(), form.intent.getComponent().getClassName());
        // The designer is started for a result, and the test pins request code 13582 for it.
        assertEquals(13582, form.requestCode);
        // Opening the started intent shows that the designer comes up with its default first field
        // filled in.
        AiRegistrationFormActivity designer = open(AiRegistrationFormActivity.class, form.intent);
        assertEquals("学生姓名", ((TextView) designer.findViewById(R.id.table_name)).getText().toString());

        s.findViewById(R.id.push_presentation_btn).performClick();
        Intent guide = shadowOf(s).getNextStartedActivity();
        assertEquals(ActionAiGuideActivity.class.getName(), guide.getComponent().getClassName());
        // Step 2 of the guide is requested through the scroll-index extra, which the guide reads
        // on opening.
        assertEquals(2, guide.getIntExtra(ActionAiGuideActivity.Companion.getPAGE_SCROLL_INDEX(), -1));

        tap(s.findViewById(R.id.service_help_btn));
        tapInDialog("更多问题点击此处联系客服");
        assertEquals(BaseUrls.CONTACT_CUSTOMER_SERVICE, shadowOf(s).getNextStartedActivity().getStringExtra(MultipurposeWebActivity.URL));

        tap(s.findViewById(R.id.template_btn));
        // The template button both finishes this form and opens the templates list.
        assertTrue(s.isFinishing());
        assertEquals(ActionTakeYouAllActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Builds a details reply for activity 9 that starts five days from now; sign is the one field
     * that varies, so the same reply serves both the redirect case and the AI case.
     */
    private static String activity(int sign) {
        return "{\"code\":200,\"data\":{\"schoolName\":\"阳光幼儿园\",\"schoolTag\":1,\"activity\":{\"id\":9,\"activityName\":\"春游\","
                + "\"activitySign\":" + sign + ",\"startTime\":\"" + day(5, "09:00:00") + "\",\"isOnlineActivity\":2}}}";
    }

    @Test
    public void ordinaryActivityGoesToTheOrdinaryFormAndSignedUpFieldsAreLocked() throws Exception {
        MySPreferences.putBoolean(MySPreferences.ACTION_AI_FIRST, true);
        server.answer(BASE + "findActivityDetails", activity(0));
        // With sign 0, editing finishes this screen and hands the activity to
        // PublishCampaignActivity.
        AiPublishActionActivity plain = open(a -> AiPublishActionActivity.Companion.startActivityEdit(a, 9));
        Idle.until(plain::isFinishing);
        Intent redirect = shadowOf(plain).getNextStartedActivity();
        assertEquals(PublishCampaignActivity.class.getName(), redirect.getComponent().getClassName());

        server.answer(BASE + "findActivityDetails", activity(4));
        // With sign 4 and the starter's true flag, the fields load but the template button is
        // hidden and the begin time is disabled.
        AiPublishActionActivity s = open(a -> AiPublishActionActivity.Companion.startActivityHave(a, 9, true));
        Idle.until(() -> "春游".equals(((TextView) s.findViewById(R.id.ac_name)).getText().toString()));
        assertEquals(View.GONE, s.findViewById(R.id.template_btn).getVisibility());
        assertFalse(s.findViewById(R.id.action_begin_time_text).isEnabled());
        Dialog before = ShadowDialog.getLatestDialog();
        tap(s.findViewById(R.id.sign_up_type));
        // Compared by identity: the tap on the sign-up type is expected to open no new dialog
        // while the field is locked.
        assertTrue(before == ShadowDialog.getLatestDialog());

        // A failed details load toasts the server's msg.
        server.answer(BASE + "findActivityDetails", "{\"code\":500,\"msg\":\"活动已删除\"}");
        open(a -> AiPublishActionActivity.Companion.startActivityEdit(a, 9));
        Idle.until(() -> "活动已删除".equals(ShadowToast.getTextOfLatestToast()));
    }
}

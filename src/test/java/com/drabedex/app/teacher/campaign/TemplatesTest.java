/*
 * Exercises three template screens against the stub server. setUp stores userId 7 before each
 * test, and the use-template buttons treat that as signed in; one test sets -1 to reach the login
 * path. details builds a template reply with a chosen aiIdentity and introduction. template opens
 * TakeYouToDoItActivity on id 41 and waits for 中秋灯会 before any assertion. The preparation kit is
 * opened with the intent the details page starts, so it shows what that page passed on.
 */
package com.drabedex.app.teacher.campaign;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.ScreenTestBase;
import com.drabedex.app.teacher.Texts;
import com.drabedex.app.teacher.hear.HearDetailActivity;
import com.drabedex.app.teacher.login.LoginActivity;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.drabedex.app.teacher.utilitys.SimpleDateFormatUtil;
import com.drabedex.app.teacher.video.activity.VideoSpecialActivity;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.action.AiPublishActionActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** "带你做活动": template categories (ActionTakeYouAll), a template's details (TakeYouToDoIt) and its preparation kit (PreparationPlan). */
public class TemplatesTest extends ScreenTestBase {
    /**
     * All paths share PublishCampaignTest.BASE as their prefix.
     */
    private static final String B = PublishCampaignTest.BASE, TYPES = B + "findTackActivityType", LIST = B + "findTackActivity",
            DETAILS = B + "findTackActivityDetails", PLAN = B + "getPlan";

    @Before
    public void setUp() throws Exception {
        MySPreferences.putLong("userId", 7);
    }

    /**
     * The class name of the screen an intent targets, used to tell which screen a tap started.
     */
    private static String name(Intent i) {
        return i.getComponent().getClassName();
    }

    private static String details(int aiIdentity, String introduce) {
        // Fee 0 and joinLimit -1 show as 免费 and 不限. aTime is epoch millis. packageList and
        // shopGoodsList hold one entry each, and the two typeList names join as 节日,亲子.
        return "{\"code\":200,\"data\":{\"activityMessage\":{\"aiIdentity\":" + aiIdentity + ",\"activityName\":\"中秋灯会\",\"activityFee\":0,"
                + "\"activityAddress\":\"幸福路1号\",\"joinLimit\":-1,\"joinAge\":\"3-6岁\",\"joinDetails\":\"<p>做灯笼</p>\","
                + "\"activityIntroduce\":\"" + introduce + "\",\"activityAims\":\"动手能力\"},\"audio\":{\"aId\":8,\"aName\":\"灯笼的故事\","
                + "\"aTime\":1700000000000},\"video\":{\"vId\":12,\"vTitle\":\"做灯笼\"},\"article\":{\"content\":\"<p>方案</p>\"},"
                + "\"packageList\":[{\"id\":1}],\"shopGoodsList\":[{\"id\":2}],\"typeList\":[{\"typeName\":\"节日\"},{\"typeName\":\"亲子\"}]}}";
    }

    /** The details page as the template list opens it, once its details have arrived. */
    private TakeYouToDoItActivity template(String json) {
        server.answer(DETAILS, json);
        TakeYouToDoItActivity s = open(TakeYouToDoItActivity.class, Texts.started(a -> TakeYouToDoItActivity.startActivity(a, 41, "x")));
        Idle.until(() -> "中秋灯会".equals(Texts.of(s, R.id.action_name)));
        return s;
    }

    @Test
    public void categoriesBecomeTabsAndATemplateOpensItsDetails() {
        // Two categories produce three tabs, with 精品 at index 1 and 运动 on page 2.
        server.answer(TYPES, "{\"code\":\"200\",\"data\":[{\"id\":3,\"typeName\":\"节日\"},{\"id\":5,\"typeName\":\"运动\"}]}");
        server.answer(LIST, "{\"code\":\"200\",\"data\":[{\"id\":41,\"activityName\":\"中秋灯会\"}]}");
        ActionTakeYouAllActivity s = open(ActionTakeYouAllActivity.class, Texts.started(a -> ActionTakeYouAllActivity.startActivity(a, 2)));
        TabLayout tabs = s.findViewById(R.id.tab_study_fragment);
        Idle.until(() -> tabs.getTabCount() == 3);
        // enterType carries the number passed to startActivity, here 2.
        assertEquals("2", server.requests(TYPES).get(0).form.get("enterType"));
        assertEquals("精品", tabs.getTabAt(1).getText().toString());
        Ui.tap(s, R.id.more_tab);
        Ui.tapInDialog("运动");
        ViewPager pages = s.findViewById(R.id.pages_list);
        assertEquals(2, pages.getCurrentItem());
        // 5 is 运动's id, so switching to its page requests that category's templates.
        Idle.until(() -> server.requests(LIST).stream().anyMatch(r -> "5".equals(r.form.get("typeId"))));
        View[] item = new View[1];
        // A one-element array lets the polling lambda keep the view it found.
        Idle.until(() -> (item[0] = Ui.byText(pages, "中秋灯会")) != null);
        Ui.tap(Ui.row(item[0]));
        // Tapping the row starts the details page with the template id 41 under ID.
        assertEquals(41, Ui.started(s).getIntExtra("ID", -1));
    }

    @Test
    public void refusedCategoriesShowTheServersMessage() {
        server.answer(TYPES, "{\"code\":\"500\",\"msg\":\"服务繁忙\"}");
        ActionTakeYouAllActivity s = open(ActionTakeYouAllActivity.class, Texts.started(a -> ActionTakeYouAllActivity.startActivity(a, 1)));
        // A 500 reply shows its msg as a toast and leaves no categories, so more_tab opens no
        // dialog.
        Idle.until(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
        Ui.tap(s, R.id.more_tab);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void detailsShowAndTheTemplateBecomesADraftInThePublishForm() {
        // getPlan's data 77 is the id the publish form receives as RESULT_EDIT_WFB_ACTIVITY_ID,
        // along with ACTION_TEMPLATE true.
        server.answer(PLAN, "{\"code\":\"200\",\"data\":77}");
        TakeYouToDoItActivity s = template(details(0, "中秋节做灯笼"));
        assertEquals("41", server.requests(DETAILS).get(0).form.get("id"));
        assertEquals("免费", Texts.of(s, R.id.money_text));
        assertEquals("不限", Texts.of(s, R.id.join_number));
        assertEquals(View.GONE, s.findViewById(R.id.matters_needing_attention_web_body).getVisibility());
        Ui.tap(s, R.id.using_a_template);
        Intent next = Ui.started(s);
        assertEquals(PublishCampaignActivity.class.getName(), name(next));
        assertEquals(77, next.getIntExtra("RESULT_EDIT_WFB_ACTIVITY_ID", -1));
        assertTrue(next.getBooleanExtra("ACTION_TEMPLATE", false));
    }

    @Test
    public void aiTemplateUsesTheAiBarAndTheAiEditor() {
        server.answer(PLAN, "{\"code\":\"200\",\"data\":78}");
        // With aiIdentity 1 the AI bar shows and the regular preparation_plan button is hidden;
        // using_a_template_ai starts the AI editor.
        TakeYouToDoItActivity s = template(details(1, ""));
        assertEquals(View.VISIBLE, s.findViewById(R.id.ai_use_body).getVisibility());
        assertEquals(View.GONE, s.findViewById(R.id.preparation_plan).getVisibility());
        Ui.tap(s, R.id.using_a_template_ai);
        assertEquals(AiPublishActionActivity.class.getName(), name(Ui.started(s)));
    }

    @Test
    public void signedOutUserIsSentToLoginAndARefusedPlanShowsTheMessage() {
        server.answer(PLAN, "{\"code\":\"500\",\"msg\":\"模板已下架\"}");
        TakeYouToDoItActivity s = template(details(0, "介绍"));
        // userId -1 counts as signed out: the tap starts LoginActivity and never asks getPlan.
        // After restoring 7, the same tap asks getPlan, and its 500 msg becomes a toast.
        MySPreferences.putLong("userId", -1);
        Ui.tap(s, R.id.using_a_template);
        assertEquals(LoginActivity.class.getName(), name(shadowOf(s).getNextStartedActivity()));
        assertTrue(server.requests(PLAN).isEmpty());
        MySPreferences.putLong("userId", 7);
        Ui.tap(s, R.id.using_a_template);
        Idle.until(() -> "模板已下架".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void kitShowsItsPartsAndOpensAudioVideoAndScheme() {
        TakeYouToDoItActivity t = template(details(0, "中秋节做灯笼"));
        Ui.tap(t, R.id.preparation_plan);
        PreparationPlanActivity p = open(PreparationPlanActivity.class, shadowOf(t).getNextStartedActivity());
        // The expected text comes from the same formatter the test expects the screen to use,
        // rather than from a literal date.
        assertEquals(SimpleDateFormatUtil.formatYYYYMMDD(1700000000000L), Texts.of(p, R.id.active_organization_audio_date));
        assertEquals("做灯笼", Texts.of(p, R.id.active_organization_video_name));
        assertEquals("动手能力", Texts.of(p, R.id.activity_target_text));
        assertEquals("节日,亲子", Texts.of(p, R.id.introduction_of_type));
        // Two rows: one from packageList and one from shopGoodsList.
        assertEquals(2, ((RecyclerView) p.findViewById(R.id.related_materials_list)).getAdapter().getItemCount());
        Ui.tap(p, R.id.active_organization_audio);
        Intent audio = shadowOf(p).getNextStartedActivity();
        assertEquals(HearDetailActivity.class.getName(), name(audio));
        // The audio opens with aId 8 as an int extra, while the video's vId 12 goes as a String
        // extra.
        assertEquals(8, audio.getIntExtra("id", -1));
        Ui.tap(p, R.id.active_organization_video);
        Intent video = shadowOf(p).getNextStartedActivity();
        assertEquals(VideoSpecialActivity.class.getName(), name(video));
        assertEquals("12", video.getStringExtra("id"));
        Ui.tap(p, R.id.activity_scheme);
        // The scheme link passes the article's content under CONTENT.
        assertEquals("<p>方案</p>", shadowOf(p).getNextStartedActivity().getStringExtra("CONTENT"));
    }

    @Test
    public void kitSectionsWithoutDataAreHidden() {
        // The reply has no audio, video, article, packages or types, so each of those kit sections
        // must be GONE; with aiIdentity 1 the kit is reached through preparation_plan_ai.
        TakeYouToDoItActivity t = template("{\"code\":200,\"data\":{\"activityMessage\":{\"aiIdentity\":1,\"activityName\":\"中秋灯会\","
                + "\"activityIntroduce\":\"x\"}}}");
        Ui.tap(t, R.id.preparation_plan_ai);
        PreparationPlanActivity p = open(PreparationPlanActivity.class, shadowOf(t).getNextStartedActivity());
        for (int id : new int[]{R.id.live_explanation_layout, R.id.activity_scheme, R.id.material_science, R.id.introduction_of_type_body})
            assertEquals(View.GONE, p.findViewById(id).getVisibility());
    }
}

/*
 * Exercises the my-activities block of the home tab in MainActivity with a scripted list of the
 * teacher's activities. setUp clears the chosen school, serves the shared two-school reply and
 * logs in. block serves the activity list, opens the home screen, waits for HomeMyActionAdapter to
 * be set and lays the list out so that its rows exist as child views. A running activity, whose
 * start lies a day back and end a day ahead, shows its status, sign-up count and poster button. A
 * draft shows its tag and opens the editor with its id, and an empty list offers an AI
 * publication.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.ScreenTestBase;
import com.drabedex.app.teacher.Texts;
import com.drabedex.app.teacher.activity.MainActivity;
import com.drabedex.app.teacher.campaign.SignUpManagerActivity;
import com.drabedex.app.teacher.zxiaotong3.presenter.home.HomePresenter;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.action.AiPublishActionActivity;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.action.SharingPromotionActivity;
import com.drabedex.app.teacher.zxiaotong3.ui.fragment.home.HomeTabTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The home tab's "我的活动" block: a running activity offers its poster and sign-ups; an unpublished one its editor. */
public class HomeMyActionTest extends ScreenTestBase {
    private static final String MINE = "/schoolActivity_App_web/activity/findMyActivity";
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Setting -1 resets the static chosen school, so the home tab does not keep a value from
        // an earlier test.
        HomePresenter.Companion.setChooseSchoolId(-1);
        server.answer(HomeTabTest.SCHOOLS, "{\"code\":200,\"data\":" + HomeTabTest.TWO_SCHOOLS + "}");
        HomeTabTest.logIn();
    }

    private RecyclerView block(String actions) {
        server.answer(MINE, "{\"code\":200,\"data\":" + actions + "}");
        main = open(MainActivity.class, null);
        // ff_my_action_fragment is reached through the home fragment that HomeTabTest.home
        // returns.
        RecyclerView list = HomeTabTest.home(main).ff_my_action_fragment.requireView().findViewById(R.id.data_list);
        Idle.until(() -> list.getAdapter() instanceof HomeMyActionAdapter);
        // A RecyclerView creates its child rows only during layout, so measure and layout must run
        // before getChildAt can find them.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Formats now plus offset in the date pattern the reply uses. at(-86_400_000L) is one day ago
     * and at(86_400_000L) is one day ahead, so the activity counts as running whenever the test
     * runs.
     */
    private static String at(long offset) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + offset));
    }

    @Test
    public void runningActivityOffersPosterAndSignUpsUnpublishedOneItsEditor() {
        RecyclerView list = block("[{\"id\":5,\"activityName\":\"亲子运动会\",\"activityStatus\":2,\"haveSignNumber\":12,\"startTime\":\""
                + at(-86_400_000L) + "\",\"endTime\":\"" + at(86_400_000L) + "\"},{\"id\":6,\"activityName\":\"AI绘画\",\"activityStatus\":1,\"activitySign\":4}]");
        // Rows follow the reply's order: id 5 comes first and id 6 second.
        View running = list.getChildAt(0), draft = list.getChildAt(1);
        assertEquals("进行中", Texts.of(running, R.id.tv_time));
        // haveSignNumber 12 becomes the count text.
        assertEquals("已报名12人", Texts.of(running, R.id.tv_date));
        assertEquals("生成活动海报", Texts.of(running, R.id.cv_btn));
        assertEquals(View.VISIBLE, draft.findViewById(R.id.sing_action_tag).getVisibility());
        running.findViewById(R.id.cv_btn).performClick();
        Intent poster = shadowOf(main).getNextStartedActivity();
        assertEquals(SharingPromotionActivity.class.getName(), poster.getComponent().getClassName());
        // The poster screen receives the id of the running activity, 5.
        assertEquals(5, poster.getIntExtra("INTENT_ACTIVITY_ID", 0));
        running.findViewById(R.id.tv_add_students).performClick();
        assertEquals(SignUpManagerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        draft.findViewById(R.id.cv_btn).performClick();
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(AiPublishActionActivity.class.getName(), edit.getComponent().getClassName());
        // The draft's id 6 goes to the editor under the edit key, unlike the create case below.
        assertEquals(6, edit.getIntExtra("RESULT_EDIT_WFB_ACTIVITY_ID", 0));
    }

    @Test
    public void withoutActivitiesTheEmptyBlockStartsAnAiPublication() {
        RecyclerView list = block("[]");
        // With an empty reply the single child is the empty view; its button opens a dialog
        // offering AI publication.
        list.getChildAt(0).findViewById(R.id.tv_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ai_publish_btn).performClick();
        Intent create = shadowOf(main).getNextStartedActivity();
        assertEquals(AiPublishActionActivity.class.getName(), create.getComponent().getClassName());
        // -1 under the add key is what the create path passes, in place of an existing activity
        // id.
        assertEquals(-1, create.getIntExtra("RESULT_ADD_ACTIVITY_REQUEST_ID", 0));
    }
}

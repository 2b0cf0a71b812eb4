/*
 * Robolectric screen tests for ActionAiGuideActivity, which reads the chosen school from
 * HomePresenter's shared static list rather than from its intent. Each test either seeds that list
 * or leaves it empty, launches the screen through its companion starter from a plain host
 * activity, and checks the school header and the intents its buttons start. The first test also
 * posts SimpleActionAiEvent on the default EventBus and expects the screen to finish. tearDown
 * clears the shared list so a school added by one test cannot leak into the next.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.action;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.*;

import android.app.*;
import android.content.*;
import android.view.*;
import android.widget.*;
import de.greenrobot.event.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.ScreenTestBase;
import com.drabedex.app.teacher.activity.web.MultipurposeWebActivity;
import com.drabedex.app.teacher.campaign.ActionTakeYouAllActivity;
import com.drabedex.app.teacher.http.BaseUrls;
import com.drabedex.app.teacher.my.r2_0.CompileSchoolIFActivity;
import com.drabedex.app.teacher.zxiaotong3.event.SimpleActionAiEvent;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HomeSchoolEntity;
import com.drabedex.app.teacher.zxiaotong3.presenter.home.HomePresenter;

/** The AI+ activity guide: the chosen school's state, its buttons, the scroll to step 2 and closing on the event. */
public class ActionAiGuideTest extends ScreenTestBase {

    @After
    public void tearDown() throws Exception {
        HomePresenter.Companion.getHomeSchoolsEntity().clear();
    }

    /**
     * Starts the screen as app code does: the companion builds the intent against a real host, and
     * the intent the host recorded is opened through the base class, so extras such as the scroll
     * index are exactly the ones the starter set.
     */
    private ActionAiGuideActivity open(int page) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActionAiGuideActivity.Companion.startActivity(host, page);
        return open(ActionAiGuideActivity.class, shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void uncertifiedSchoolCanBeCertifiedAndButtonsLeadOn() {
        HomeSchoolEntity school = new HomeSchoolEntity();
        // Marked as chosen so the screen picks this entry; id 12 comes back later as the certify
        // extra, and tag 1 is the state under which both tags are expected to be hidden.
        school.setChoose(true);
        school.setMySchoolId(12);
        school.setMySchoolName("阳光幼儿园");
        school.setTag(1);
        HomePresenter.Companion.getHomeSchoolsEntity().add(school);
        ActionAiGuideActivity screen = open(2);
        assertEquals("阳光幼儿园", ((TextView) screen.findViewById(R.id.school_name_text)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.authentication_tag).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.open_ai_tag).getVisibility());
        // The screen overwrites the scroll extra with -1 once it has used it, so polling for -1
        // waits until the scroll to the requested page has been handled.
        Idle.until(() -> screen.getIntent().getIntExtra(ActionAiGuideActivity.Companion.getPAGE_SCROLL_INDEX(), 0) == -1);

        screen.findViewById(R.id.dont_authentication_btn).performClick();
        // getNextStartedActivity removes the intent it returns, so each check after a click sees
        // just the intent from that click.
        Intent certify = shadowOf(screen).getNextStartedActivity();
        assertEquals(CompileSchoolIFActivity.class.getName(), certify.getComponent().getClassName());
        assertEquals(12, certify.getIntExtra("schoolId", -1));
        screen.findViewById(R.id.customer_service_btn).performClick();
        assertEquals(BaseUrls.CONTACT_CUSTOMER_SERVICE, shadowOf(screen).getNextStartedActivity().getStringExtra(MultipurposeWebActivity.URL));
        screen.findViewById(R.id.prompt_text_btn).performClick();
        Intent templates = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActionTakeYouAllActivity.class.getName(), templates.getComponent().getClassName());
        // The templates screen is expected to receive entry type 2 when opened from here.
        assertEquals(2, templates.getIntExtra("ENTER_TYPE", -1));

        // isFinishing is checked straight after posting, with no looper idling, so the screen must
        // finish while the post is delivered.
        EventBus.getDefault().post(new SimpleActionAiEvent());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withoutSchoolItOffersToCreateOne() {
        // With the school list empty, the screen shows the placeholder name and offers a create
        // button.
        ActionAiGuideActivity screen = open(-1);
        assertEquals("暂无机构", ((TextView) screen.findViewById(R.id.school_name_text)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.create_school_btn).getVisibility());
        screen.findViewById(R.id.create_school_btn).performClick();
        Intent create = shadowOf(screen).getNextStartedActivity();
        assertEquals(CompileSchoolIFActivity.class.getName(), create.getComponent().getClassName());
        // Creating opens the same school editor as certifying, but without a schoolId extra, which
        // is what separates the two cases.
        assertFalse(create.hasExtra("schoolId"));
    }
}

/*
 * Exercises the AI guide screen's open button for a school entity whose last constructor argument
 * picks the path. With 3, the button starts OpeningAiActivity and sends nothing. With 4, it sends
 * OPEN and, on success, shows the reply's msg, posts one OpeningAiEvent and finishes; on a refusal
 * it only shows the msg. The test registers on EventBus to count those events, and stores userId
 * 9, which comes back in the request. The last test only reads the first text on the tutorial
 * page.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.*;

import android.app.*;
import android.content.*;
import android.view.*;
import android.widget.*;
import de.greenrobot.event.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.shadows.*;
import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.ScreenTestBase;
import com.drabedex.app.teacher.campaign.bean.entity.SchoolEntity;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.drabedex.app.teacher.zxiaotong3.event.OpeningAiEvent;

/** The "open AI" guide (uncertified schools go to the opening form, certified ones open at once) and the AI tutorial page. */
public class AiGuideOpeningTest extends ScreenTestBase {
    private static final String OPEN = "/school-ai-web-1/aiHome/openExperience";
    /**
     * Context for the companion starters; next(host) reads back the Intent each starter launched.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Filled by onEvent while the test is registered on the default bus.
     */
    public final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onEvent(OpeningAiEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        // The opening request sends this stored id as its userId field.
        MySPreferences.putLong("userId", 9L);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
    }

    private AiGuideOpeningActivity open(Integer tag) {
        // The school id 12 and the given last argument are what the screen acts on; the other
        // fields are left empty or 0.
        AiGuideOpeningActivity.Companion.startActivity(host, new SchoolEntity(12, "阳光幼儿园", "", 0, 0, "", tag));
        AiGuideOpeningActivity screen = open(AiGuideOpeningActivity.class, next(host));
        // Clicks the open button at once, so each test starts from the result of that click.
        screen.findViewById(R.id.open_ai_btn).performClick();
        return screen;
    }

    @Test
    public void uncertifiedSchoolGoesToTheOpeningForm() {
        AiGuideOpeningActivity screen = open(3);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(OpeningAiActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(12, next.getIntExtra(OpeningAiActivity.SCHOOL_ID, -1));
        // The opening form gets school 12 and MODE 2.
        assertEquals(2, next.getIntExtra(OpeningAiActivity.MODE, -1));
        // No request at all was sent on this path.
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void certifiedSchoolOpensTheExperienceAndCloses() {
        server.answer(OPEN, "{\"code\":200,\"msg\":\"开通成功\"}");
        AiGuideOpeningActivity screen = open(4);
        // Success finishes the screen; the toast is the reply's msg and the form fields are school
        // 12 and user 9.
        Idle.until(screen::isFinishing);
        assertEquals("开通成功", ShadowToast.getTextOfLatestToast());
        assertEquals("12", server.requests(OPEN).get(0).form.get("schoolId"));
        assertEquals("9", server.requests(OPEN).get(0).form.get("userId"));
        // Exactly one OpeningAiEvent is posted on success.
        assertEquals(1, events.size());
    }

    @Test
    public void refusedOpeningStaysWithTheServersWord() {
        server.answer(OPEN, "{\"code\":500,\"msg\":\"名额已满\"}");
        AiGuideOpeningActivity screen = open(4);
        Idle.until(() -> "名额已满".equals(ShadowToast.getTextOfLatestToast()));
        // On a refusal the screen stays open and no event is posted.
        assertFalse(screen.isFinishing());
        assertTrue(events.isEmpty());
    }

    @Test
    public void tutorialPageShowsItsText() {
        AiHomeTipsCourseActivity.Companion.startActivity(host);
        AiHomeTipsCourseActivity screen = open(AiHomeTipsCourseActivity.class, next(host));
        // Goes from content to its first child and then to that child's first child, the page
        // layout whose first child is the title TextView; any change to the layout nesting moves
        // it.
        ViewGroup page = (ViewGroup) ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals("AI使用教程", ((TextView) page.getChildAt(0)).getText().toString());
    }
}

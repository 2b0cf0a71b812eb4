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
import com.drabedex.app.teacher.campaign.bean.entity.SchoolEntity;
import com.drabedex.app.teacher.server.ServerStandIn;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.drabedex.app.teacher.zxiaotong3.event.OpeningAiEvent;

/** Items 29 (the "open AI" guide: uncertified schools go to the opening form, certified ones open at once) and 30. */
@RunWith(RobolectricTestRunner.class)
public class AiGuideOpeningTest {
    private static final String OPEN = "/school-ai-web-1/aiHome/openExperience";
    private ServerStandIn server;
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<ActivityController<?>> opened = new ArrayList<>();
    public final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onEvent(OpeningAiEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        server = new ServerStandIn().start();
        MySPreferences.putLong("userId", 9L);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        server.shutdown();
    }

    private AiGuideOpeningActivity open(Integer tag) {
        AiGuideOpeningActivity.Companion.startActivity(host, new SchoolEntity(12, "阳光幼儿园", "", 0, 0, "", tag));
        ActivityController<AiGuideOpeningActivity> c = Robolectric.buildActivity(AiGuideOpeningActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        opened.add(c);
        c.get().findViewById(R.id.open_ai_btn).performClick();
        return c.get();
    }

    @Test
    public void uncertifiedSchoolGoesToTheOpeningForm() {
        AiGuideOpeningActivity screen = open(3);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(OpeningAiActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(12, next.getIntExtra(OpeningAiActivity.SCHOOL_ID, -1));
        assertEquals(2, next.getIntExtra(OpeningAiActivity.MODE, -1));
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void certifiedSchoolOpensTheExperienceAndCloses() {
        server.answer(OPEN, "{\"code\":200,\"msg\":\"开通成功\"}");
        AiGuideOpeningActivity screen = open(4);
        Idle.until(screen::isFinishing);
        assertEquals("开通成功", ShadowToast.getTextOfLatestToast());
        assertEquals("12", server.requests(OPEN).get(0).form.get("schoolId"));
        assertEquals("9", server.requests(OPEN).get(0).form.get("userId"));
        assertEquals(1, events.size());
    }

    @Test
    public void refusedOpeningStaysWithTheServersWord() {
        server.answer(OPEN, "{\"code\":500,\"msg\":\"名额已满\"}");
        AiGuideOpeningActivity screen = open(4);
        Idle.until(() -> "名额已满".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertTrue(events.isEmpty());
    }

    @Test
    public void tutorialPageShowsItsText() {
        AiHomeTipsCourseActivity.Companion.startActivity(host);
        ActivityController<AiHomeTipsCourseActivity> c = Robolectric.buildActivity(AiHomeTipsCourseActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        opened.add(c);
        ViewGroup page = (ViewGroup) ((ViewGroup) ((ViewGroup) c.get().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals("AI使用教程", ((TextView) page.getChildAt(0)).getText().toString());
    }
}

/*
 * Opens the promotion-effect screen for activity 17 with canned answers from one effect endpoint,
 * checks the default spread tab, then switches to the enrolment tab. Each tab load is checked
 * three ways: by the form fields sent (the activity id, and a tag that is 2 for spread and 1 for
 * enrolment), by the name：value line drawn from the answer, and by which tab view is selected.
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

import org.junit.*;
import org.robolectric.shadows.*;

/** An activity's promotion effect: the spread tab first, then the enrolment tab. */
public class PopularizationEffectTest extends ScreenTest {
    /**
     * Both tabs post to this one path; only the tag field tells their requests apart.
     */
    private static final String EFFECT = "/schoolActivity_App_web/activity/getActionEffect";

    @Test
    public void spreadThenEnrolmentOfTheActivity() {
        server.answer(EFFECT, "{\"code\":200,\"data\":[{\"name\":\"浏览\",\"value\":120},{\"name\":\"分享\",\"value\":9}]}");
        PopularizationEffectActivity screen = open(PopularizationEffectActivity.class, new Intent().putExtra("ACTIVITY_ID", 17));
        waitText(screen, "浏览：120");
        assertTrue(find(screen, "推广效果跟踪") != null);
        assertEquals("17", server.requests(EFFECT).get(0).form.get("activityId"));
        assertEquals("2", server.requests(EFFECT).get(0).form.get("tag"));
        assertTrue(screen.findViewById(R.id.tv_spread).isSelected());
        // Replaced before the click so that the second request gets the enrolment data.
        server.answer(EFFECT, "{\"code\":200,\"data\":[{\"name\":\"报名\",\"value\":6}]}");
        click(screen.findViewById(R.id.tv_enrolment));
        waitText(screen, "报名：6");
        assertEquals("1", server.requests(EFFECT).get(1).form.get("tag"));
        assertTrue(screen.findViewById(R.id.tv_enrolment).isSelected());
        // Waits for the spread line to stop showing once the enrolment data is drawn.
        Idle.until(() -> find(screen, "浏览：120") == null);
    }
}

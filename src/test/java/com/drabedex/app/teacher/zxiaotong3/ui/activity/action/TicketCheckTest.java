/*
 * Robolectric test for TicketCheckActivity, whose two tabs each host a fragment that lists the
 * teacher's activities from findByUserId. setUp stores user id 8 and grants the camera permission,
 * so opening the scanner does not stop at a permission request. The test serves the same one-item
 * list to both tabs and tells the fragments apart by type. It waits until each list has drawn a
 * row, then checks the request types, the expired tab's record button, and the in-progress tab's
 * scanner launch.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.action;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.*;

import android.*;
import android.app.*;
import android.content.*;
import android.view.*;
import android.widget.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import androidx.fragment.app.Fragment;
import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.ScreenTestBase;
import com.drabedex.app.teacher.Texts;
import com.drabedex.app.teacher.campaign.CheckrecordActivity;
import com.drabedex.app.teacher.campaign.InspectTicketActivity;
import com.drabedex.app.teacher.server.ServerStandIn;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.drabedex.app.teacher.zxiaotong3.ui.fragment.action.TicketCheckJxzFragment;
import com.google.android.material.tabs.TabLayout;

/** The ticket-check tabs, in-progress activities open the scanner, expired ones their records. */
public class TicketCheckTest extends ScreenTestBase {
    private static final String LIST = "/schoolActivity_App_web/findByUserId";

    @Before
    public void setUp() throws Exception {
        MySPreferences.putLong("userId", 8L);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * Returns the ticket button of the tab's first row, or null while the list has no row yet,
     * which is the condition the poll waits on.
     */
    private static View button(Fragment tab) {
        View row = Texts.row(tab.requireView().findViewById(R.id.rv_ticket_activities), 0);
        return row == null ? null : row.findViewById(R.id.tv_ticket_btn);
    }

    @Test
    public void eachTabListsItsActivitiesAndOpensTheCheck() {
        server.answer(LIST, "{\"code\":200,\"data\":{\"activityVoList\":[{\"id\":31,\"activityName\":\"亲子运动会\",\"haveSignNumber\":12}]}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TicketCheckActivity.startActivity(host);
        TicketCheckActivity screen = open(TicketCheckActivity.class, shadowOf(host).getNextStartedActivity());
        TabLayout tabs = screen.findViewById(R.id.ticket_check_tablayout);
        assertEquals("进行中活动", tabs.getTabAt(0).getText().toString());
        assertEquals("已过期活动", tabs.getTabAt(1).getText().toString());
        Fragment[] pages = new Fragment[2];
        // The in-progress fragment type goes into slot 0 and any other fragment into slot 1.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) pages[f instanceof TicketCheckJxzFragment ? 0 : 1] = f;
        Idle.until(() -> button(pages[0]) != null && button(pages[1]) != null);
        Set<String> types = new HashSet<>();
        // Both tabs call the same endpoint and differ only in the type field; the set must be
        // exactly 2 and 3, in either order.
        for (ServerStandIn.Request r : server.requests(LIST)) types.add(r.form.get("type"));
        assertEquals(new HashSet<>(Arrays.asList("2", "3")), types);
        // The expired tab's button reads as a records button and opens the records screen with the
        // activity id.
        assertEquals("验票记录", ((TextView) button(pages[1])).getText().toString());
        button(pages[1]).performClick();
        Intent records = shadowOf(screen).getNextStartedActivity();
        assertEquals(CheckrecordActivity.class.getName(), records.getComponent().getClassName());
        assertEquals(31, records.getIntExtra("ACTIVITY_ID", -1));
        button(pages[0]).performClick();
        // The scanner is not started directly by the click, so the test peeks until an intent is
        // recorded and only then removes it.
        Idle.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(InspectTicketActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}

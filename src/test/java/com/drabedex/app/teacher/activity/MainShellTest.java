/*
 * Checks the main screen's shell: tabs that swap by showing and hiding kept fragments, the
 * starting tab taken from an intent extra or a sticky event, the activity tab's publish button,
 * the two-press back exit, the shop button with the unread count, and a tab tap after a result
 * with request code 1. Screens are opened through the base class, so each is torn down by
 * closeAll() or after the test.
 */
package com.drabedex.app.teacher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.ScreenTestBase;
import com.drabedex.app.teacher.activity.web.MultipurposeWebActivity;
import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.campaign.CampaignMainFragment;
import com.drabedex.app.teacher.campaign.PublishCampaignActivity;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.drabedex.app.teacher.zxiaotong3.presenter.home.HomePresenter;
import com.drabedex.app.teacher.http.BaseUrls;
import com.drabedex.app.teacher.my.MyFragment;
import com.drabedex.app.teacher.zxiaotong3.event.MainPageEvent;
import com.drabedex.app.teacher.zxiaotong3.event.NoReadMsgCountEvent;
import com.drabedex.app.teacher.zxiaotong3.ui.fragment.aia.AiHomeFragment;
import com.drabedex.app.teacher.zxiaotong3.ui.fragment.home.HomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;

public class MainShellTest extends ScreenTestBase {
    /** The app keeps one main screen (singleTask): closeAll() makes the earlier ones leave EventBus with it. */
    private MainActivity open(Intent intent) {
        // Idling runs what the screen posted during creation before a test inspects which fragment
        // is shown.
        MainActivity main = open(MainActivity.class, intent);
        ShadowLooper.idleMainLooper();
        return main;
    }

    /**
     * Returns the one fragment that is added and not hidden, failing the test if a second one is;
     * null when none is visible.
     */
    private static Fragment shown(MainActivity main) {
        Fragment visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                assertNull("one tab at a time", visible);
                visible = f;
            }
        }
        return visible;
    }

    @Test
    public void tabsSwitchByShowAndHideAndKeepTheirFragments() {
        MainActivity main = open(new Intent());
        Fragment home = shown(main);
        assertTrue(home instanceof HomeFragment);
        main.findViewById(R.id.rb_main_party).performClick();
        assertTrue(shown(main) instanceof CampaignMainFragment);
        main.findViewById(R.id.rb_main_ai).performClick();
        assertTrue(shown(main) instanceof AiHomeFragment);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_main_ai)).isChecked());
        main.findViewById(R.id.rb_main_home).performClick();
        // The same instance, not a new one: going back to home reuses the fragment made at start.
        assertSame(home, shown(main));
        assertFalse(((RadioButton) main.findViewById(R.id.rb_main_ai)).isChecked());
    }

    @Test
    public void startingTabComesFromTheIntentOrTheStickyPageEvent() {
        // Extra value 1 selects the campaign tab; with no extra, a sticky event with page 3
        // selects the My tab.
        assertTrue(shown(open(new Intent().putExtra(MainActivity.TAG_DEFAULT_SWITHC, 1))) instanceof CampaignMainFragment);
        // Tears down the first screen so it is gone before the sticky event is posted and the
        // second opens.
        closeAll();
        EventBus.getDefault().postSticky(new MainPageEvent(3));
        assertTrue(shown(open(new Intent())) instanceof MyFragment);
        // Opening must consume the sticky event, otherwise later main screens would also start on
        // that tab.
        assertNull(EventBus.getDefault().getStickyEvent(MainPageEvent.class));
    }

    /** The 活动 tab's publish button starts the form with the home tab's unpublished activity, -1 when there is none. */
    @Test
    public void activityTabPublishContinuesTheUnpublishedActivity() {
        // Marks the user as logged in for the screens opened below.
        MySPreferences.putBoolean("login", true);
        String mine = "/schoolActivity_App_web/activity/findMyActivity";
        // Round 12 answers one activity with that id; round -1 answers an empty list.
        for (int id : new int[]{12, -1}) {
            server.answer(mine, id == -1 ? "{\"code\":200,\"data\":[]}" : "{\"code\":200,\"data\":[{\"id\":12,\"activityStatus\":1}]}");
            MainActivity main = open(new Intent());
            // The id is held statically on the presenter and survives between rounds, so the
            // second round must wait for the new answer to replace 12 with -1.
            Idle.until(() -> HomePresenter.Companion.getUnpublishedActivityId() == id);
            main.findViewById(R.id.rb_main_party).performClick();
            main.findViewById(R.id.campaign_publish_btn).performClick();
            Intent form = shadowOf(main).getNextStartedActivity();
            assertEquals(PublishCampaignActivity.class.getName(), form.getComponent().getClassName());
            // Default 0 tells an absent extra apart from both expected ids.
            assertEquals(id, form.getIntExtra("RESULT_ADD_ACTIVITY_REQUEST_ID", 0));
            closeAll();
        }
    }

    private static void back(MainActivity main) {
        // Down then up, as a real key press sends them.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backTwiceLeavesAndTheFirstPressWarns() {
        MainActivity main = open(new Intent());
        back(main);
        // The first press only warns; the second, right after, finishes the screen.
        assertEquals("再次点击退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void shoppingButtonOpensTheMallAndUnreadCountIsKept() {
        MainActivity main = open(new Intent());
        main.findViewById(R.id.switch_environment).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(BaseUrls.WEB_SHOPPING, web.getStringExtra(MultipurposeWebActivity.URL));
        EventBus.getDefault().post(new NoReadMsgCountEvent(5, false));
        assertEquals(5, main.getNoReadMsgCount());
    }

    /** Returning through request code 1 re-applies the tab that is already checked; the next tab tap must still switch. */
    @Test
    public void aTabTapAfterReturningFromRequestOneSwitchesTheTab() {
        MainActivity main = open(new Intent());
        main.findViewById(R.id.rb_main_party).performClick();
        // Request code 1 with a cancelled result; idling runs whatever it posted before the
        // fragment check.
        main.onActivityResult(1, android.app.Activity.RESULT_CANCELED, new Intent());
        ShadowLooper.idleMainLooper();
        // The campaign tab stays shown after the result, and the next tap on another tab must
        // still move away from it.
        assertTrue(shown(main) instanceof CampaignMainFragment);
        main.findViewById(R.id.rb_main_my).performClick();
        assertTrue(shown(main) instanceof MyFragment);
    }
}

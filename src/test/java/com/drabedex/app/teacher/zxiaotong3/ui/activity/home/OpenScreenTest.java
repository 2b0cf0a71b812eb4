/*
 * Robolectric tests that start the app the way a home launcher would and check where the launcher
 * screen sends the user, based on flags and a cached advert kept in MySPreferences. Each test
 * first seeds preferences, then calls launch(), which builds the activity from the package's
 * launch intent. It then reads the screen that was started with nextScreen(), which polls until an
 * intent is queued. Every controller that launch() builds is kept in a list so tearDown can take
 * each one down. The advert tests write the advert JSON before launching, so the screen finds it
 * when it is built.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.ScreenTestBase;
import com.drabedex.app.teacher.activity.GuideActivity;
import com.drabedex.app.teacher.activity.MainActivity;
import com.drabedex.app.teacher.utilitys.DateTimeFromatUtil;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.web.HtmlWebActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The launcher: agreement on the first run, then the guide once, else the main screen; the cached advert. */
public class OpenScreenTest extends ScreenTestBase {
    /**
     * Robolectric's application, used both to resolve the launch intent and to read the activities
     * it records as started.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Keeps every controller in launch order: launch() returns the last one, and tearDown destroys
     * them all, including the second launch inside a test.
     */
    private final List<ActivityController<OpenScreenActivity>> launched = new ArrayList<>();

    @After
    public void tearDown() throws Exception {
        // Walks each screen through pause, stop and destroy so that no activity from one test is
        // still alive in the next.
        for (ActivityController<OpenScreenActivity> c : launched) c.pause().stop().destroy();
    }

    private OpenScreenActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the manifest's launcher entry stops pointing at OpenScreenActivity, since
        // every test below relies on that intent.
        assertEquals(OpenScreenActivity.class.getName(), launcher.getComponent().getClassName());
        // setup() runs create, start and resume, so the agreement dialog or the advert is already
        // on screen when launch() returns.
        launched.add(Robolectric.buildActivity(OpenScreenActivity.class, launcher).setup());
        return launched.get(launched.size() - 1).get();
    }

    /** The most recently started screen first. */
    private Intent nextScreen() {
        Intent[] next = new Intent[1];
        // A one-element array is used because the lambda cannot assign a local variable; each poll
        // removes the intent it returns, so a second call yields a different screen.
        Idle.until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void agreedAndGuideSeen() {
        // Sets both flags the launcher checks, so launches skip the agreement dialog and the guide
        // and go straight to the advert or the main screen.
        MySPreferences.putBoolean("SP_HOME_GUIDE_INFO", true);
        MySPreferences.putInt("guide", 1);
    }

    private static void cacheAdvert(int type, String data) {
        // The advert is assembled by string concatenation, so data must not contain a double
        // quote. The image URL is a loopback address, so no outside host is contacted.
        MySPreferences.setStringData("OPEN_SCREEN_ADVERTISEMENT", "{\"type\":" + type + ",\"data\":\"" + data
                + "\",\"ruleType\":1,\"imageUrl\":\"http://127.0.0.1:1/ad.png\"}");
    }

    @Test
    public void firstRunAsksForAgreementThenOpensTheGuideOnce() {
        OpenScreenActivity screen = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Accepting the agreement is what stores SP_HOME_GUIDE_INFO as true (checked below), and
        // it sends a first-time user to the guide.
        dialog.findViewById(R.id.tips_ok_btn).performClick();
        assertEquals(GuideActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertTrue(MySPreferences.getBoolean("SP_HOME_GUIDE_INFO"));
        // The second launch in the same test goes to MainActivity, so the agreement and the guide
        // are each shown only once.
        launch();
        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void refusingTheAgreementLeavesWithoutStarting() {
        OpenScreenActivity screen = launch();
        // Refusing finishes the screen, leaves the flag false and starts nothing, so the next
        // launch asks again.
        ShadowDialog.getLatestDialog().findViewById(R.id.tips_cancel_btn).performClick();
        assertTrue(screen.isFinishing());
        assertFalse(MySPreferences.getBoolean("SP_HOME_GUIDE_INFO"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void webAdvertOpensOverTheMainScreenAndShowsOnceADay() {
        agreedAndGuideSeen();
        cacheAdvert(1, "http://127.0.0.1:1/page");
        OpenScreenActivity screen = launch();
        // The skip button is visible while a cached advert is shown.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.spit_btn).getVisibility());
        screen.findViewById(R.id.cover_img).performClick();
        // nextScreen returns the latest start first, so the web page comes out before
        // MainActivity: main was started first and the page sits on top of it.
        Intent web = nextScreen();
        assertEquals(HtmlWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/page", web.getStringExtra(HtmlWebActivity.URL));
        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
        // Showing the advert writes today's date, formatted yyyy-MM-dd, into the cached advert
        // string. That mark is why a relaunch on the same day hides the cover image.
        assertTrue(MySPreferences.getStringData("OPEN_SCREEN_ADVERTISEMENT")
                .contains(DateTimeFromatUtil.toCustomTime(new Date(), "yyyy-MM-dd")));
        assertEquals(View.GONE, launch().findViewById(R.id.cover_img).getVisibility());
    }

    @Test
    public void tabAdvertOpensTheGivenTabAndSkipGoesToMain() {
        agreedAndGuideSeen();
        cacheAdvert(2, "3");
        launch().findViewById(R.id.cover_img).performClick();
        // For a type 2 advert, data "3" produces tab extra 2, so the tab index sent is one less
        // than the advert's data.
        assertEquals(2, nextScreen().getIntExtra(MainActivity.TAG_DEFAULT_SWITHC, -1));
        // The cached string is cleared before the advert is cached again, so the day mark left by
        // the first showing does not hide the second one.
        MySPreferences.setStringData("OPEN_SCREEN_ADVERTISEMENT", "");
        cacheAdvert(2, "3");
        launch().findViewById(R.id.spit_btn).performClick();
        Intent main = nextScreen();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Skipping starts MainActivity without the tab extra, so the default of -1 comes back.
        assertEquals(-1, main.getIntExtra(MainActivity.TAG_DEFAULT_SWITHC, -1));
    }
}

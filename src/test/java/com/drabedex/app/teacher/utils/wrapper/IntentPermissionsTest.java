/*
 * Drives the GPS step by switching the GPS provider on Robolectric's `LocationManager` shadow and
 * recording the step's callback. `backFromSettings` checks that the location settings screen was
 * started, then returns from it with `RESULT_CANCELED`. The outcome therefore depends on the GPS
 * state at that moment, not on the result code. The prompt's texts and buttons are read through
 * its view ids.
 */
package com.drabedex.app.teacher.utils.wrapper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.*;

import android.app.*;
import android.content.*;
import android.location.*;
import android.provider.*;
import android.widget.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import androidx.fragment.app.FragmentActivity;
import com.drabedex.app.teacher.R;
import com.library.app.wrapper.utils.CancelledException;

/** The "open GPS" step: passes when GPS is on, else asks (or goes straight) to the location settings. */
@RunWith(RobolectricTestRunner.class)
public class IntentPermissionsTest {
    private FragmentActivity activity;
    /**
     * Slot 0 holds the ok flag and slot 1 the error; each callback overwrites both.
     */
    private final Object[] result = new Object[2];

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private void gps(boolean on) {
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    /**
     * The looper is idled so the prompt, or the settings start, has happened before the test
     * looks.
     */
    private void openGps(String title) {
        IntentPermissions.target(activity).openGps(title).apply((ok, error) -> {
            result[0] = ok;
            result[1] = error;
        });
        ShadowLooper.idleMainLooper();
    }

    /** The settings screen the step opened; the user comes back from it. */
    private void backFromSettings() {
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void gpsOnPassesAtOnce() {
        gps(true);
        openGps("需要定位");
        assertEquals(true, result[0]);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void promptLeadsToSettingsAndPassesWhenGpsWasTurnedOn() {
        gps(false);
        openGps("发布活动需要定位");
        Dialog prompt = ShadowDialog.getLatestDialog();
        // The prompt's title is fixed, while its body is the text passed to `openGps`.
        assertEquals("GPS定位服务已关闭", ((TextView) prompt.findViewById(R.id.prompt_title)).getText().toString());
        assertEquals("发布活动需要定位", ((TextView) prompt.findViewById(R.id.prompt_content)).getText().toString());
        assertEquals("去设置", ((TextView) prompt.findViewById(R.id.prompt_ok_btn)).getText().toString());
        prompt.findViewById(R.id.prompt_ok_btn).performClick();
        // GPS is switched on between the click and the return, as if the user had enabled it in
        // settings.
        gps(true);
        backFromSettings();
        assertEquals(true, result[0]);
    }

    @Test
    public void cancelOrReturningWithGpsOffFails() {
        gps(false);
        openGps("发布活动需要定位");
        // Cancelling the prompt fails the step with a `CancelledException`.
        ShadowDialog.getLatestDialog().findViewById(R.id.prompt_cancel_btn).performClick();
        assertEquals(false, result[0]);
        assertTrue(result[1] instanceof CancelledException);
        // With a null title, `backFromSettings` still finds the settings screen started, so no
        // prompt comes first. Returning with GPS still off fails the step.
        openGps(null);
        backFromSettings();
        assertEquals(false, result[0]);
    }
}

/*
 * Checks the second welcome screen, built directly by Robolectric with the school extras. The
 * camera button starts the photo upload screen for that school, reports an analytics event and
 * finishes. A completion event posted sticky before the screen exists finishes it during setup.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.ui.photo.UploadPhotoByCameraActivity;
import com.drabedex.app.teacher.zxiaotong3.event.CameraSecondCompleterEvent;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import de.greenrobot.event.EventBus;

/**
 * Not a ScreenTest, so none of its server or click helpers apply.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeSecondTest {
    private WelcomeSecondActivity open() {
        Intent intent = new Intent().putExtra(WelcomeSecondActivity.SCHOOL_ID, 7)
                .putExtra(WelcomeSecondActivity.SCHOOLNAME, "阳光幼儿园");
        return Robolectric.buildActivity(WelcomeSecondActivity.class, intent).setup().get();
    }

    @Test
    public void openCameraStartsTheUploadScreenForTheSchoolAndCloses() {
        WelcomeSecondActivity screen = open();
        screen.findViewById(R.id.open_camera_btn).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(UploadPhotoByCameraActivity.class.getName(), next.getComponent().getClassName());
        // The upload screen reads the school under its own lowercase keys.
        assertEquals(7, next.getIntExtra("school_id", -1));
        assertEquals("阳光幼儿园", next.getStringExtra("school_name"));
        assertTrue(MobclickAgent.reported.contains("FIND_CLICK_17"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void stickyCameraCompletedEventClosesTheScreen() {
        // Sticky, so the screen receives it when it registers, before the test can act.
        EventBus.getDefault().postSticky(new CameraSecondCompleterEvent());
        try {
            assertTrue(open().isFinishing());
        } finally {
            // Removes the event so it cannot finish screens in later tests.
            EventBus.getDefault().removeAllStickyEvents();
        }
    }
}

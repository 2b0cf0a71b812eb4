/*
 * Inflates `ImageADView` from its layout into an attached `FrameLayout` and drives it in both
 * modes. Pre-roll time is advanced with the main looper a second at a time, so the countdown text
 * and the completion listener can be observed. Clicks are checked through the next started
 * activity, and the close button through the view's visibility and `isShowPauseAD`.
 */
package com.drabedex.app.teacher.view.dianbo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.*;

import android.app.*;
import android.content.*;
import android.view.*;
import android.widget.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import cn.cc.android.sdk.impl.PlayerProperty;
import com.drabedex.app.teacher.R;
import java.util.concurrent.TimeUnit;

/** The video image advert: a counted-down pre-roll that ends by itself, a closable pause advert, and its link. */
@RunWith(RobolectricTestRunner.class)
public class ImageADViewTest {
    private Activity activity;
    private ImageADView ad;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        // Passing the root without attaching gives the view `FrameLayout` parameters that `showAD`
        // can resize; it is then added by hand.
        ad = (ImageADView) LayoutInflater.from(activity).inflate(R.layout.ra_image_ad, root, false);
        root.addView(ad);
    }

    @Test
    public void preRollCountsDownThenEndsAndItsLinkOpensThePage() {
        boolean[] done = new boolean[1];
        ad.setADCompletionListener(() -> done[0] = true);
        ad.setMode(ImageADView.MODE_PRE);
        // The 3 becomes the countdown text and the 640 the layout width; in pre-roll mode the
        // close button stays hidden.
        ad.showAD(new PlayerProperty.OwnAD("http://127.0.0.1:1/ad.png", 3, 640, 360, "http://shop.example/sale"));
        assertEquals(View.GONE, ad.findViewById(R.id.ad_close_view).getVisibility());
        assertEquals("3", ((TextView) ad.findViewById(R.id.ad_duration)).getText().toString());
        assertEquals(640, ad.getLayoutParams().width);
        // One second of looper time takes the countdown from 3 to 2.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("2", ((TextView) ad.findViewById(R.id.ad_duration)).getText().toString());
        ad.performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://shop.example/sale", web.getStringExtra("link"));
        // Advances at most three more seconds, stopping once the listener has fired. A finished
        // pre-roll becomes `INVISIBLE`, not `GONE`.
        for (int s = 0; s < 3 && !done[0]; s++) ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(done[0]);
        assertEquals(View.INVISIBLE, ad.getVisibility());
    }

    @Test
    public void pauseAdvertHasNoCountdownClosesAndAnEmptyLinkGoesNowhere() {
        ad.setMode(ImageADView.MODE_PAUSE);
        // A link that is only a scheme counts as empty, so the click below starts nothing.
        ad.showAD(new PlayerProperty.OwnAD("http://127.0.0.1:1/ad.png", 5, 0, 0, "http://"));
        assertEquals(View.GONE, ad.findViewById(R.id.ad_duration_view).getVisibility());
        assertTrue(ad.isShowPauseAD());
        ad.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        ad.findViewById(R.id.ad_close_view).performClick();
        // Closing a pause advert hides it with `GONE` and clears the pause state.
        assertEquals(View.GONE, ad.getVisibility());
        assertFalse(ad.isShowPauseAD());
    }
}

/*
 * Drives the guide's pager by hand and checks which page buttons start another screen. `page`
 * finds a page's view by the index argument each fragment carries, so the lookup holds whatever
 * order the fragment manager lists them in. `title` reads that page's heading text.
 */
package com.drabedex.app.teacher.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.drabedex.app.teacher.*;
import com.drabedex.app.teacher.activity.*;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** The first-run guide: two pages; only the last page's button opens the main screen and leaves the guide. */
public class GuideTest extends ScreenTestBase {
    private static View page(GuideActivity guide, int index) {
        for (Fragment f : guide.getSupportFragmentManager().getFragments())
            if (f.getArguments().getInt("index") == index) return f.requireView();
        // Fails the test with the wanted index instead of returning null, so a page that was never
        // created is reported by number.
        throw new AssertionError("no page " + index);
    }

    private static String title(View page) {
        return ((TextView) page.findViewById(R.id.tv_01)).getText().toString();
    }

    @Test
    public void swipingToTheLastPageAndItsButtonOpensTheMainScreen() {
        GuideActivity guide = open(GuideActivity.class, new Intent());
        assertEquals("免费AI+活动，招生更容易", title(page(guide, 0)));
        page(guide, 0).findViewById(R.id.bottom_image).performClick();
        // A null next intent means the first page's button started nothing and the guide stays
        // open.
        assertNull(next(guide));
        ((ViewPager) guide.findViewById(R.id.guide_pager)).setCurrentItem(1);
        // setCurrentItem leaves work on the main looper; idling it runs that work before page 1's
        // view and title are read.
        ShadowLooper.idleMainLooper();
        assertEquals("示例AI ，家长更满意", title(page(guide, 1)));
        assertFalse(guide.isFinishing());
        page(guide, 1).findViewById(R.id.bottom_image).performClick();
        assertEquals(MainActivity.class.getName(), nextName(guide));
        assertTrue(guide.isFinishing());
    }
}

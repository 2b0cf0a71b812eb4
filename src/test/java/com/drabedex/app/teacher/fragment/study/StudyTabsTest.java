/*
 * Adds the study fragment to a bare host and checks its tab strip. It covers the three custom tab
 * labels and the selected state on the chosen tab's text and indicator. It also checks that the
 * pager follows a tab choice and that analytics entries are recorded for showing the fragment and
 * for the chosen tab. Clearing the reported list first makes the contains checks count only this
 * test's events.
 */
package com.drabedex.app.teacher.fragment.study;

import static org.junit.Assert.*;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.ScreenTestBase;
import com.drabedex.app.teacher.video.VideoHomeFragment;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** "乐学": three kept-alive tabs with their own selected style, each reported to analytics. */
public class StudyTabsTest extends ScreenTestBase {
    private ActivityController<AppCompatActivity> host;

    @After
    public void tearDown() throws Exception {
        host.pause().stop().destroy();
    }

    /**
     * Each tab uses a custom view; this reads its text view, which is also where the selected
     * state is checked.
     */
    private static TextView tabText(TabLayout tabs, int i) {
        return tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_item_tab_study_text);
    }

    @Test
    public void choosingATabShowsItsPageAndMarksOnlyThatTab() {
        MobclickAgent.reported.clear();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        StudyFragment study = new StudyFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, study).commitNow();
        TabLayout tabs = study.getView().findViewById(R.id.tab_layout_study_fragment);
        ViewPager pages = study.getView().findViewById(R.id.view_pager_study_fragment);
        assertEquals("推荐", tabText(tabs, 0).getText().toString());
        assertEquals("讲堂", tabText(tabs, 1).getText().toString());
        assertEquals("视频", tabText(tabs, 2).getText().toString());
        assertTrue(tabText(tabs, 0).isSelected());
        assertTrue(MobclickAgent.reported.contains("start:StudyFragment"));

        tabs.getTabAt(2).select();
        // The pager follows a tab choice through posted work, so the main looper is idled before
        // its position is read.
        ShadowLooper.idleMainLooper();
        assertEquals(2, pages.getCurrentItem());
        assertTrue(tabText(tabs, 2).isSelected());
        assertTrue(tabs.getTabAt(2).getCustomView().findViewById(R.id.tv_item_tab_study_indicator).isSelected());
        assertFalse(tabText(tabs, 0).isSelected());
        assertTrue(MobclickAgent.reported.contains("乐学_视频"));
        // After switching to the third tab, all three child pages are still attached, which is
        // what keeps each tab alive.
        assertEquals(3, study.getChildFragmentManager().getFragments().size());
        assertTrue(study.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof VideoHomeFragment));
    }
}

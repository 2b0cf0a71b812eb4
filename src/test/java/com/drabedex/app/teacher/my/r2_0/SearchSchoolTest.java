/*
 * Robolectric tests for SearchSchoolActivity, which finds schools by name through AMap input tips.
 * Each test seeds the static Inputtips.tips list, types into the search box, then runs the main
 * looper so the query fires. It then checks Inputtips.lastQuery, the listed rows, the intents
 * started and how the screen reacts to EventBus. Each test must call open first, because type, row
 * and tearDown use the activity and controller it stores.
 */
package com.drabedex.app.teacher.my.r2_0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.Texts;
import com.drabedex.app.teacher.campaign.bean.event.ChooseSchoolAddressEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;

/** Searching a school by name on the map (AMap input tips) to start its profile. */
@RunWith(RobolectricTestRunner.class)
public class SearchSchoolTest {
    private ActivityController<SearchSchoolActivity> controller;
    private SearchSchoolActivity screen;

    @After
    public void tearDown() {
        // The tip list is static and shared, so a tip seeded here would otherwise show up in the
        // next test.
        Inputtips.tips.clear();
        controller.pause().stop().destroy();
    }

    private void open(Intent intent) {
        // setup takes the activity through create, start and resume, so its views exist before
        // typing.
        controller = Robolectric.buildActivity(SearchSchoolActivity.class, intent).setup();
        screen = controller.get();
    }

    private void type(String text) {
        ((EditText) screen.findViewById(R.id.et_search)).setText(text);
    }

    private View row(int position) {
        return Texts.row(screen.findViewById(R.id.recycler), position);
    }

    @Test
    public void tipsOfTheCityAreListedAndOneStartsItsProfile() {
        Inputtips.tips.add(new Tip("阳光幼儿园", "文三路1号", "西湖区", new LatLonPoint(30.2, 120.1)));
        open(new Intent().putExtra("city", "杭州").putExtra("PUBLISH_CAMPAIGN", true));
        type("阳光");
        // A touch right after typing raises the "动作慢一点" toast; the search query itself is only
        // seen once the looper is idled on the next steps.
        screen.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals("动作慢一点", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        // The query carries the city from the "city" extra and is limited to that city.
        assertEquals("杭州", Inputtips.lastQuery.getCity());
        assertTrue(Inputtips.lastQuery.getCityLimit());
        assertEquals("西湖区", Texts.of(row(0), R.id.item_tv_sc_address));
        row(0).performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(CompileSchoolIFActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("阳光幼儿园", edit.getStringExtra("name"));
        // The address extra joins the tip's address and district with no separator: "文三路1号" +
        // "西湖区" gives "文三路1号西湖区".
        assertEquals("文三路1号西湖区", edit.getStringExtra("address"));
        assertEquals(30.2, edit.getDoubleExtra("latitude", 0), 1e-9);
        assertTrue(edit.getBooleanExtra("PUBLISH_CAMPAIGN", false));
        // With one tip in the list, row 1 is the footer that offers creating a new school.
        TextView footer = (TextView) row(1).findViewById(R.id.empty_tv);
        assertEquals("没有找到园所？快去新建一个吧", footer.getText().toString());
        footer.performClick();
        // The footer starts the edit screen without a "name" extra.
        assertNull(shadowOf(screen).getNextStartedActivity().getStringExtra("name"));
        // Opened with PUBLISH_CAMPAIGN, this screen finishes on the event; the next test, opened
        // without it, stays open on the same kind of event.
        EventBus.getDefault().post(new ChooseSchoolAddressEvent("阳光幼儿园", 1, 0, 0, "", ""));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void noTipOffersToCreateTheTypedSchool() {
        open(new Intent().putExtra("city", "杭州"));
        type("新园");
        // No tips are seeded, so the search comes back empty and the empty view is shown.
        ShadowLooper.idleMainLooper();
        View empty = screen.findViewById(R.id.empty_tv);
        assertTrue(empty.isShown());
        empty.performClick();
        Intent create = shadowOf(screen).getNextStartedActivity();
        assertTrue(create.getBooleanExtra("NEWLY_CREATE", false));
        // The typed text is handed on as "foundname", with NEWLY_CREATE set.
        assertEquals("新园", create.getStringExtra("foundname"));
        EventBus.getDefault().post(new ChooseSchoolAddressEvent("新园", 1, 0, 0, "", ""));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void noCitySaysTheDataIsWrong() {
        // Cleared first so the last check proves this test made no query.
        Inputtips.lastQuery = null;
        open(new Intent());
        // Without a "city" extra, the screen shows this toast as soon as it opens.
        assertEquals("数据异常", ShadowToast.getTextOfLatestToast());
        type("阳光");
        ShadowLooper.idleMainLooper();
        assertNull(Inputtips.lastQuery);
    }
}

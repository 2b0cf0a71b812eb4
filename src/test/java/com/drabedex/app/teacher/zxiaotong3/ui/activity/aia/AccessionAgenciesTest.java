/*
 * Robolectric tests for AccessionAgenciesActivity and its presenter, run with a fixed fix placed
 * in the static AMapLocationClient.location field for the screen to read. Opening the screen sends
 * the fix's city and coordinates to searchNearbySchool and fills the agencies list from the reply.
 * It also shows a menu whose first entry opens school search for the located city. A refused
 * search toasts the server's msg. tearDown clears the field so later tests start without a fix.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.*;

import android.app.*;
import android.content.*;
import android.view.*;
import android.widget.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.shadows.*;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.ScreenTestBase;
import com.drabedex.app.teacher.Texts;
import com.drabedex.app.teacher.my.r2_0.SearchSchoolActivity;
import com.drabedex.app.teacher.server.ServerStandIn;

/** AccessionAgenciesPresenter through its screen: the join menu and the institutions near the fix. */
public class AccessionAgenciesTest extends ScreenTestBase {
    private static final String NEARBY = "/knowledge_web/school/searchNearbySchool";

    @Before
    public void setUp() throws Exception {
        // A fix with city Hangzhou at longitude 120.5 and latitude 30.25, values that the request
        // checks below expect to see unchanged.
        AMapLocation fix = new AMapLocation("lbs");
        fix.setCity("杭州市");
        fix.setLongitude(120.5);
        fix.setLatitude(30.25);
        AMapLocationClient.location = fix;
    }

    @After
    public void tearDown() throws Exception {
        AMapLocationClient.location = null;
    }

    private AccessionAgenciesActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AccessionAgenciesActivity.Companion.startActivity(host);
        return open(AccessionAgenciesActivity.class, shadowOf(host).getNextStartedActivity());
    }

    /**
     * Returns the row view at the given position in the given list, or null until it is drawn.
     */
    private static View row(Activity screen, int list, int position) {
        return Texts.row(screen.findViewById(list), position);
    }

    @Test
    public void nearbyInstitutionsComeForTheLocatedCityAndMenuSearches() {
        server.answer(NEARBY, "{\"code\":200,\"data\":[{\"mySchoolId\":3,\"mySchoolName\":\"阳光幼儿园\",\"distance\":\"1.2km\"}]}");
        AccessionAgenciesActivity screen = open();
        // Polled because the nearby list fills in after the request returns.
        Idle.until(() -> row(screen, R.id.agencies_list, 0) != null);
        assertEquals("阳光幼儿园", ((TextView) row(screen, R.id.agencies_list, 0).findViewById(R.id.item_name)).getText().toString());
        // The request carries the fix's city, page 1 with 50 rows, and the longitude; the latitude
        // is sent under the dimensions key.
        ServerStandIn.Request sent = server.requests(NEARBY).get(0);
        assertEquals("杭州市", sent.form.get("city"));
        assertEquals("1", sent.form.get("page"));
        assertEquals("50", sent.form.get("rows"));
        assertEquals("120.5", sent.form.get("longitude"));
        assertEquals("30.25", sent.form.get("dimensions"));
        // The third menu entry is the scan entry, and the search entry comes first.
        assertEquals("扫一扫", ((TextView) row(screen, R.id.agencies_menu_list, 2).findViewById(R.id.item_title)).getText().toString());
        row(screen, R.id.agencies_menu_list, 0).performClick();
        Intent search = shadowOf(screen).getNextStartedActivity();
        assertEquals(SearchSchoolActivity.class.getName(), search.getComponent().getClassName());
        // The search screen receives the located city as its city extra.
        assertEquals("杭州市", search.getStringExtra("city"));
    }

    @Test
    public void refusedSearchShowsTheServersWord() {
        // A refused search is expected to surface its msg as a toast.
        server.answer(NEARBY, "{\"code\":500,\"msg\":\"定位城市暂未开通\"}");
        open();
        Idle.until(() -> "定位城市暂未开通".equals(ShadowToast.getTextOfLatestToast()));
    }
}

/*
 * Tests for picking an address. Each screen is opened with city 杭州市, district 西湖区 and an optional
 * preselected PoiItem. PoiSearch.byKeyword is a static map from keyword to results that the search
 * reads, and lastQuery records the last query, so tearDown clears the map. result() asserts that
 * the screen finished with RESULT_OK and returns the PoiItem from its result intent. The three
 * outcomes are a tapped search result, typed text accepted after a warning dialog, and an
 * untouched preselected place.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;
import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.Texts;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** Picking the institution's address: search results, a typed address after a warning, or the preselected one. */
@RunWith(RobolectricTestRunner.class)
public class SchoolAddressChooseTest {
    @After
    public void tearDown() {
        // The keyword map is static, so results stubbed in one test are cleared before the next.
        PoiSearch.byKeyword.clear();
    }

    private static SchoolAddressChooseActivity open(PoiItem chosen) {
        Intent intent = Texts.started(a -> SchoolAddressChooseActivity.startActivity(a, "杭州市", "西湖区", chosen));
        return Robolectric.buildActivity(SchoolAddressChooseActivity.class, intent).setup().get();
    }

    private static PoiItem result(SchoolAddressChooseActivity screen) {
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return shadowOf(screen).getResultIntent().getParcelableExtra(SchoolAddressChooseActivity.RESULT_POIITEM);
    }

    @Test
    public void typedTextIsSearchedInTheCityAndATappedPlaceIsReturned() {
        // The keyword searched is the district followed by the typed text: 西湖区 + 文三路 gives 西湖区文三路.
        // The city comes from the intent.
        PoiSearch.byKeyword.put("西湖区文三路", Collections.singletonList(new PoiItem("p1", new LatLonPoint(30.2, 120.1), "阳光幼儿园", "文三路1号")));
        SchoolAddressChooseActivity screen = open(null);
        ((EditText) screen.findViewById(R.id.search_text)).setText("文三路");
        RecyclerView list = screen.findViewById(R.id.address_list);
        Idle.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("杭州市", PoiSearch.lastQuery.getCity());
        // Measuring and laying out the list makes the RecyclerView create its row views; without
        // this, getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        PoiItem chosen = result(screen);
        assertEquals("p1", chosen.getPoiId());
        // The returned snippet is the address followed by the place name: 文三路1号 + 阳光幼儿园.
        assertEquals("文三路1号阳光幼儿园", chosen.getSnippet());
        assertEquals(30.2, chosen.getLatLonPoint().getLatitude(), 0);
    }

    @Test
    public void emptyTextIsRefusedAndTypedTextNeedsAConfirmation() {
        SchoolAddressChooseActivity screen = open(null);
        Texts.bar(screen, 2).performClick();
        // Confirming with an empty box only shows a toast and returns nothing.
        assertEquals("请输入地址", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.search_text)).setText("文三路99号");
        Texts.bar(screen, 2).performClick();
        Dialog tips = ShadowDialog.getLatestDialog();
        tips.findViewById(R.id.tips_ok_btn).performClick();
        // OK on the warning keeps the screen open to continue editing; Cancel is the choice that
        // accepts the typed text.
        assertFalse(screen.isFinishing());
        Texts.bar(screen, 2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tips_cancel_btn).performClick();
        PoiItem typed = result(screen);
        // A typed address comes back with poi id "0", the text as its snippet and coordinates of
        // 0.
        assertEquals("0", typed.getPoiId());
        assertEquals("文三路99号", typed.getSnippet());
        assertEquals(0.0, typed.getLatLonPoint().getLatitude(), 0);
    }

    @Test
    public void anUneditedPreselectedPlaceIsReturnedAsIs() {
        SchoolAddressChooseActivity screen = open(new PoiItem("p9", new LatLonPoint(1, 2), "老地址", "文一路5号"));
        // The preselected place's snippet fills the search box.
        assertEquals("文一路5号", ((EditText) screen.findViewById(R.id.search_text)).getText().toString());
        Texts.bar(screen, 2).performClick();
        // Confirming without editing returns the preselected item with its id unchanged.
        assertEquals("p9", result(screen).getPoiId());
    }
}

/*
 * Tests the two pages the publish form opens for a result: the online address page and the label
 * page. setUp empties the static label cache of LabelChooseActivity by reflection and clears the
 * draft. It adds a school so the form makes no queryMySchool call of its own, and it answers that
 * call with four labels. page() taps a form row, keeps the intent it started and opens the page
 * with that intent. giveBack passes the page's result code and intent back to the form with
 * receiveResult.
 */
package com.drabedex.app.teacher.campaign;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.ScreenTestBase;
import com.drabedex.app.teacher.Texts;
import com.drabedex.app.teacher.campaign.bean.entity.SchoolEntity;
import com.drabedex.app.teacher.campaign.net.LocalDataStore;
import com.drabedex.app.teacher.campaign.widget.PublishItemView;
import com.drabedex.app.teacher.utilitys.MySPreferences;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

/** The pages the publish form opens for a result: the online address (WebsiteEdit) and the labels (LabelChoose). */
public class PublishFormPagesTest extends ScreenTestBase {
    private static final String LABELS = PublishCampaignTest.BASE + "queryMySchool";
    private PublishCampaignActivity form;
    private Intent asked;

    @Before
    public void setUp() throws Exception {
        Field cache = LabelChooseActivity.class.getDeclaredField("actionLabelEntities");
        cache.setAccessible(true);
        // The label list is held in a static field, so it would otherwise survive from an earlier
        // test; the fetch-once test counts exactly one request.
        cache.set(null, null);
        // With an empty draft, the form starts blank.
        MySPreferences.setStringData("ACTION_DATA", "");
        // a school is known, so only the label page asks for queryMySchool
        ((List<SchoolEntity>) LocalDataStore.instance().getData("MY_SCHOOL")).add(new SchoolEntity());
        server.answer(LABELS, "{\"code\":\"200\",\"data\":{\"typeList\":[{\"id\":1,\"typeName\":\"节日\"},{\"id\":2,"
                + "\"typeName\":\"亲子\"},{\"id\":4,\"typeName\":\"户外\"},{\"id\":9,\"typeName\":\"手工\"}]}}");
        form = open(PublishCampaignActivity.class, null);
    }

    /** Taps a row of the form and opens the page it asks for. */
    private <T extends Activity> T page(int row, Class<T> type) {
        Ui.tap(form, row);
        asked = shadowOf(form).getNextStartedActivity();
        return open(type, asked);
    }

    private void giveBack(Activity page) {
        shadowOf(form).receiveResult(asked, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    }

    private static void type(Activity page, String text) {
        ((EditText) page.findViewById(R.id.input_text)).setText(text);
    }

    @Test
    public void savedAddressComesBackToTheFormAndEmptyIsAllowed() {
        WebsiteEditActivity w = page(R.id.online_activity_website_text, WebsiteEditActivity.class);
        assertEquals("线上活动网址", Texts.of(w, R.id.tv_title));
        type(w, "https://www.example.com/act");
        // Saving finishes the page, and the text comes back into the form row.
        Ui.tap(w, R.id.save_btn);
        assertTrue(w.isFinishing());
        giveBack(w);
        assertEquals("https://www.example.com/act", ((PublishItemView) form.findViewById(R.id.online_activity_website_text)).getBackContentText());
        WebsiteEditActivity empty = page(R.id.online_activity_website_text, WebsiteEditActivity.class);
        // Saving empty text gives RESULT_TEXT "", so the address can be cleared.
        type(empty, "");
        Ui.tap(empty, R.id.save_btn);
        assertEquals("", shadowOf(empty).getResultIntent().getStringExtra("RESULT_TEXT"));
    }

    @Test
    public void onlyHttpAddressesAreSavedOrPreviewed() {
        WebsiteEditActivity w = page(R.id.online_activity_website_text, WebsiteEditActivity.class);
        // Neither value has an http scheme; each save shows the invalid-address toast, which makes
        // 2 toasts.
        for (String bad : new String[]{"www.example.com", "活动地址"}) {
            type(w, bad);
            Ui.tap(w, R.id.save_btn);
        }
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("不是一个有效的网址", ShadowToast.getTextOfLatestToast());
        // Preview with invalid text adds a third toast and keeps the page open; with an http URL
        // it starts ACTION_VIEW on that URL.
        Ui.tap(w, R.id.tv_compile);
        assertEquals(3, ShadowToast.shownToastCount());
        assertFalse(w.isFinishing());
        type(w, "http://www.example.com/a");
        Ui.tap(w, R.id.tv_compile);
        Intent view = shadowOf(w).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://www.example.com/a", view.getDataString());
    }

    private LabelChooseActivity labels() {
        LabelChooseActivity s = page(R.id.action_tab, LabelChooseActivity.class);
        Idle.until(() -> Ui.byText(s.findViewById(R.id.label_body), "手工") != null);
        return s;
    }

    private static void tapLabel(Activity s, String name) {
        Ui.tap(Ui.byText(s.findViewById(R.id.label_body), name));
    }

    private static String ids(Activity s) {
        return shadowOf(s).getResultIntent().getStringExtra(LabelChooseActivity.LABEL_IDS);
    }

    @Test
    public void chosenLabelsGoBackToTheFormAtMostThreeAndTheListIsFetchedOnce() {
        LabelChooseActivity s = labels();
        // The fourth tap hits the limit of three labels. Holding 亲子, 户外 and 手工 (ids 2, 4, 9) and
        // then untapping 户外 leaves "2,9".
        for (String l : new String[]{"亲子", "户外", "手工", "节日"}) tapLabel(s, l);
        assertEquals("最多只能选择三个标签", ShadowToast.getTextOfLatestToast());
        tapLabel(s, "户外");
        Ui.tap(s, R.id.tv_compile);
        assertEquals("2,9", ids(s));
        giveBack(s);
        assertEquals("已选2个标签", ((PublishItemView) form.findViewById(R.id.action_tab)).getBackContentText());
        // The page opens again with 2 and 9 chosen, and tapping 亲子 deselects it, leaving "9". The
        // list comes from the cache, so the server saw only one request.
        LabelChooseActivity again = labels();
        tapLabel(again, "亲子");
        Ui.tap(again, R.id.tv_compile);
        assertEquals("9", ids(again));
        assertEquals(1, server.requests(LABELS).size());
    }

    @Test
    public void backAfterAChangeAsksWhetherToSave() {
        LabelChooseActivity same = labels();
        // Back with no change finishes at once; after a change a dialog asks. Not saving gives a
        // result without LABEL_IDS, and saving gives "4".
        Ui.tap(same, R.id.img_back);
        assertTrue(same.isFinishing());
        LabelChooseActivity changed = labels();
        tapLabel(changed, "户外");
        Ui.tap(changed, R.id.img_back);
        assertFalse(changed.isFinishing());
        Ui.tapInDialog("不保存");
        assertNull(ids(changed));
        LabelChooseActivity saved = labels();
        tapLabel(saved, "户外");
        Ui.tap(saved, R.id.img_back);
        Ui.tapInDialog("保存");
        assertEquals("4", ids(saved));
    }
}

/*
 * Opens CommoditySiteActivity with a prize name, an empty description and goodsId 7, then fills
 * the form one field at a time and presses the claim button, checking the toast after each press.
 * The region list is answered in setUp before the screen is built, so the picker has data to show.
 * Claim requests and the follow-up modification call are read back from the requests the server
 * recorded.
 */
package com.drabedex.app.teacher.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.ScreenTestBase;
import com.drabedex.app.teacher.Texts;
import com.drabedex.app.teacher.server.ServerStandIn;
import com.drabedex.app.teacher.utilitys.MySPreferences;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Claiming a prize: the checks, the region picker and the claim with its follow-up. */
public class CommoditySiteTest extends ScreenTestBase {
    /**
     * The claim, the region data the picker lists, and the follow-up call made after a successful
     * claim.
     */
    private static final String CLAIM = "/school-app-1/commodity_site", CITIES = "/school-app-1/city_info",
            MODIFY = "/school-app-1/post_shake_activity_modification";
    private CommoditySiteActivity screen;

    @Before
    public void setUp() throws Exception {
        // Two provinces: confirming the picker without scrolling selects the first entry at each
        // level, which gives "浙江省 杭州市 西湖区".
        server.answer(CITIES, "[{\"name\":\"浙江省\",\"city\":[{\"name\":\"杭州市\",\"area\":[\"西湖区\",\"上城区\"]}]},"
                + "{\"name\":\"北京市\",\"city\":[{\"name\":\"北京市\",\"area\":[\"朝阳区\"]}]}]");
        MySPreferences.putLong("userId", 42);
        // The empty goodsdescribe leads the first test to expect the description view to be GONE.
        screen = Robolectric.buildActivity(CommoditySiteActivity.class, new Intent().putExtra("goodsname", "彩笔")
                .putExtra("goodsdescribe", "").putExtra("goodsId", 7)).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private void submit(String expectedToast) {
        screen.findViewById(R.id.getshopping).performClick();
        assertEquals(expectedToast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Repeats the tap on every poll until some dialog exists, then confirms it with its "确定"
     * button.
     */
    private void pickFirstRegion() {
        Idle.until(() -> {
            screen.findViewById(R.id.commodity_region).performClick();
            return ShadowDialog.getLatestDialog() != null;
        });
        Dialog picker = ShadowDialog.getLatestDialog();
        Texts.find(picker.getWindow().getDecorView(), "确定").performClick();
    }

    @Test
    public void checksInOrderThenClaimSendsTheAddress() {
        assertEquals("彩笔", Texts.of(screen, R.id.site_name));
        assertEquals(View.GONE, screen.findViewById(R.id.text_content_shopping).getVisibility());
        // The checks run in a fixed order (consignee, phone, region, detail), and each missing
        // field stops the submit with its own toast.
        submit("请填写收货人名称");
        type(R.id.consignee, "王老师");
        submit("请填写联系方式");
        type(R.id.phone_way, "13812345678");
        submit("请选择地区");
        pickFirstRegion();
        assertEquals("浙江省 杭州市 西湖区", Texts.of(screen, R.id.select_region));
        submit("请填写详细地址");
        // No submit that fails a check reaches the claim endpoint.
        assertTrue(server.requests(CLAIM).isEmpty());
        server.answer(CLAIM, "{\"data\":{\"id\":1}}");
        type(R.id.detail_site, "文三路1号");
        screen.findViewById(R.id.getshopping).performClick();
        Idle.until(screen::isFinishing);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        ServerStandIn.Request claim = server.requests(CLAIM).get(0);
        assertEquals("7", claim.form.get("goodsId"));
        assertEquals("王老师", claim.form.get("name"));
        // The address is the region text joined directly to the detail text, with no separator.
        assertEquals("浙江省 杭州市 西湖区文三路1号", claim.form.get("address"));
        assertEquals("13812345678", claim.form.get("phone"));
        Idle.until(() -> !server.requests(MODIFY).isEmpty());
        assertEquals("7", server.requests(MODIFY).get(0).form.get("prizeId"));
        // After a successful claim the follow-up sends the goodsId as prizeId along with prizeType
        // "3".
        assertEquals("3", server.requests(MODIFY).get(0).form.get("prizeType"));
    }

    @Test
    public void refusedClaimStaysAndLocksTheButton() {
        // A null data field counts as a refused claim.
        server.answer(CLAIM, "{\"data\":null}");
        type(R.id.consignee, "王老师");
        type(R.id.phone_way, "13812345678");
        pickFirstRegion();
        type(R.id.detail_site, "文三路1号");
        screen.findViewById(R.id.getshopping).performClick();
        Idle.until(() -> "领取失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        // After a refusal the screen stays open, the button stops taking clicks and no follow-up
        // is sent.
        assertFalse(screen.findViewById(R.id.getshopping).isClickable());
        assertTrue(server.requests(MODIFY).isEmpty());
    }
}

/*
 * Calls `WXPayEntryActivity.onResp` directly and checks the toast and the events posted on the
 * default EventBus. The test registers itself as a subscriber for every event type. The codes
 * covered are 0 with a bill `extData`, -1 and -2.
 */
package com.drabedex.app.teacher.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryTest {
    /**
     * Collects every event posted while the test is registered, since `onEvent` takes any
     * `Object`.
     */
    public final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        // Unregistering in `tearDown` keeps the default bus from holding this instance across
        // tests.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds a response with the given code and `extData` and a fixed prepay id, and hands it to a
     * fully set-up screen.
     */
    private WXPayEntryActivity pay(int errCode, String extData) {
        WXPayEntryActivity screen = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.extData = extData;
        resp.prepayId = "wx-prepay-1";
        screen.onResp(resp);
        return screen;
    }

    @Test
    public void paidBillPostsTheBillEventAndCloses() {
        WXPayEntryActivity screen = pay(0, "{\"type\":\"RAYBILL\"}");
        assertTrue(screen.isFinishing());
        assertEquals(1, events.size());
        // A paid response whose `extData` type is `RAYBILL` posts just the bill event and finishes
        // the screen.
        assertTrue(events.get(0) instanceof com.drabedex.app.teacher.zxiaotong3.event.WxPayBillSuccessEvent);
    }

    @Test
    public void failedPaymentTellsTheUserAndPostsThePrepayId() {
        pay(-1, null);
        assertEquals("支付错误", ShadowToast.getTextOfLatestToast());
        // A failure posts two events; only the first, a `PaymentEvent` carrying the prepay id, is
        // checked.
        assertEquals(2, events.size());
        assertEquals("wx-prepay-1", ((com.drabedex.app.teacher.shopping.PaymentEvent) events.get(0)).getPrepayId());
    }

    @Test
    public void cancelledPaymentPostsNothing() {
        pay(-2, null);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertTrue(events.isEmpty());
    }
}

/*
 * Tests for the payment-complete screen, which needs only its intent: no server, so it does not
 * extend ScreenTestBase. open enables clicks and builds the intent through the activity's own
 * startActivity helper with the money text and the goods kind. The button tests check which screen
 * starts next, that the screen finishes, and for cash orders the sticky EventBusPay it leaves
 * behind. tearDown removes that sticky event so the next test cannot read it.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.Texts;
import com.drabedex.app.teacher.activity.web.MultipurposeWebActivity;
import com.drabedex.app.teacher.http.BaseUrls;
import com.drabedex.app.teacher.zxiaotong3.event.EventBusPay;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.order.OrderPayCompleteActivity.OrderPayCompleteEnum;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import de.greenrobot.event.EventBus;

/** Payment done: the headline follows the goods kind; the buttons lead to the orders or back to the right shop. */
@RunWith(RobolectricTestRunner.class)
public class OrderPayCompleteTest {
    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper(); // lets ButterKnife take clicks again (its switch is static)
        // Sticky events outlive the activity on the default bus, so without this a later test
        // could pick up this one's payment event.
        EventBus.getDefault().removeStickyEvent(EventBusPay.class);
    }

    private static OrderPayCompleteActivity open(String money, OrderPayCompleteEnum kind) {
        Idle.clicksOn();
        Intent intent = Texts.started(a -> OrderPayCompleteActivity.startActivity(a, money, kind));
        return Robolectric.buildActivity(OrderPayCompleteActivity.class, intent).setup().get();
    }

    @Test
    public void cashOrderShowsDoneAndLooksAtTheOrders() {
        // The money text is shown exactly as passed in; the screen does not format it.
        OrderPayCompleteActivity screen = open("￥59.70", OrderPayCompleteEnum.AMOUNT_GOODS);
        assertEquals("支付成功", Texts.of(screen, R.id.tv_title));
        assertEquals("订单完成", Texts.of(screen, R.id.complete_text));
        assertEquals("￥59.70", Texts.of(screen, R.id.money_text));
        screen.findViewById(R.id.look_order_btn).performClick();
        assertEquals(OrderActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Looking at the orders leaves a sticky payment event with type 0 and status 1 for whoever
        // subscribes later.
        EventBusPay pay = EventBus.getDefault().getStickyEvent(EventBusPay.class);
        assertEquals(0, pay.getType());
        assertEquals(1, pay.getStatus());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pointsExchangeGoesBackToThePointsShop() {
        // Points goods change the headline to an exchange message; the back button opens the web
        // orders page at QUERY_ORDER_WEB rather than a native screen.
        OrderPayCompleteActivity screen = open("200积分", OrderPayCompleteEnum.INTEGRAL_GOODS);
        assertEquals("兑换成功", Texts.of(screen, R.id.complete_text));
        screen.findViewById(R.id.back_home_btn).performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(MultipurposeWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(BaseUrls.QUERY_ORDER_WEB, web.getStringExtra(MultipurposeWebActivity.URL));
        assertTrue(screen.isFinishing());
    }
}

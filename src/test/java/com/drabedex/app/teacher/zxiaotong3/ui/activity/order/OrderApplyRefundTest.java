/*
 * Tests for the refund and after-sale form, run against the fake server from ScreenTestBase, where
 * answer maps a path to a JSON reply and requests returns the recorded form posts. setUp stubs the
 * goods and reason lists. open builds the intent through the activity's own startActivity helper
 * and waits until the goods name is shown, so each test starts with the data already loaded. One
 * test traces the refund amount as the quantity changes and checks every submitted field. The
 * other switches to an exchange and checks that a rejected request keeps the form open.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.ScreenTestBase;
import com.drabedex.app.teacher.Texts;
import com.drabedex.app.teacher.zxiaotong3.view.order.OrderApplyRefundView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Refund / after-sale form: goods and reasons load, quantity sets the amount, submit sends the request. */
public class OrderApplyRefundTest extends ScreenTestBase {
    /**
     * Endpoint paths: the goods lookup feeds the form, and APPLY receives the submission; each
     * test stubs its own APPLY reply.
     */
    private static final String GOODS = "/shopping-web-app/order/findOrderGoods", APPLY = "/shopping-web-app/order/applyRefund";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Idle.clicksOn();
        // Three items: memberPrice 25.0 is shown as the unit price, while skuPaymentPrice 19.9
        // drives the refund total, 3 × 19.9 = 59.7.
        server.answer(GOODS, "{\"code\":200,\"data\":{\"commodityName\":\"彩笔\",\"spec\":\"24色\",\"commodityNum\":3,"
                + "\"memberPrice\":25.0,\"skuPaymentPrice\":19.9}}");
        // A single reason, id 7. Choosing it later is what sends reasonId 7.
        server.answer("/shopping-web-app/order/findOrderTemplates", "{\"code\":200,\"data\":[{\"id\":7,\"content\":\"不想要了\"}]}");
    }

    @After
    public void tearDown() throws Exception {
        ShadowLooper.idleMainLooper(); // lets ButterKnife take clicks again (its switch is static)
    }

    private OrderApplyRefundActivity open(OrderApplyRefundView.ApplyType type) {
        // Captures the intent the screen's own launcher would use, with order id 5 and sku id 9
        // (both appear again in the submitted form).
        Intent intent = Texts.started(a -> OrderApplyRefundActivity.startActivity(a, 5, 9, type));
        OrderApplyRefundActivity screen = Robolectric.buildActivity(OrderApplyRefundActivity.class, intent).setup().get();
        // The goods arrive asynchronously, so the test waits for the name instead of asserting
        // right after setup.
        Idle.until(() -> "彩笔".equals(Texts.of(screen, R.id.goods_name_text)));
        return screen;
    }

    @Test
    public void refundOfTwoItemsWithAReasonIsSentAndOpensTheAfterSalePage() {
        server.answer(APPLY, "{\"code\":200,\"data\":88}");
        OrderApplyRefundActivity screen = open(OrderApplyRefundView.ApplyType.REFUND_MONEY);
        assertEquals("申请退款", Texts.of(screen, R.id.tv_title));
        assertEquals("￥25.0", Texts.of(screen, R.id.money_text));
        assertEquals("X3", Texts.of(screen, R.id.goods_count_num_text));
        assertEquals("￥59.7", Texts.of(screen, R.id.re_money_count_text));
        // One tap on minus lowers the count from 3 to 2, so the total becomes 2 × 19.9 = 39.8 and
        // applicationNum is sent as 2.
        Texts.find(screen.findViewById(R.id.swi_num_qas), "－").performClick();
        assertEquals("￥39.8", Texts.of(screen, R.id.re_money_count_text));
        screen.findViewById(R.id.refund_reason_btn).performClick();
        Texts.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不想要了").performClick();
        ((EditText) screen.findViewById(R.id.reason_eidt)).setText("颜色不对");
        // The counter shows typed characters against a limit of 100; "颜色不对" is 4 characters.
        assertEquals("4/100", Texts.of(screen, R.id.text_num_text));
        ShadowLooper.idleMainLooper(); // ButterKnife takes one click per looper turn
        screen.findViewById(R.id.tv_compile).performClick();
        Idle.until(screen::isFinishing);
        assertEquals("售后申请成功", ShadowToast.getTextOfLatestToast());
        Map<String, String> form = server.requests(APPLY).get(0).form;
        assertEquals("5", form.get("orderId"));
        assertEquals("9", form.get("skuId"));
        // REFUND_MONEY is sent as type 1; the exchange in the next test is sent as type 3.
        assertEquals("1", form.get("type"));
        assertEquals("2", form.get("applicationNum"));
        assertEquals("7", form.get("reasonId"));
        assertEquals("颜色不对", form.get("resson"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderAfterSaleActivity.class.getName(), next.getComponent().getClassName());
        // The id in the reply's data (88) is passed on to the after-sale page as ORDER_ID, and the
        // form finishes.
        assertEquals(88, next.getIntExtra("ORDER_ID", 0));
    }

    @Test
    public void afterSaleExchangeHidesTheAmountAndARefusalStaysOnTheForm() {
        // A non-200 reply: its msg is shown as a toast and the screen stays open.
        server.answer(APPLY, "{\"code\":500,\"msg\":\"已超过售后期\"}");
        OrderApplyRefundActivity screen = open(OrderApplyRefundView.ApplyType.AFTER_SALE);
        assertEquals("售后申请", Texts.of(screen, R.id.tv_title));
        screen.findViewById(R.id.change_goods_btn).performClick();
        // Choosing an exchange hides the whole refund amount block.
        assertEquals(View.GONE, screen.findViewById(R.id.re_money_body).getVisibility());
        screen.findViewById(R.id.tv_compile).performClick();
        Idle.until(() -> "已超过售后期".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", server.requests(APPLY).get(0).form.get("type"));
        assertFalse(screen.isFinishing());
    }
}

/*
 * Checks the processing-result block of OrderAfterSaleActivity for after-sale record 88, with the
 * detail endpoint answered per case by state and type. open() uses the intent that Texts.started
 * returns for OrderAfterSaleActivity.startActivity(a, 88), builds the activity with Robolectric
 * and waits for the result view. The cases are state 1 with type 3 (agreed exchange), state 2 with
 * type 1 (refused refund), and state 0 (pending). The last test recreates the page and expects the
 * refusal to show again.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.fragment.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.ScreenTestBase;
import com.drabedex.app.teacher.Texts;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.order.OrderAfterSaleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The result block of an after-sale request, as the after-sale page shows it: agreed, refused (with why) or pending. */
public class ProcessingResultTest extends ScreenTestBase {
    /**
     * State and type go into the stub as given. The result view may not exist right after setup,
     * so it is awaited as non-null before the screen is returned.
     */
    private OrderAfterSaleActivity open(int state, int type) {
        server.answer("/shopping-web-app/order/findAfterSaleDetail", "{\"code\":200,\"data\":{\"state\":" + state + ",\"type\":" + type
                + ",\"refundTime\":\"2026-12-17 10:00\",\"changeSpec\":\"36色\",\"reason\":\"已拆封\"}}");
        Intent intent = Texts.started(a -> OrderAfterSaleActivity.startActivity(a, 88));
        OrderAfterSaleActivity screen = Robolectric.buildActivity(OrderAfterSaleActivity.class, intent).setup().get();
        Idle.until(() -> screen.findViewById(R.id.invoice_type_text) != null);
        return screen;
    }

    @Test
    public void agreedExchangeShowsTheNewSpecAndNoReason() {
        // State 1 with type 3 shows the agreed-exchange result, the time and the new spec, and
        // hides the reason line.
        OrderAfterSaleActivity screen = open(1, 3);
        assertEquals("处理结果：同意换货", Texts.of(screen, R.id.invoice_type_text));
        assertEquals("处理时间：2026-12-17 10:00", Texts.of(screen, R.id.invoice_title_text));
        assertEquals("换货规格：36色", Texts.of(screen, R.id.invoice_content_text));
        assertEquals(View.GONE, screen.findViewById(R.id.no_content_text).getVisibility());
    }

    @Test
    public void refusedRefundShowsTheReasonAndPendingSaysSo() {
        // A refusal shows the reason and hides the spec line. A separate page with state 0 shows
        // the pending text, here with type 2.
        OrderAfterSaleActivity refused = open(2, 1);
        assertEquals("处理结果：拒绝退款", Texts.of(refused, R.id.invoice_type_text));
        assertEquals("拒绝原因：已拆封", Texts.of(refused, R.id.no_content_text));
        assertEquals(View.GONE, refused.findViewById(R.id.invoice_content_text).getVisibility());
        assertEquals("处理结果：处理中", Texts.of(open(0, 2), R.id.invoice_type_text));
    }

    /**
     * After recreate(), the controller's get() returns a new instance. Its views are looked up
     * again and awaited until the refusal reason reappears.
     */
    @Test
    public void recreatedPageShowsTheRefusalAgain() {
        server.answer("/shopping-web-app/order/findAfterSaleDetail", "{\"code\":200,\"data\":{\"state\":2,\"type\":1,"
                + "\"refundTime\":\"2026-12-17 10:00\",\"reason\":\"已拆封\"}}");
        Intent intent = Texts.started(a -> OrderAfterSaleActivity.startActivity(a, 88));
        ActivityController<OrderAfterSaleActivity> page = Robolectric.buildActivity(OrderAfterSaleActivity.class, intent).setup();
        Idle.until(() -> page.get().findViewById(R.id.invoice_type_text) != null);
        page.recreate();
        OrderAfterSaleActivity again = page.get();
        Idle.until(() -> again.findViewById(R.id.no_content_text) != null
                && "拒绝原因：已拆封".equals(Texts.of(again, R.id.no_content_text)));
        assertEquals("处理结果：拒绝退款", Texts.of(again, R.id.invoice_type_text));
    }
}

/*
 * Tests for the payment-choice screen for one transaction, run against ScreenTestBase's fake
 * server. setUp opens the screen. comeBack imitates returning from the payment app by cycling the
 * controller through pause, stop, restart, start and resume, and that return is when the pay state
 * is asked for. Alipay's reply is HTML loaded into the web view, and its client hands alipays
 * links to the system as a view intent. A paid state opens the success page; an unpaid state is
 * toasted and not asked for again.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.ScreenTestBase;
import com.drabedex.app.teacher.Texts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Choosing how to pay: Alipay's page opens in the web view, WeChat goes to the app; the state is asked on return. */
public class ShoppingMallPaymentTest extends ScreenTestBase {
    /**
     * Endpoints: one per payment channel, plus the state query made on return.
     */
    private static final String ALI = "/shopping-web-app/pay/payAli", WX = "/shopping-web-app/pay/payWx",
            STATE = "/shopping-web-app/pay/findPayState";
    private ShoppingMallPaymentActivity screen;

    @Before
    public void setUp() throws Exception {
        Idle.clicksOn();
        // This transaction number is sent as transactionNumber in the Alipay request.
        Intent intent = Texts.started(a -> ShoppingMallPaymentActivity.startActivity(a, "T20261217"));
        screen = open(ShoppingMallPaymentActivity.class, intent);
    }

    @After
    public void tearDown() throws Exception {
        ShadowLooper.idleMainLooper();
    }

    private void comeBack() {
        // The restart step is what marks a return to the screen; a plain pause and resume would
        // not pass through it.
        controller(screen).pause().stop().restart().start().resume();
    }

    @Test
    public void alipayPageLoadsAndAPaidOrderOpensTheSuccessPage() {
        server.answer(ALI, "{\"code\":200,\"data\":\"<form>alipay</form>\"}");
        // payState 1 means paid; paymentPrice "59.70" reaches the success page as "￥59.70" in
        // INTENT_MONEY_TEXT.
        server.answer(STATE, "{\"code\":200,\"data\":{\"payState\":1,\"goodsType\":0,\"paymentPrice\":\"59.70\"}}");
        assertEquals("选择支付类型", Texts.of(screen, R.id.tv_title));
        screen.findViewById(R.id.ali_pay_btn).performClick();
        WebView web = screen.findViewById(R.id.web_view);
        Idle.until(() -> shadowOf(web).getLastLoadData() != null);
        assertEquals("<form>alipay</form>", shadowOf(web).getLastLoadData().data);
        assertEquals("T20261217", server.requests(ALI).get(0).form.get("transactionNumber"));
        // true means the client handles the link itself, starting an ACTION_VIEW intent for the
        // Alipay scheme.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "alipays://platformapi/startApp?x=1"));
        Intent app = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertEquals("alipays://platformapi/startApp?x=1", app.getDataString());
        // Ordinary https links return false and keep loading inside the web view.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://pay.example/next"));
        comeBack();
        Idle.until(screen::isFinishing);
        Intent done = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderPayCompleteActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("￥59.70", done.getStringExtra("INTENT_MONEY_TEXT"));
    }

    @Test
    public void wechatRefusalIsShownAndAnUnpaidOrderIsAskedOnlyOnce() {
        // A refusal is carried in describe, and that text is what the toast shows.
        server.answer(WX, "{\"code\":-1,\"describe\":\"订单已关闭\"}");
        server.answer(STATE, "{\"code\":200,\"data\":{\"payState\":0}}");
        screen.findViewById(R.id.wx_pay_btn).performClick();
        Idle.until(() -> "订单已关闭".equals(ShadowToast.getTextOfLatestToast()));
        comeBack();
        Idle.until(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        // A second return after an unpaid answer makes no new query, so the state endpoint sees
        // exactly one request and the screen stays open.
        comeBack();
        ShadowLooper.idleMainLooper();
        assertEquals(1, server.requests(STATE).size());
        assertFalse(screen.isFinishing());
    }
}

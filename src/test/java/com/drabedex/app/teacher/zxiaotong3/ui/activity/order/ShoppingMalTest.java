/*
 * Tests for the shop web screen's title bar. The test does not load real pages: it calls the web
 * view client's onPageFinished with chosen URLs and checks the right-hand text and what a click on
 * it starts. The intent comes from MultipurposeWebActivity's builder with openShoppingMall. The
 * controller is kept in a field so tearDown can destroy the activity.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.Texts;
import com.drabedex.app.teacher.activity.web.MultipurposeWebActivity;
import com.drabedex.app.teacher.http.BaseUrls;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The web shop: on its home page the title bar offers customer service; elsewhere it does not. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingMalTest {
    /**
     * Set inside the test and used by tearDown, so the test must assign it before anything can
     * fail.
     */
    private ActivityController<ShoppingMalActivity> controller;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void homePageOffersCustomerServiceOtherPagesDoNot() {
        Intent intent = Texts.started(a -> MultipurposeWebActivity.startActivity(a).openShoppingMall());
        controller = Robolectric.buildActivity(ShoppingMalActivity.class, intent).setup();
        ShoppingMalActivity mall = controller.get();
        WebView web = mall.findViewById(R.id.web_view);
        // Only the finished URL matters here: reporting the shop's home URL is enough to switch on
        // the customer-service entry.
        shadowOf(web).getWebViewClient().onPageFinished(web, BaseUrls.WEB_SHOPPING);
        assertEquals("商城", Texts.of(mall, R.id.title_text));
        assertEquals("联系客服", Texts.of(mall, R.id.right_text));
        mall.findViewById(R.id.right_img).performClick();
        // On the home page, tapping the right icon opens the customer-service screen.
        assertEquals(CustomerServiceActivity.class.getName(), shadowOf(mall).getNextStartedActivity().getComponent().getClassName());
        // Any other URL, here the home URL with goods/12 appended, clears the right text, and a
        // tap then starts nothing.
        shadowOf(web).getWebViewClient().onPageFinished(web, BaseUrls.WEB_SHOPPING + "goods/12");
        assertEquals("", Texts.of(mall, R.id.right_text));
        mall.findViewById(R.id.right_text).performClick();
        assertNull(shadowOf(mall).getNextStartedActivity());
    }
}

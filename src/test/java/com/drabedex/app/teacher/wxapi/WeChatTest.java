/*
 * Installs a WeChat package into Robolectric's package manager with a signing certificate and
 * metadata, so `WXPayUtils` can start it. `toWeChat` then reads the pay request from the next
 * activity the application started. Shop orders take the app id and merchant id from `WXConstant`,
 * while bill replies supply their own ids and `extData`. Refused or broken replies only show a
 * toast. WeChat's refresh broadcast must lead to a register broadcast carrying the app id, and the
 * WeChat entry screen is checked for keeping its orientation request.
 */
package com.drabedex.app.teacher.wxapi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.*;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.os.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** Pay requests built from the server's order reply, registering with WeChat, WeChat's entry screen. */
@RunWith(RobolectricTestRunner.class)
public class WeChatTest {
    /** WeChat's own signing certificate, which the WeChat SDK checks before it talks to the app. */
    private static final String WX_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void installWeChat() {
        // The package name, signature and metadata under the keys shown are what this setup
        // provides for the WeChat SDK's checks.
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new Signature[]{new Signature(WX_CERT)};
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = "com.tencent.mm";
        wx.applicationInfo.metaData = new Bundle();
        wx.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x27000D00);
        wx.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI");
        shadowOf(app.getPackageManager()).installPackage(wx);
    }

    /** The pay request the WeChat app was started with, or null. */
    private Intent toWeChat() {
        Intent sent = shadowOf(app).getNextStartedActivity();
        // Only a start aimed at WeChat's package counts; any other started activity gives null.
        return sent == null || !"com.tencent.mm".equals(sent.getComponent().getPackageName()) ? null : sent;
    }

    @Test
    public void shopOrderIsPaidWithTheAppsIdsAndTheServersOrder() {
        // A shop reply with code 1 carries its order in a `pay` object. The app id and partner id
        // in the request come from `WXConstant`, not from the reply.
        new WXPayUtils(app).senReq("{\"code\":1,\"pay\":{\"prepayid\":\"wx-p-1\",\"package\":\"Sign=WXPay\",\"noncestr\":\"n1\","
                + "\"timestamp\":\"1700000000\",\"sign\":\"s1\"}}");
        Intent pay = toWeChat();
        // The request fields are read back under the extra keys the SDK writes them to.
        assertEquals("wx-p-1", pay.getStringExtra("_wxapi_payreq_prepayid"));
        assertEquals(WXConstant.APP_ID, pay.getStringExtra("_wxapi_payreq_appid"));
        assertEquals(WXConstant.MCH_ID, pay.getStringExtra("_wxapi_payreq_partnerid"));
        assertEquals("Sign=WXPay", pay.getStringExtra("_wxapi_payreq_packagevalue"));
        assertEquals("s1", pay.getStringExtra("_wxapi_payreq_sign"));
    }

    @Test
    public void billIsPaidWithTheIdsOfTheReplyAndItsExtData() {
        // A bill reply carries its order in `data`, including the app id and partner id. Its
        // `extData` string is passed on unchanged.
        new WXPayUtils(app).senPayBillReq("{\"code\":1,\"data\":{\"appid\":\"wx-app\",\"partnerid\":\"m-9\",\"prepayid\":\"wx-b-1\","
                + "\"package\":\"Sign=WXPay\",\"noncestr\":\"n2\",\"timestamp\":\"1700000001\",\"sign\":\"s2\",\"extData\":\"{\\\"type\\\":\\\"RAYBILL\\\"}\"}}");
        Intent pay = toWeChat();
        assertEquals("wx-app", pay.getStringExtra("_wxapi_payreq_appid"));
        assertEquals("m-9", pay.getStringExtra("_wxapi_payreq_partnerid"));
        assertEquals("wx-b-1", pay.getStringExtra("_wxapi_payreq_prepayid"));
        assertEquals("{\"type\":\"RAYBILL\"}", pay.getStringExtra("_wxapi_payreq_extdata"));
    }

    @Test
    public void refusedOrBrokenRepliesOnlyTellTheUser() {
        WXPayUtils pay = new WXPayUtils(app);
        // Code -1 shows `describe`, and code 0 shows the `pay` text. Code 1 without a `pay` object
        // shows a fixed parse-failure text. A bill reply with code 2 shows its `data` text.
        pay.senReq("{\"code\":-1,\"describe\":\"库存不足\"}");
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        pay.senReq("{\"code\":0,\"pay\":\"订单已关闭\"}");
        assertEquals("订单已关闭", ShadowToast.getTextOfLatestToast());
        pay.senReq("{\"code\":1}");
        assertEquals("服务器异常解析", ShadowToast.getTextOfLatestToast());
        pay.senPayBillReq("{\"code\":2,\"data\":\"账单已支付\"}");
        assertEquals("账单已支付", ShadowToast.getTextOfLatestToast());
        // No reply here opened WeChat.
        assertNull(toWeChat());
    }

    @Test
    public void weChatsRefreshBroadcastRegistersTheApp() {
        // Sends WeChat's refresh action and idles, so that the app answers before its broadcasts
        // are scanned.
        app.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        boolean registered = false;
        // Scans every broadcast the application sent, the refresh itself included, for a register
        // action whose content names this app's id.
        for (Intent b : shadowOf(app).getBroadcastIntents()) {
            registered |= "com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER".equals(b.getAction())
                    && ("weixin://registerapp?appid=" + WXConstant.APP_ID).equals(b.getStringExtra("_mmessage_content"));
        }
        assertTrue(registered);
    }

    @Test
    public void entryScreenKeepsOrientationRequestsOutsideAndroid8() {
        // Only `create()` is run. On the SDK level this test runs at, a landscape request is kept
        // as given.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        entry.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, entry.getRequestedOrientation());
    }
}

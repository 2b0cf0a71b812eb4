/*
 * Each test builds one small "me" page directly, seeds MySPreferences or server replies
 * beforehand, then taps views and checks the next launched intent, a toast or a stored flag. setUp
 * calls Idle.clicksOn before every test. Unlike the main tab's helper, started() here assumes a
 * launch happened, so an empty queue makes it throw.
 */
package com.drabedex.app.teacher.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.ScreenTestBase;
import com.drabedex.app.teacher.Texts;
import com.drabedex.app.teacher.login.LoginActivity;
import com.drabedex.app.teacher.my.activity.order.MyChangePhoneActivity;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.drabedex.app.teacher.utils.wrapper.storage.Storage;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.web.HtmlWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The "me" tab's small pages: my QR code, about us, WeChat customer service, account settings. */
public class MyPagesTest extends ScreenTestBase {
    @Before
    public void setUp() throws Exception {
        Idle.clicksOn();
    }

    private static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void qrCodePageShowsTheUserAndTheCode() {
        MySPreferences.setStringData("phone", "13812345678");
        MySPreferences.setStringData("userName", "王老师");
        // Name and phone come from MySPreferences, not from the server; a non-null drawable is the
        // only check made on the code image.
        MyQrCodeActivity a = Robolectric.buildActivity(MyQrCodeActivity.class).setup().get();
        assertEquals("王老师", Texts.of(a, R.id.tv_use_name));
        assertEquals("13812345678", Texts.of(a, R.id.tv_use_account));
        assertNotNull(((ImageView) a.findViewById(R.id.qrcode_img)).getDrawable());
        a.findViewById(R.id.img_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void aboutUsShowsTheTextAndTheCancelRowForThisChannel() {
        server.answer("/school-app-1/use_abuotus", "{\"body\":\"欢迎使用小童幼教\"}");
        // With this channel list the test expects the cancel row to become visible.
        server.answer("/school-app-1/is_logout", "[{\"name\":\"other\",\"logout\":0},{\"name\":\"official\",\"logout\":1}]");
        MyRegardWeActivity a = Robolectric.buildActivity(MyRegardWeActivity.class).setup().get();
        // The expected text is not the body served above, so the screen does not show that reply
        // unchanged.
        Idle.until(() -> Texts.of(a, R.id.tv_xt_content).equals("欢迎使用小童园丁版")
                && a.findViewById(R.id.cancel_withdraw).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.cancel_withdraw).performClick();
        assertEquals(LoginActivity.class.getName(), started(a));
        a.findViewById(R.id.contact_us).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The contact row uses ACTION_DIAL, which opens the dialer with the number filled in but
        // does not place the call.
        assertEquals("tel:5550100000", dial.getData().toString());
        a.findViewById(R.id.ll_privacy).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(HtmlWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra(HtmlWebActivity.URL).endsWith("/privacy_policy"));
        a.findViewById(R.id.ll_updata_record).performClick();
        assertEquals(AppUpdateRecordsActivity.class.getName(), started(a));
        a.findViewById(R.id.wx_ll).performClick();
        assertEquals(CustomerServiceWXActivity.class.getName(), started(a));
        a.findViewById(R.id.ll_grade).performClick();
        // The grade row opens a market details URI for the app's own package.
        assertEquals("market://details?id=com.drabedex.app.teacher", shadowOf(a).getNextStartedActivity().getData().toString());
    }

    @Test
    public void longPressSavesTheWeChatCodeToTheAlbum() {
        CustomerServiceWXActivity a = Robolectric.buildActivity(CustomerServiceWXActivity.class).setup().get();
        assertEquals("微信客服", Texts.of(a, R.id.tv_title));
        a.findViewById(R.id.qr_code_img).performLongClick();
        Idle.until(() -> "二维码已保存至本地".equals(ShadowToast.getTextOfLatestToast()));
        // The saved album file must exist and be non-empty.
        assertTrue(Storage.Public.External.Files.Album.dalbeNorWx().file().length() > 0);
    }

    @Test
    public void accountSettingsWithoutPhoneBindsOneAndRefusesPassword() {
        MySPreferences.setStringData("phone", "");
        MyAccountBindActivity a = Robolectric.buildActivity(MyAccountBindActivity.class).setup().get();
        a.findViewById(R.id.ll_setting_password).performClick();
        assertEquals("无绑定手机！", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.ll_setting_phone).performClick();
        assertEquals(MyBindPhoneActivity.class.getName(), started(a));
        a.findViewById(R.id.img_setting_weibo_bind).performClick();
        assertEquals("敬请期待~", ShadowToast.getTextOfLatestToast());
        // The prior value is read first so the check holds whichever state the QQ flag starts in.
        boolean qq = MySPreferences.getBoolean(MySPreferences.SP_Colse_QQ);
        a.findViewById(R.id.img_setting_qq_bind).performClick();
        // Advances the looper clock by 150 ms so the delayed part of the toggle runs before the
        // flag is read.
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        assertEquals(!qq, MySPreferences.getBoolean(MySPreferences.SP_Colse_QQ));
    }

    @Test
    public void accountSettingsWithPhoneChangesItOrThePassword() {
        MySPreferences.setStringData("phone", "13812345678");
        MyAccountBindActivity a = Robolectric.buildActivity(MyAccountBindActivity.class).setup().get();
        assertEquals("13812345678", Texts.of(a, R.id.tv_setting_phone));
        a.findViewById(R.id.ll_setting_password).performClick();
        assertEquals(MyChangePassWordActivity.class.getName(), started(a));
        a.findViewById(R.id.ll_setting_phone).performClick();
        Intent change = shadowOf(a).getNextStartedActivity();
        assertEquals(MyChangePhoneActivity.class.getName(), change.getComponent().getClassName());
        assertEquals("13812345678", change.getStringExtra("phone"));
        // Launching the change-phone screen also finishes this settings screen.
        assertTrue(a.isFinishing());
    }
}

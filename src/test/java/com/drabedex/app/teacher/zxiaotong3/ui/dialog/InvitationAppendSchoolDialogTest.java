/*
 * Logs in, serves one school with a given tag and code, opens MainActivity and taps the invite
 * entry of the member block to get InvitationAppendSchoolDialog. With tag 4 the dialog offers the
 * QR screen and a WeChat link whose title uses the stored user name; the link carries status 28
 * and the school id. With tag 1 both options are hidden and only the phone invitation is left,
 * which opens SchoolPhoneAppendActivity with the school id.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.ScreenTestBase;
import com.drabedex.app.teacher.Texts;
import com.drabedex.app.teacher.activity.MainActivity;
import com.drabedex.app.teacher.http.BaseUrls;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.drabedex.app.teacher.zxiaotong3.presenter.home.HomePresenter;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.school.SchoolPhoneAppendActivity;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.school.SchoolQRCodeActivity;
import com.drabedex.app.teacher.zxiaotong3.ui.fragment.home.HomeTabTest;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Inviting members from the home member block: face-to-face code and link only for certified schools; by phone always. */
public class InvitationAppendSchoolDialogTest extends ScreenTestBase {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Idle.clicksOn();
        HomePresenter.Companion.setChooseSchoolId(-1);
        // The link title is built from this stored name, so it is set before any screen opens.
        MySPreferences.setStringData("userName", "王");
    }

    @After
    public void tearDown() throws Exception {
        // Drains main-thread work left posted by the last tap.
        ShadowLooper.idleMainLooper();
    }

    /** Taps the invite entry (the last of the entries put before the members) of the member block. */
    private Dialog invite(int tag) {
        HomeTabTest.logIn();
        server.answer(HomeTabTest.SCHOOLS, "{\"code\":200,\"data\":[{\"id\":31,\"mySchoolId\":31,\"name\":\"阳光幼儿园\",\"tag\":" + tag
                + ",\"schoolCode\":\"K8Q2\",\"userRole\":0}]}");
        main = open(MainActivity.class, null);
        Idle.until(() -> "阳光幼儿园".equals(Texts.of(main, R.id.school_name_text_btn)));
        RecyclerView members = HomeTabTest.home(main).ff_member_fragment.requireView().findViewById(R.id.data_list);
        members.measure(0, 0);
        // A 300-pixel high layout is enough for the first rows to be created as children.
        members.layout(0, 0, 1080, 300);
        // With tag 4 the entry is child 0, and with other tags it is child 1, since a different
        // number of entries come before it.
        members.getChildAt(tag == 4 ? 0 : 1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof InvitationAppendSchoolDialog && dialog.isShowing());
        return dialog;
    }

    @Test
    public void certifiedSchoolInvitesFaceToFaceOrByAWeChatLink() {
        Dialog dialog = invite(4);
        dialog.findViewById(R.id.qrcode_invitation_btn).performClick();
        // Choosing the QR option closes the dialog and then starts the QR screen.
        assertFalse(dialog.isShowing());
        Intent qr = shadowOf(main).getNextStartedActivity();
        assertEquals(SchoolQRCodeActivity.class.getName(), qr.getComponent().getClassName());
        ShadowLooper.idleMainLooper();
        ((InvitationAppendSchoolDialog) dialog).show(31, "阳光幼儿园", "K8Q2", 4);
        dialog.findViewById(R.id.link_invitation_btn).performClick();
        assertEquals("王老师正在邀请你加入阳光幼儿园机构", ShareAction.lastShare.media.getTitle());
        // The link is status 28, lookId 31 and share=1; unlike the code screen's link, it carries
        // no code and no user id.
        assertEquals(BaseUrls.WEB_BASIC_H5 + "?status=28&lookId=31&share=1", ((UMWeb) ShareAction.lastShare.media).toUrl());
    }

    @Test
    public void uncertifiedSchoolOnlyInvitesByPhone() {
        Dialog dialog = invite(1);
        assertEquals(View.GONE, dialog.findViewById(R.id.qrcode_invitation_btn).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.link_invitation_btn).getVisibility());
        dialog.findViewById(R.id.phone_invitation_btn).performClick();
        Intent phone = shadowOf(main).getNextStartedActivity();
        assertEquals(SchoolPhoneAppendActivity.class.getName(), phone.getComponent().getClassName());
        // The school id arrives as the int 31 under SCHOOLID.
        assertEquals(31, phone.getIntExtra("SCHOOLID", 0));
    }
}

/*
 * Drives SchoolCodeActivity under Robolectric with a code and a school id passed through its own
 * companion starter. With a code, it checks the visible code, the clipboard copy, and the WeChat
 * share built from the stored user name, the code, the id and the screen's user id. With an empty
 * code, the no-code panel replaces the content, and the certification button starts
 * MySchoolInfoActivity with the id as an int. With a null code and id, the same button only shows
 * a toast.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.school;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.Texts;
import com.drabedex.app.teacher.http.BaseUrls;
import com.drabedex.app.teacher.my.r2_0.MySchoolInfoActivity;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The institution code: copy it or send it to WeChat; without a code, lead to certification. */
@RunWith(RobolectricTestRunner.class)
public class SchoolCodeTest {
    /**
     * Builds the launch Intent with the app's own starter so the extras match what the activity
     * reads, then runs create, start and resume via setup(). The school name is fixed so that the
     * share title can be checked.
     */
    private static SchoolCodeActivity open(String code, String id) {
        Intent intent = Texts.started(a -> SchoolCodeActivity.Companion.startActivity(a, code, id, "阳光幼儿园"));
        return Robolectric.buildActivity(SchoolCodeActivity.class, intent).setup().get();
    }

    @Test
    public void codeIsShownCopiedAndSentAsAWeChatInvitation() {
        // The share title is formed from this stored name, so the name must be set before the
        // activity opens.
        MySPreferences.setStringData("userName", "王");
        SchoolCodeActivity screen = open("K8Q2", "31");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_content).getVisibility());
        assertEquals("K8Q2", Texts.of(screen, R.id.school_code));
        screen.findViewById(R.id.copy_btn).performClick();
        ClipboardManager clip = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("K8Q2", clip.getPrimaryClip().getItemAt(0).getText().toString());
        screen.findViewById(R.id.send_btn).performClick();
        // ShareAction.lastShare holds the most recent share the screen sent; it is read right
        // after the click.
        ShareAction share = ShareAction.lastShare;
        assertEquals(SHARE_MEDIA.WEIXIN, share.platform);
        assertEquals("王老师正在邀请你加入阳光幼儿园机构", share.media.getTitle());
        // The expected link follows the passed values: codeData carries K8Q2 and lookId carries
        // 31. userId is taken from the activity itself, so the test does not depend on a fixed
        // user.
        assertEquals(BaseUrls.WEB_BASIC_H5 + "?status=27&isCode=0&codeData=K8Q2&lookId=31&userId=" + screen.getUserId_2() + "&share=1",
                ((UMWeb) share.media).toUrl());
    }

    @Test
    public void withoutACodeTheTeacherIsLedToCertificationIfTheSchoolIsKnown() {
        SchoolCodeActivity screen = open("", "31");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_school_code).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_content).getVisibility());
        screen.findViewById(R.id.find_institution_btn).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MySchoolInfoActivity.class.getName(), next.getComponent().getClassName());
        // The string id "31" reaches MySchoolInfoActivity as the int extra 31; the default 0 would
        // mean the extra was missing.
        assertEquals(31, next.getIntExtra("id", 0));
        // With both values null, no activity start is checked; the toast is the only outcome
        // asserted.
        open(null, null).findViewById(R.id.find_institution_btn).performClick();
        assertEquals("园所数据有误，请退出重试！", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Tests for another institution's profile. open stubs the detail reply for school 31, varying
 * isIndustryJoin, tag and the intro text, starts the screen with that id and waits for the name.
 * The join button then follows those values: 0 with tag 1 asks to confirm and posts a join; 1
 * shows an enter button that posts HomeSwitchSchoolEvent; 3 shows a disabled pending label; 0 with
 * tag 4 opens the application screen without posting a join. tearDown resets the static
 * chosen-school id that a join sets.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.Posted;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.ScreenTestBase;
import com.drabedex.app.teacher.Texts;
import com.drabedex.app.teacher.activity.MainActivity;
import com.drabedex.app.teacher.zxiaotong3.event.HomeSwitchSchoolEvent;
import com.drabedex.app.teacher.zxiaotong3.presenter.home.HomePresenter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Another institution's profile: what it shows, and joining, entering or applying by membership and certification. */
public class OthersSchoolInfoDetailsTest extends ScreenTestBase {
    /**
     * Endpoints for the profile load and the direct join.
     */
    private static final String DETAIL = "/knowledge_web/school/findSchoolDetail", JOIN = "/knowledge_web/school/joinSchool";

    @After
    public void tearDown() throws Exception {
        // The chosen school id is static, so it is reset to -1 to keep a join in one test from
        // leaking into the next.
        HomePresenter.Companion.setChooseSchoolId(-1);
    }

    private OthersSchoolInfoDetailsActivity open(int join, int tag, String content) {
        // join and tag are inserted as bare numbers; content goes in unescaped, so it must not
        // contain a double quote.
        server.answer(DETAIL, "{\"code\":200,\"data\":{\"isIndustryJoin\":" + join + ",\"schoolGrade\":3,\"onLookerList\":[],"
                + "\"schoolDetails\":{\"mySchoolId\":31,\"tag\":" + tag + ",\"mySchoolName\":\"阳光幼儿园\",\"mySchoolContent\":\"" + content
                + "\",\"mySchoolAddress\":\"杭州市西湖区\",\"mySchoolAddressDetailed\":\"文三路1号\",\"mySchoolPhone\":\"0571-8888\","
                + "\"mySchoolUnitSize\":\"100-200人\"},\"schoolBadge\":{\"certificationState\":4,\"activityStatu\":1}}}");
        Intent intent = Texts.started(a -> OthersSchoolInfoDetailsActivity.Companion.startActivity(a, 31L));
        OthersSchoolInfoDetailsActivity screen = open(OthersSchoolInfoDetailsActivity.class, intent);
        Idle.until(() -> "阳光幼儿园".equals(Texts.of(screen, R.id.school_name_text)));
        return screen;
    }

    @Test
    public void profileShowsAndJoiningAnUncertifiedSchoolOpensItAtHome() {
        server.answer(JOIN, "{\"code\":200}");
        // A 100-character intro (5 characters × 20), long enough that expanding it matters;
        // expanding sets the max lines to 999.
        OthersSchoolInfoDetailsActivity screen = open(0, 1, "很长的简介".repeat(20));
        assertEquals("31", server.requests(DETAIL).get(0).form.get("schoolId"));
        assertEquals("3级", Texts.of(screen, R.id.action_level_text));
        // The address and its detail are joined with two spaces.
        assertEquals("杭州市西湖区  文三路1号", Texts.of(screen, R.id.school_address_text));
        // The reply's onLookerList is empty, and the empty_text view is shown.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty_text).getVisibility());
        TextView intro = screen.findViewById(R.id.brief_introduction_text);
        screen.findViewById(R.id.expand_all_btn).performClick();
        assertEquals(999, intro.getMaxLines());
        screen.findViewById(R.id.phone_text_btn).performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-8888", dial.getDataString());
        Texts.bar(screen, 2).performClick();
        assertTrue(ShareAction.clickBoard("wx"));
        assertEquals("阳光幼儿园", ShareAction.lastShare.media.getTitle());
        // The shared link ends with status=26, the school id as lookId, share=1 and the viewer's
        // user id.
        assertTrue(((UMWeb) ShareAction.lastShare.media).toUrl().endsWith("?status=26&lookId=31&share=1&userId=" + screen.getUserId_2()));
        assertEquals("加入机构", Texts.of(screen, R.id.append_school_btn));
        screen.findViewById(R.id.append_school_btn).performClick();
        Dialog tips = ShadowDialog.getLatestDialog();
        assertEquals("确定加入该机构吗？", Texts.of(tips.getWindow().getDecorView(), R.id.tips_content));
        tips.findViewById(R.id.tips_ok_btn).performClick();
        Idle.until(() -> "加入成功".equals(ShadowToast.getTextOfLatestToast()));
        // The join posts the school's tag (1 here) as its tag field, sets the chosen school to 31
        // and opens MainActivity.
        assertEquals("1", server.requests(JOIN).get(0).form.get("tag"));
        assertEquals(31, HomePresenter.Companion.getChooseSchoolId());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void membersEnterPendingWaitAndCertifiedSchoolsNeedAnApplication() {
        // Records events posted inside the block; closing it before the next screens keeps later
        // events out of it.
        try (Posted posted = new Posted()) {
            OthersSchoolInfoDetailsActivity member = open(1, 4, "");
            assertEquals("暂无机构简介", Texts.of(member, R.id.brief_introduction_text));
            assertEquals("进入机构", Texts.of(member, R.id.append_school_btn));
            member.findViewById(R.id.append_school_btn).performClick();
            assertEquals(31, posted.last(HomeSwitchSchoolEvent.class).getSchoolId());
            assertEquals(MainActivity.class.getName(), shadowOf(member).getNextStartedActivity().getComponent().getClassName());
        }
        OthersSchoolInfoDetailsActivity pending = open(3, 4, "");
        // A pending application shows a label and disables the button, so it cannot be tapped
        // again.
        assertEquals("审核中", Texts.of(pending, R.id.append_school_btn));
        assertFalse(pending.findViewById(R.id.append_school_btn).isEnabled());
        OthersSchoolInfoDetailsActivity stranger = open(0, 4, "");
        stranger.findViewById(R.id.append_school_btn).performClick();
        Intent apply = shadowOf(stranger).getNextStartedActivity();
        assertEquals(ApplyAppendSchoolActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals(31, apply.getIntExtra("SCHOOLID", 0));
        // None of the three cases posts to the join endpoint: members enter, pending users wait,
        // and this school type needs an application.
        assertTrue(server.requests(JOIN).isEmpty());
    }
}

/*
 * Robolectric tests for SharingPromotionActivity, opened for activity 31. The screen loads the
 * activity with findActivityAction and builds four promotion tabs from the reply. When a share
 * event for the screen arrives on the default EventBus, it asks selectShareIntegral for the reward
 * and shows a dialog with the points. A second share in the same screen sends no further reward
 * request. A refused load toasts the server's msg and leaves the tab layout empty.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.action;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.*;

import android.app.*;
import android.widget.*;
import de.greenrobot.event.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.shadows.*;
import androidx.viewpager.widget.ViewPager;
import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.ScreenTestBase;
import com.drabedex.app.teacher.http.BaseUrls;
import com.drabedex.app.teacher.zxiaotong3.event.SharePosterEvent;
import com.google.android.material.tabs.TabLayout;
import com.umeng.socialize.bean.SHARE_MEDIA;

/** The four promotion tabs of a published activity and the reward after the first share. */
public class SharingPromotionTest extends ScreenTestBase {
    /**
     * Both endpoints are posted as forms keyed by activityId, as the request checks below show.
     */
    private static final String LOAD = "/schoolActivity_App_web/activity/findActivityAction", REWARD = "/schoolActivity_App_web/selectShareIntegral";

    private SharingPromotionActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A static starter rather than a companion; the intent the host recorded is then opened by
        // the base class.
        SharingPromotionActivity.startActivity(host, 31);
        return open(SharingPromotionActivity.class, shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void loadedActivityGetsFourTabsAndTheFirstShareShowsTheReward() {
        server.answer(LOAD, "{\"code\":200,\"data\":{\"id\":31,\"activityName\":\"亲子运动会\",\"isShareReduce\":1,\"posterId\":2}}");
        // This reply is expected to open the reward dialog for 20 points.
        server.answer(REWARD, "{\"code\":\"200\",\"data\":{\"switchState\":1,\"shareState\":2,\"integral\":20}}");
        SharingPromotionActivity screen = open();
        TabLayout tabs = screen.findViewById(R.id.tab_layout_study_fragment);
        Idle.until(() -> tabs.getTabCount() == 4);
        assertEquals("31", server.requests(LOAD).get(0).form.get("activityId"));
        assertEquals("活动海报", tabs.getTabAt(0).getText().toString());
        assertEquals("活动网址", tabs.getTabAt(3).getText().toString());
        ((ViewPager) screen.findViewById(R.id.page_list)).setCurrentItem(3);
        Idle.until(() -> screen.findViewById(R.id.tv_share_url) != null);
        // The share link is the H5 template with its {activityId} placeholder replaced by 31.
        assertEquals(BaseUrls.SHEAR_SINGUP_H5.replace("{activityId}", "31"), ((TextView) screen.findViewById(R.id.tv_share_url)).getText().toString());

        EventBus.getDefault().post(new SharePosterEvent(screen, SHARE_MEDIA.WEIXIN));
        Idle.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("恭喜您获得 20 积分奖励", ((TextView) reward.findViewById(R.id.prompt_content)).getText().toString());
        assertEquals("31", server.requests(REWARD).get(0).form.get("activityId"));
        // The second share is checked without waiting; the reward endpoint must still have seen
        // just one request.
        EventBus.getDefault().post(new SharePosterEvent(screen, SHARE_MEDIA.WEIXIN));
        assertEquals(1, server.requests(REWARD).size());
    }

    @Test
    public void unknownActivityShowsTheServersWord() {
        server.answer(LOAD, "{\"code\":500,\"msg\":\"活动不存在\"}");
        SharingPromotionActivity screen = open();
        Idle.until(() -> "活动不存在".equals(ShadowToast.getTextOfLatestToast()));
        // No tabs are added when the load fails.
        assertTrue(((TabLayout) screen.findViewById(R.id.tab_layout_study_fragment)).getTabCount() == 0);
    }
}

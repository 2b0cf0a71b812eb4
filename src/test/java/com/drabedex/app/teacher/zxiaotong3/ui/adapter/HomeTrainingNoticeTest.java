/*
 * Logs in, serves one training preview for the home activity list, and opens MainActivity. Once
 * HomeTrainingNoticeAdapter holds that one item and the list is laid out, the row shows its
 * audience. A tap on the row then opens MultipurposeWebActivity at the H5 page with the item id
 * and the user id.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.ScreenTestBase;
import com.drabedex.app.teacher.Texts;
import com.drabedex.app.teacher.activity.MainActivity;
import com.drabedex.app.teacher.activity.web.MultipurposeWebActivity;
import com.drabedex.app.teacher.http.BaseUrls;
import com.drabedex.app.teacher.zxiaotong3.ui.fragment.home.HomeTabTest;

import org.junit.Test;

/** The home tab's training block: each preview shows who it is for and opens its web page. */
public class HomeTrainingNoticeTest extends ScreenTestBase {

    @Test
    public void aTrainingPreviewOpensItsPageForTheUser() {
        HomeTabTest.logIn();
        server.answer("/schoolActivity_App_web/activity/findHomeActivity", "{\"code\":200,\"data\":[{\"id\":9,\"activityName\":\"绘本教学培训\","
                + "\"joinAge\":\"幼师\",\"startTime\":\"2026-12-20 09:00:00\"}]}");
        MainActivity main = open(MainActivity.class, null);
        RecyclerView list = HomeTabTest.home(main).ff_training_notice_fragment.requireView().findViewById(R.id.data_list);
        // Both conditions are needed: the adapter can be set before the reply arrives, so the item
        // count confirms that the item is bound.
        Idle.until(() -> list.getAdapter() instanceof HomeTrainingNoticeAdapter && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        // Lays the list out so that its first row exists as a child view.
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals("参与对象：幼师", Texts.of(row, R.id.join_age));
        row.performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(MultipurposeWebActivity.class.getName(), web.getComponent().getClassName());
        // lookId 9 is the item's id; userId is the logged-in user's id.
        assertEquals(BaseUrls.WEB_BASIC_H5 + "?status=29&lookId=9&userId=42", web.getStringExtra(MultipurposeWebActivity.URL));
    }
}

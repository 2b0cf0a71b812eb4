/*
 * Tests six smaller campaign screens, most opened as their callers start them, through a static
 * starter run from a plain activity. Server answers are set before a screen opens and awaited in
 * real time. Screens that return results are opened from the captured intent, and shares, menus
 * and dialogs are checked through their Robolectric shadows or the share classes' recorded fields.
 */
package com.drabedex.app.teacher.campaign;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.services.core.PoiItem;
import com.drabedex.app.teacher.*;
import com.drabedex.app.teacher.campaign.bean.response.HistoryCheckResponse.DataBean.AListBean;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.edmodo.cropper.CropImageView;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.PopularizationEffectActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;

import org.junit.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.*;

/** The smaller campaign pages: daily analysis, full-screen tracking, help text, check-record pages, address choice, H5 page menu. */
public class CampaignPagesTest extends ScreenTestBase {
    private static final String P = "/schoolActivity_App_web/";

    @Before
    public void logIn() {
        // User id 5 must appear in the page links built below.
        MySPreferences.putLong("userId", 5);
    }

    /**
     * Like a plain start, but keeps the request code a starter passes to startActivityForResult.
     */
    private static ShadowActivity.IntentForResult startedForResult(java.util.function.Consumer<Activity> starter) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        starter.accept(host);
        return shadowOf(host).getNextStartedActivityForResult();
    }

    @Test
    public void dailyAnalysisListsTheDaysAndSharesItsPage() {
        // Two days come back, with code sent as a string; the list must reach two rows.
        server.answer(P + "queryAnalysis", "{\"code\":\"200\",\"data\":[{\"date\":\"2026-12-01\",\"browseNum\":12,\"signNum\":3,\"timeList\":[]},"
                + "{\"date\":\"2026-12-02\",\"browseNum\":4,\"signNum\":1,\"timeList\":[]}]}");
        AnalysisFormActivity screen = startFrom(AnalysisFormActivity.class, h -> AnalysisFormActivity.startActivity(h, 31));
        RecyclerView list = screen.findViewById(R.id.re_list);
        Idle.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("31", server.requests(P + "queryAnalysis").get(0).form.get("activityId"));
        Ui.tap(screen.findViewById(R.id.img_more));
        // Picks the wx entry on the share board, which records the share so its link can be read.
        assertTrue(ShareAction.clickBoard("wx"));
        String url = ((UMWeb) ShareAction.lastShare.media).toUrl();
        // The shared page link carries status 17 plus the activity and user ids.
        assertTrue(url, url.contains("status=17") && url.contains("activityId=31") && url.contains("userId=5"));
        closeAll();
        // Second run: an error code makes the screen show the server's msg as a toast.
        server.answer(P + "queryAnalysis", "{\"code\":\"500\",\"msg\":\"活动不存在\"}");
        startFrom(AnalysisFormActivity.class, h -> AnalysisFormActivity.startActivity(h, 32));
        Idle.until(() -> "活动不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void fullScreenTrackingShowsTheGraphAndOpensThePropagationEffect() {
        TrackingFissionFullActivity screen = startFrom(TrackingFissionFullActivity.class, h -> TrackingFissionFullActivity.startActivity(h, 44));
        // The tracking web view is the first child of its container; its last loaded page holds
        // the id and type 2.
        String page = shadowOf((WebView) ((ViewGroup) screen.findViewById(R.id.tcaking_fission)).getChildAt(0)).getLastLoadedUrl();
        assertTrue(page, page.contains("activityId=44") && page.contains("type=2"));
        // Tapping the mask opens the effect screen for the same activity, 44.
        Ui.tap(screen.findViewById(R.id.onlook_tk_mask));
        Intent effect = next(screen);
        assertEquals(PopularizationEffectActivity.class.getName(), effect.getComponent().getClassName());
        assertEquals(44, effect.getIntExtra(PopularizationEffectActivity.ACTIVITY_ID, 0));
        // em_btn finishes the screen.
        Ui.tap(screen.findViewById(R.id.em_btn));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void helpTextCopiesTheServiceWeChatId() {
        HonourExplain screen = open(HonourExplain.class, new Intent());
        screen.findViewById(R.id.honourexplain_text).performClick();
        // The toast and the clipboard both carry the same copied id.
        assertEquals("已复制example_service", ShadowToast.getTextOfLatestToast());
        assertEquals("example_service", ((ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void checkRecordPagesOpenAtTheChosenActivity() {
        server.answer(P + "findnum", "{\"code\":\"200\",\"data\":[{\"userName\":\"张妈妈\",\"phone\":\"13800000000\",\"checkTime\":\"10:00\"}]}");
        List<AListBean> list = new ArrayList<>();
        // Two activities with ids 3 and 8; the starter asks for index 1, so paging starts at id 8.
        for (int id : new int[]{3, 8}) {
            AListBean a = new AListBean();
            a.setId(id);
            list.add(a);
        }
        HistoricalRecordsDetailsActivity screen = startFrom(HistoricalRecordsDetailsActivity.class,
                h -> HistoricalRecordsDetailsActivity.startActivity(h, list, 1, "活动_验票_历史详情"));
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.page_list)).getCurrentItem());
        assertEquals(screen.getString(R.string.his_records), text(screen, R.id.tv_title));
        Idle.until(() -> Ui.byText(screen.getWindow().getDecorView(), "张妈妈") != null);
        // The records for id 8 are fetched from page 1.
        assertTrue(server.requests(P + "findnum").stream().anyMatch(r -> "8".equals(r.form.get("activityId")) && "1".equals(r.form.get("page"))));
    }

    @Test
    public void aTappedAddressGoesBackToTheCaller() {
        List<PoiItem> places = new ArrayList<>();
        places.add(new PoiItem("p1", null, "阳光幼儿园", "南京路1号"));
        places.add(new PoiItem("p2", null, "星星幼儿园", "北京路2号"));
        // The caller's request code 7 is passed through unchanged.
        ShadowActivity.IntentForResult asked = startedForResult(h -> SchoolAddressListActivity.startActivityForResult(h, 7, places, "我的园企_地址列表页"));
        assertEquals(7, asked.requestCode);
        SchoolAddressListActivity screen = open(SchoolAddressListActivity.class, asked.intent);
        // Row 1 is the second place, so p2 goes back with RESULT_OK.
        Ui.tap(((RecyclerView) screen.findViewById(R.id.re_list)).findViewHolderForAdapterPosition(1).itemView);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("p2", ((PoiItem) shadowOf(screen).getResultIntent().getParcelableExtra(SchoolAddressListActivity.RESULT_POIITEM)).getPoiId());
    }

    @Test
    public void activityPageMenuOpensSignUpsRecordsAndTheRefundNotice() {
        ShadowActivity.IntentForResult asked = startedForResult(h -> ActionUnpublishedWebActivity.startActivity(h, 61, "六一游园", true));
        // The starter uses request code 0xfffb here.
        assertEquals(0xfffb, asked.requestCode);
        ActionUnpublishedWebActivity screen = open(ActionUnpublishedWebActivity.class, asked.intent);
        String page = shadowOf((WebView) screen.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(page, page.contains("status=1") && page.contains("activityId=61") && page.contains("userId=5"));
        String[] items = {"报名列表", "验票记录", "退费"};
        // The menu is opened again before each item; the first two start screens with activity 61,
        // and only the sign-up list is flagged IS_WFB.
        for (String item : items) {
            Ui.tap(screen.findViewById(R.id.right_img));
            Ui.tap(Ui.byText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), item));
            // The refund item shows a notice dialog instead, checked after the loop.
            if (item.equals("退费")) continue;
            Intent started = next(screen);
            assertEquals(item.equals("报名列表") ? SignUpManagerActivity.class.getName() : CheckrecordActivity.class.getName(),
                    started.getComponent().getClassName());
            assertEquals(61, started.getIntExtra("ACTIVITY_ID", 0));
            assertEquals(item.equals("报名列表"), started.getBooleanExtra("IS_WFB", false));
        }
        // Refund was tapped last, so the newest dialog is its notice.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertNotNull(Ui.byText(notice.getWindow().getDecorView(), "活动退费请联系客服处理"));
    }

    @Test
    public void coverCropHandsBackTheSquareAndCloses() {
        InterceptCoverActivity a = Robolectric.buildActivity(InterceptCoverActivity.class).setup().get();
        CropImageView crop = a.findViewById(R.id.crop_image_view);
        // A 40 by 40 bitmap in a view measured and laid out at 400 by 400 by hand, so the crop has
        // a size when complete is tapped.
        crop.setImageBitmap(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        crop.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        crop.layout(0, 0, 400, 400);
        a.findViewById(R.id.complete_text).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertNotNull(shadowOf(a).getResultIntent().getParcelableExtra(InterceptCoverActivity.COVER_IMAGE));
        assertTrue(a.isFinishing());
    }
}

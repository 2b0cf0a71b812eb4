/*
 * Checks the sign-up management screen against a stub server. details builds the findSignDetails
 * reply from three numbers. open restarts the screen on activity 61 with that reply and waits for
 * the income 88.5 to appear. Tests then tap through the list, links and more menu. joiners sets
 * both signNumber and the length of joinList, so rows() can be compared with it; sign varies
 * activitySign and isStart marks whether the activity has begun. menu and rows use the screen
 * field set by open, and open closes earlier screens first, so one test can reopen with other
 * data.
 */
package com.drabedex.app.teacher.campaign;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.drabedex.app.teacher.*;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.action.SharingPromotionActivity;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.LivingExperienceClassActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

/** Sign-up management: income, sign-ups (folded at 6), links, the more menu, export and cancelling the activity. */
public class SignUpManagerTest extends ScreenTestBase {
    private static final String P = "/schoolActivity_App_web/";
    private SignUpManagerActivity screen;

    /**
     * For example, details(2, 1, 1) gives joinList [{"id":0},{"id":1}], signNumber 2, activitySign
     * 1 and isStart 1.
     */
    private static String details(int joiners, int sign, int isStart) {
        StringBuilder joins = new StringBuilder();
        for (int i = 0; i < joiners; i++) joins.append(i > 0 ? "," : "").append("{\"id\":").append(i).append("}");
        // The other fields stay fixed: income 88.5 lets open detect the load, 六一游园 is checked on
        // the analysis link, and the distance maps are empty.
        return "{\"code\":\"200\",\"data\":{\"signTotalMoney\":88.5,\"activitySign\":" + sign + ",\"isStart\":" + isStart
                + ",\"classId\":3,\"schoolId\":4,\"startTime\":\"2026-12-20\",\"signMap\":{\"signNumber\":" + joiners + ",\"activityName\":\"六一游园\","
                + "\"activityDescription\":\"<p>快来</p>\",\"activityImg\":\"http://127.0.0.1:1/a.png\",\"joinList\":[" + joins + "]},"
                + "\"activitAnalysis\":{\"activityName\":\"六一游园\"},\"distanceScanMapDetail\":{},\"distanceJoinMapDetail\":{}}}";
    }

    private void open(String details, boolean wfb) {
        closeAll();
        // analysisMap answers with empty distance lists for both maps.
        server.answer(P + "findSignDetails", details).answer(P + "analysisMap",
                "{\"code\":\"200\",\"data\":{\"scanMap\":{\"distanceAll\":[]},\"joinMap\":{\"distanceAll\":[]}}}");
        // 61 is the id later expected as activityId in findSignDetails and cancelActivity. wfb
        // goes third, and the export test shows that true hides the more menu and shows export.
        screen = startFrom(SignUpManagerActivity.class, h -> SignUpManagerActivity.startActivity(h, 61, false, wfb, "活动_进行中_报名管理"));
        Idle.until(() -> "88.5".equals(text(screen, R.id.money_text)));
    }

    private int rows() {
        // Counts the adapter's data, not laid-out children, so folding is read from what the
        // adapter holds.
        return ((BaseQuickAdapter<?>) ((RecyclerView) screen.findViewById(R.id.signup_list)).getAdapter()).getData().size();
    }

    private void menu(String item) {
        Ui.tap(screen.findViewById(R.id.titile_menu_more));
        // The more menu is a popup window, so its item is found by text in the app's latest popup.
        Ui.tap(Ui.byText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), item));
    }

    @Test
    public void showsIncomeAndSignUpsFoldedAtSixAndItsLinks() {
        // With 8 sign-ups the list holds 6 until 全部展开 is tapped, then all 8; 收起 folds it back to
        // 6.
        open(details(8, 1, 0), false);
        assertEquals("61", server.requests(P + "findSignDetails").get(0).form.get("activityId"));
        assertEquals("8", text(screen, R.id.person_num));
        assertEquals(6, rows());
        assertEquals("全部展开", text(screen, R.id.more_settings_text));
        Ui.tap(screen.findViewById(R.id.more_settings_btn));
        assertEquals(8, rows());
        assertEquals("收起", text(screen, R.id.more_settings_text));
        Ui.tap(screen.findViewById(R.id.more_settings_btn));
        assertEquals(6, rows());
        Ui.tap(screen.findViewById(R.id.all_analysis));
        Intent analysis = next(screen);
        assertEquals(AnalysisDetailsActivity.class.getName(), analysis.getComponent().getClassName());
        assertEquals("六一游园", analysis.getStringExtra("ACTIVITY_NAME"));
        // The tap sits inside the wait and is repeated until it starts AnalysisMapFullActivity,
        // since earlier taps may start nothing.
        Idle.until(() -> {
            Ui.tap(screen.findViewById(R.id.full_screen_btn));
            Intent map = next(screen);
            return map != null && AnalysisMapFullActivity.class.getName().equals(map.getComponent().getClassName());
        });
        // Camera permission is granted first, so check_inspect goes straight to
        // InspectTicketActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Ui.tap(screen.findViewById(R.id.check_inspect));
        assertEquals(InspectTicketActivity.class.getName(), nextName(screen));
        // With wfb false the export text stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.come_out_text).getVisibility());
    }

    @Test
    public void menuSharesTheDataAndEditsOnlyActivitiesNotStarted() {
        // isStart 1 allows sharing but refuses editing with a toast; reopening with isStart 0 lets
        // 修改活动 start the editor with IS_SIGN_UP true.
        open(details(2, 1, 1), false);
        menu("分享报名数据");
        // clickBoard("wx") picks a target on the last share board, and the shared link must carry
        // status=7 and activityId=61.
        assertTrue(ShareAction.clickBoard("wx"));
        String url = ((UMWeb) ShareAction.lastShare.media).toUrl();
        assertTrue(url, url.contains("status=7") && url.contains("activityId=61"));
        menu("修改活动");
        assertEquals("已经开始的活动无法修改", ShadowToast.getTextOfLatestToast());
        open(details(2, 1, 0), false);
        menu("修改活动");
        Intent edit = next(screen);
        assertEquals(ActionHaveInHandActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("IS_SIGN_UP", false));
    }

    @Test
    public void aiActivitiesOfferTheAiReportInTheMenu() {
        // With activitySign 4 the menu offers AI分析报告 as well as 生成海报.
        open(details(1, 4, 0), false);
        menu("AI分析报告");
        assertEquals(LivingExperienceClassActivity.class.getName(), nextName(screen));
        menu("生成海报");
        assertEquals(SharingPromotionActivity.class.getName(), nextName(screen));
    }

    @Test
    public void cancellingAsksFirstThenCancelsAndCloses() {
        open(details(0, 1, 0), false);
        // A clickCancel reply of success false shows the myactivity_can_be_cancelled notice and
        // cancels nothing. Success true then reshows the same dialog object with the confirm
        // question.
        server.answer(P + "clickCancel", "{\"code\":200,\"data\":{\"success\":false}}");
        menu("取消活动");
        Idle.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull(Ui.byText(ask.getWindow().getDecorView(), screen.getString(R.string.myactivity_can_be_cancelled)));
        ask.dismiss();
        server.answer(P + "clickCancel", "{\"code\":200,\"data\":{\"success\":true}}").answer(P + "cancelActivity", "{\"code\":200}");
        menu("取消活动");
        Idle.until(ask::isShowing);
        assertNotNull(Ui.byText(ask.getWindow().getDecorView(), "确定取消活动吗？"));
        // right_btn confirms, which posts cancelActivity for 61 and finishes the screen.
        ask.findViewById(R.id.right_btn).performClick();
        Idle.until(screen::isFinishing);
        assertEquals("61", server.requests(P + "cancelActivity").get(0).form.get("activityId"));
    }

    @Test
    public void exportNeedsSignUpsThenSharesTheSheetLink() {
        // wfb true hides the more menu and offers export, which with no sign-ups only shows a
        // toast.
        open(details(0, 1, 0), true);
        assertEquals(View.GONE, screen.findViewById(R.id.titile_menu_more).getVisibility());
        Ui.tap(screen.findViewById(R.id.come_out_text));
        assertEquals("没有报名数据,无法导出", ShadowToast.getTextOfLatestToast());
        open(details(3, 1, 0), true);
        server.answer(P + "getExcelUrl", "{\"code\":\"200\",\"data\":\"http://127.0.0.1:1/sheet.xls\"}");
        Ui.tap(screen.findViewById(R.id.come_out_text));
        // prompt_ok_btn confirms the export; the address from getExcelUrl is then shared through
        // the share board.
        ShadowDialog.getLatestDialog().findViewById(R.id.prompt_ok_btn).performClick();
        Idle.until(() -> ShareAction.lastBoard != null);
        assertTrue(ShareAction.clickBoard("wx"));
        assertEquals("http://127.0.0.1:1/sheet.xls", ((UMWeb) ShareAction.lastShare.media).toUrl());
    }
}

/*
 * Tests the publish-success page and the poster page. @Before answers getPoster with an empty
 * list. open() closes earlier screens, answers findActivityDetails with the given JSON, and starts
 * the page for activity 61, either with a name or with the exclusive flag. Sharing goes through
 * ShareAction: tests set its static answer, pick a target with clickBoard, and read lastBoard and
 * lastShare to see what was shared.
 */
package com.drabedex.app.teacher.campaign;

import static org.junit.Assert.*;

import android.content.*;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabedex.app.teacher.*;
import com.drabedex.app.teacher.campaign.bean.response.FindActivityDetailsResponse;
import com.drabedex.app.teacher.campaign.bean.response.GetPosterResponse;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.*;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.*;

import java.io.File;
import java.io.FileOutputStream;

/** The publish-success / "my exclusive" page (link, QR code, shared or copied) and its all-posters page. */
public class PublishCompleteTest extends ScreenTestBase {
    private static final String P = "/schoolActivity_App_web/";
    /**
     * Sign 0, share-reduce 0, school id 9; the vote test switches to sign 1 by a string replace.
     */
    private static final String DETAILS = "{\"code\":200,\"data\":{\"schoolName\":\"阳光幼儿园\",\"activity\":{\"activitySchoolId\":9,"
            + "\"activityName\":\"六一游园\",\"activitySign\":0,\"activityDescription\":\"<p>快来</p>\",\"isShareReduce\":0}}}";
    private PublishCompleteActivity screen;

    @Before
    public void posters() {
        server.answer(P + "getPoster", "{\"code\":\"200\",\"data\":[]}");
    }

    /**
     * A null name uses the overload with the exclusive flag; otherwise the overload with a name
     * and three empty strings is used.
     */
    private void open(String details, String name, boolean exclusive) {
        // Closing first lets a second open() in the same test get a new screen.
        closeAll();
        server.answer(P + "findActivityDetails", details);
        screen = startFrom(PublishCompleteActivity.class, h -> {
            if (name == null) PublishCompleteActivity.startActivity(h, 61, exclusive);
            else PublishCompleteActivity.startActivity(h, 61, name, "", "", "");
        });
    }

    private String link() {
        return text(screen, R.id.web_address_text);
    }

    @Test
    public void sharesTheSignUpLinkAndTheFirstShareMayEarnPoints() {
        // switchState 1, shareState 2 and integral 30 lead to a 30-point dialog after the first
        // share; the later qq share makes no second query.
        server.answer(P + "selectShareIntegral", "{\"code\":\"200\",\"data\":{\"switchState\":1,\"shareState\":2,\"integral\":30}}");
        open(DETAILS, "六一游园", false);
        Idle.until(() -> "阳光幼儿园".equals(text(screen, R.id.school_name)));
        assertEquals("六一游园", text(screen, R.id.ac_name));
        // getPoster gets type 0 for sign 0, and type 1 for sign 1 as the vote test checks.
        assertEquals("0", server.requests(P + "getPoster").get(0).form.get("type"));
        // The link ends with the activity id, 61, followed by ",1,0".
        assertTrue(link().endsWith("/qinzi/index.html#/activity-details/61,1,0"));
        // An answer of "ok" makes the share succeed; another answer is shown as a toast, as in the
        // poster test.
        ShareAction.answer = "ok";
        Ui.tap(screen.findViewById(R.id.ac_share));
        assertTrue(ShareAction.clickBoard("wx"));
        assertEquals(link(), ((UMWeb) ShareAction.lastShare.media).toUrl());
        Idle.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(Ui.byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "恭喜您获得 30 积分奖励"));
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(ShareAction.clickBoard("qq"));
        assertEquals(1, server.requests(P + "selectShareIntegral").size());
    }

    @Test
    public void exclusivePageCopiesTheLinkAndOpensAllPosters() {
        open(DETAILS, null, true);
        Idle.until(() -> "六一游园".equals(text(screen, R.id.ac_name)) && !server.requests(P + "getPoster").isEmpty());
        assertEquals(screen.getString(R.string.my_exclusive), text(screen, R.id.tv_title));
        // big_difference is visible on the exclusive page.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.big_difference).getVisibility());
        Ui.tap(screen.findViewById(R.id.web_address_copy));
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link(), clip.getPrimaryClip().getItemAt(0).getText().toString());
        Ui.tap(screen.findViewById(R.id.go_more_text));
        // The poster page gets the same link as SHARE_URL.
        Intent posters = next(screen);
        assertEquals(ActionPosterActivity.class.getName(), posters.getComponent().getClassName());
        assertEquals(link(), posters.getStringExtra("SHARE_URL"));
    }

    @Test
    public void voteModeLinksTheSchoolsVotePageAndARefusalShowsTheServersWord() {
        // With sign 1 and the name "MM", the link points to the vote page, ending in the school id
        // 9 from activitySchoolId.
        open(DETAILS.replace("\"activitySign\":0", "\"activitySign\":1"), "MM", false);
        Idle.until(() -> link().endsWith("#/enroll/9"));
        assertEquals("活动投票链接", text(screen, R.id.action_lj));
        assertEquals(screen.getString(R.string.publish_activity_m_complete), text(screen, R.id.publish_activity_m_complete_text));
        Idle.until(() -> !server.requests(P + "getPoster").isEmpty());
        assertEquals("1", server.requests(P + "getPoster").get(0).form.get("type"));
        // An error code shows the server's msg as a toast.
        open("{\"code\":500,\"msg\":\"活动不存在\"}", null, false);
        Idle.until(() -> "活动不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theQrCodeIsSavedOnLongPressAndSharedAsAPicture() {
        open(DETAILS, null, false);
        // The QR image is already drawn right after open.
        assertNotNull(((ImageView) screen.findViewById(R.id.qr_code_img)).getDrawable());
        screen.findViewById(R.id.qr_code_img).performLongClick();
        Idle.until(() -> "二维码已保存至本地".equals(ShadowToast.getTextOfLatestToast()));
        Ui.tap(screen.findViewById(R.id.sinup_qrcode_share));
        Idle.until(() -> ShareAction.lastBoard != null);
        assertTrue(ShareAction.clickBoard("friend"));
        assertTrue(ShareAction.lastShare.media instanceof UMImage);
    }

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Writes a 60×90 PNG into the temporary folder and returns its absolute path.
     */
    private String png(String name) throws Exception {
        File f = dir.newFile(name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(60, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

    @Test
    public void postersOfTheReducedPriceAreShownSavedAndShared() throws Exception {
        Gson gson = new Gson();
        // Each poster gives a missing path in posterUrl1 and a real local PNG in posterUrl2; the
        // grid still binds both items.
        GetPosterResponse posters = gson.fromJson("{\"code\":\"200\",\"data\":[{\"posterUrl1\":\"/none1.png\",\"posterUrl2\":\"" + png("a.png")
                + "\"},{\"posterUrl1\":\"/none2.png\",\"posterUrl2\":\"" + png("b.png") + "\"}]}", GetPosterResponse.class);
        FindActivityDetailsResponse.DataBean data = gson.fromJson("{\"schoolName\":\"阳光幼儿园\",\"activity\":{\"id\":61,"
                + "\"activityName\":\"六一游园\",\"isShareReduce\":1}}", FindActivityDetailsResponse.DataBean.class);
        ActionPosterActivity screen = startFrom(ActionPosterActivity.class, h -> ActionPosterActivity.startActivity(h, posters, data, server.base() + "/share/61"));
        assertEquals("活动海报", text(screen, R.id.tv_title));
        RecyclerView grid = screen.findViewById(R.id.re_view);
        Idle.until(() -> grid.getAdapter().getItemCount() == 2 && grid.findViewHolderForAdapterPosition(1) != null);
        View first = grid.findViewHolderForAdapterPosition(0).itemView, second = grid.findViewHolderForAdapterPosition(1).itemView;
        // Long press on a cover saves the poster, the save button opens the share board, and a tap
        // on a cover opens a preview dialog.
        first.findViewById(R.id.img_cover).performLongClick();
        Idle.until(() -> "海报图已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        second.findViewById(R.id.img_save).performClick();
        Idle.until(() -> ShareAction.lastBoard != null);
        assertTrue(ShareAction.clickBoard("friend"));
        assertTrue(ShareAction.lastShare.media instanceof UMImage);
        ShareAction.answer = "没有安装应用";
        assertTrue(ShareAction.clickBoard("qq"));
        Idle.until(() -> "没有安装应用".equals(ShadowToast.getTextOfLatestToast()));
        second.findViewById(R.id.img_cover).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void voteModeWithoutSignOneStillLinksTheSchoolsVotePage() {
        // Even with sign 0, the name "MM" alone leads to the vote link.
        open(DETAILS, "MM", false);
        Idle.until(() -> link().endsWith("#/enroll/9"));
        assertEquals("活动投票链接", text(screen, R.id.action_lj));
    }
}

/*
 * Drives the "晒一晒" editor through Robolectric against a stub server that returns canned JSON by
 * path and records each request's form. setUp answers the image upload and the school query for
 * every test. filled chains editor, the activity popup, the unit dialog, cover and pickFromAlbum
 * in that order, so a test starts from a filled new post. sent then presses a button and returns
 * the single recorded form for assertions. forget empties the MY_SCHOOL and DRAFTS lists of the
 * LocalDataStore singleton after each test, so no school or draft carries over into the next one.
 */
package com.drabedex.app.teacher.campaign;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.dmcbig.mediapicker.entity.Media;
import com.drabedex.app.teacher.*;
import com.drabedex.app.teacher.campaign.net.LocalDataStore;
import com.lzy.okgo.OkGo;
import com.yalantis.ucrop.UCrop;

import org.junit.*;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.io.*;
import java.util.*;

/** The "晒一晒" post editor as the school page's 发布 opens it: publishing, saving a draft, the drafts box, updating a post. */
public class ShowPostTest extends ScreenTestBase {
    /**
     * ADDED's data id 31 is what the draft test later expects as showId, when the saved draft is
     * sent again.
     */
    private static final String BASE = "/schoolActivity_App_web/", UPLOAD = "/school-app-1/img_upload",
            ADDED = "{\"code\":200,\"msg\":\"成功\",\"data\":{\"id\":31}}";

    @Before
    public void setUp() {
        // Every upload gets the same URL back, so the cover and each item appear as that one URL
        // in the asserted forms.
        server.answer(UPLOAD, "{\"code\":\"200\",\"data\":\"http://img/u.jpg\"}");
        // The one school here has id 9, which is why choosing 阳光幼儿园 puts schoolId=9 in the form.
        server.answer(BASE + "queryMySchool", "{\"code\":\"200\",\"data\":{\"schoolList\":[{\"id\":9,\"name\":\"阳光幼儿园\"}]}}");
    }

    /**
     * The casts assume both keys hold lists by the end of a test, and clear empties the existing
     * list objects instead of replacing them.
     */
    @After
    public void forget() {
        ((List<?>) LocalDataStore.instance().getData("MY_SCHOOL")).clear();
        ((List<?>) LocalDataStore.instance().getData("DRAFTS")).clear();
    }

    /** PublishActActivity as the school page starts it (-1: a new post), or on a post id; it opens the editor. */
    private AddActActivity editor(int id) {
        // The editor is opened with the intent PublishActActivity starts next, so it gets exactly
        // the extras the publish screen built for the id.
        return open(AddActActivity.class, next(startFrom(PublishActActivity.class, a -> PublishActActivity.startActivity(a, id))));
    }

    private static File file(String name) throws IOException {
        // Each call writes a real 8x8 JPEG under the given name in the cache dir, replacing any
        // earlier file of that name; even the .mp4 item gets these image bytes.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /** Picks a cover (album, then crop) and waits for its upload. */
    private static void cover(AddActActivity s) throws IOException {
        s.findViewById(R.id.addact_cover).performClick();
        // The first result answers the album pick with an empty OK intent. The second answers the
        // crop screen with the cropped file's URI, which starts the cover upload. The order
        // matters, because each getNextStartedActivityForResult removes the launch it returns.
        shadowOf(s).receiveResult(shadowOf(s).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        shadowOf(s).receiveResult(shadowOf(s).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(file("cover.jpg"))));
        // Waiting for OkGo to have no running calls means the upload has finished; idling the main
        // looper afterwards runs its main-thread callback before the test goes on.
        Idle.until(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        ShadowLooper.idleMainLooper();
    }

    /** A new post: the first activity chosen, the unit 阳光幼儿园 (asked of the server), a cover and these items from the album. */
    private AddActActivity filled(String... items) throws IOException {
        // The single activity, id 1 named 六一游园, becomes activityId=1 and activityName in the sent
        // form.
        server.answer(BASE + "findByUserId", "{\"code\":200,\"data\":{\"activityVoList\":[{\"id\":1,\"activityName\":\"六一游园\"}]}}");
        AddActActivity s = editor(-1);
        // Both loads must be done: the activity name in addact_edit, and the school list under
        // MY_SCHOOL that the unit dialog lists 阳光幼儿园 from.
        Idle.until(() -> "六一游园".equals(text(s, R.id.addact_edit)) && !((List<?>) LocalDataStore.instance().getData("MY_SCHOOL")).isEmpty());
        s.findViewById(R.id.addact_choose).performClick();
        ShadowLooper.idleMainLooper();
        // The activity picker is a popup window rather than a dialog, so its list is read from the
        // app's latest popup and row 0 is tapped.
        RecyclerView acts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler);
        acts.findViewHolderForAdapterPosition(0).itemView.performClick();
        s.findViewById(R.id.choose_unit).performClick();
        Ui.tapInDialog("阳光幼儿园");
        cover(s);
        pickFromAlbum(s, items);
        return s;
    }

    private static void pickFromAlbum(AddActActivity s, String... items) throws IOException {
        s.findViewById(R.id.addact_chooseimg).performClick();
        Ui.tapInDialog("相册");
        ArrayList<Media> media = new ArrayList<>();
        // Each Media points at a real file whose name becomes the upload's file part, as the video
        // test checks for clip.mp4.
        for (String item : items) media.add(new Media(file(item).getPath(), item, 0, 1, 10, 0, ""));
        // The picked list goes back under the select_result extra, with 19901026 passed as the
        // result code in place of RESULT_OK.
        shadowOf(s).receiveResult(shadowOf(s).getNextStartedActivityForResult().intent, 19901026, new Intent().putParcelableArrayListExtra("select_result", media));
    }

    /**
     * Waits until the editor finishes, then requires exactly one request on the path; a second
     * send would fail the size check before the form is returned.
     */
    private Map<String, String> sent(AddActActivity s, int button, String path) {
        s.findViewById(button).performClick();
        Idle.until(s::isFinishing);
        assertEquals(1, server.requests(BASE + path).size());
        return server.requests(BASE + path).get(0).form;
    }

    @Test
    public void publishUploadsThePicturesThenSendsThePostAndCloses() throws IOException {
        server.answer(BASE + "addShow", ADDED);
        // The form lists the three items' upload URLs with commas in picking order, and status=1
        // marks publishing, where saving a draft sends 2.
        Map<String, String> form = sent(filled("a.jpg", "b.jpg", "c.jpg"), R.id.addact_show, "addShow");
        assertEquals("{userId=-1, activityName=六一游园, schoolId=9, activityId=1, activityCover=http://img/u.jpg, "
                + "activityOriginalImage=http://img/u.jpg,http://img/u.jpg,http://img/u.jpg, status=1}", form.toString());
    }

    @Test
    public void aVideoItemIsUploadedLikeThePictures() throws IOException {
        server.answer(BASE + "addShow", ADDED);
        Map<String, String> form = sent(filled("clip.mp4"), R.id.addact_show, "addShow");
        // Index 0 is the cover uploaded by cover(), so index 1 is the item, sent with its file
        // name as the part.
        assertEquals("clip.mp4", server.requests(UPLOAD).get(1).parts.get("file"));
        assertEquals("http://img/u.jpg", form.get("activityOriginalImage"));
    }

    @Test
    public void aSavedDraftReopensFromTheDraftsBoxAndIsSentWithItsOwnSchoolActivityAndCover() throws IOException {
        server.answer(BASE + "addShow", ADDED);
        // Saving a draft also posts addShow, with status 2; ADDED gives that draft the id 31.
        assertEquals("2", sent(filled("a.jpg"), R.id.addact_save, "addShow").get("status"));
        server.answer(BASE + "findByUserId", "{\"code\":200,\"data\":{}}");
        // These stored details (name 我们的游园, its own cover and two items) are what the resent form
        // must carry instead of the first post's values.
        server.answer(BASE + "findOnlookersDetail", "{\"code\":\"200\",\"data\":{\"activityDTO\":{\"id\":1,\"schoolName\":\"阳光幼儿园\"},"
                + "\"activityOnlookers\":{\"activityName\":\"我们的游园\",\"activityCover\":\"http://img/c.jpg\","
                + "\"activityOriginalImage\":\"http://img/a.jpg,http://img/b.jpg\"}}}");
        server.answer(BASE + "saveShow", "{\"code\":200}");
        AddActActivity again = editor(-1);
        // In the new editor, recruit_img_upclose leads into the drafts box.
        again.findViewById(R.id.recruit_img_upclose).performClick();
        DraftsActivity box = open(DraftsActivity.class, next(again));
        // The draft row is found by 六一游园, the name it was saved with, although its loaded details
        // show 我们的游园.
        Ui.row(Texts.find(box.getWindow().getDecorView(), "六一游园")).performClick();
        AddActActivity s = open(AddActActivity.class, next(box));
        Idle.until(() -> "阳光幼儿园".equals(text(s, R.id.show_unit)));
        // The draft's two item URLs plus one more adapter entry make 3.
        assertEquals(1 + 2, ((RecyclerView) s.findViewById(R.id.addact_imgrecy)).getAdapter().getItemCount());
        // An existing post goes to saveShow rather than addShow, with showId=31 and schoolId 9
        // still in the form.
        Map<String, String> form = sent(s, R.id.addact_show, "saveShow");
        assertEquals("{userId=-1, showId=31, activityName=我们的游园, schoolId=9, activityId=1, activityCover=http://img/c.jpg, "
                + "activityOriginalImage=http://img/a.jpg,http://img/b.jpg, status=1}", form.toString());
    }

    @Test
    public void aFailedUploadLetsTheUserPublishAgain() throws IOException {
        server.answer(BASE + "addShow", ADDED);
        AddActActivity s = filled("a.jpg");
        // The cover is already uploaded, so this failure hits the item upload that publishing
        // starts: the server's msg is shown as a toast and addShow is never asked.
        server.answer(UPLOAD, "{\"code\":\"500\",\"msg\":\"上传失败\"}");
        s.findViewById(R.id.addact_show).performClick();
        Idle.until(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.requests(BASE + "addShow").isEmpty());
        // With uploads answered again, pressing publish once more completes the post, so the
        // failure left the editor usable.
        server.answer(UPLOAD, "{\"code\":\"200\",\"data\":\"http://img/u.jpg\"}");
        assertEquals("http://img/u.jpg", sent(s, R.id.addact_show, "addShow").get("activityOriginalImage"));
    }

    @Test
    public void aPostIsSentWithItsItemsInTheOrderShown() throws IOException {
        server.answer(BASE + "findOnlookersDetail", "{\"code\":\"200\",\"data\":{\"activityDTO\":{\"id\":1,\"schoolName\":\"阳光幼儿园\"},"
                + "\"activityOnlookers\":{\"activityName\":\"我们的游园\",\"activityCover\":\"http://img/c.jpg\","
                + "\"activityOriginalImage\":\"http://img/a.jpg,http://img/b.jpg\"}}}");
        server.answer(BASE + "saveShow", "{\"code\":200}");
        // Opens the editor directly on post 31 of school 9, as when editing an existing post,
        // without going through PublishActActivity.
        AddActActivity s = open(AddActActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddActActivity.class)
                .putExtra("id", 31).putExtra("schoolid", 9));
        Idle.until(() -> "阳光幼儿园".equals(text(s, R.id.show_unit)));
        // new.jpg is added after the stored a.jpg and b.jpg.
        pickFromAlbum(s, "new.jpg");
        Texts.row((RecyclerView) s.findViewById(R.id.addact_imgrecy), 3).findViewById(R.id.actlist_down).performClick();
        // After actlist_down on row 3, the new item's upload comes first in the sent list, ahead
        // of a.jpg and b.jpg, rather than in picking order.
        assertEquals("http://img/u.jpg,http://img/a.jpg,http://img/b.jpg", sent(s, R.id.addact_show, "saveShow").get("activityOriginalImage"));
    }
}

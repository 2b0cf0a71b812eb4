/*
 * Tests the post editor against the test server. setUp answers the user's activity list with two
 * entries, puts one school in the local data store, opens the screen and waits in real time until
 * the first activity's name fills the title field. Helpers tap a view and compare the newest
 * toast, or run the album pick flow and hand the picker's result a list of made-up media.
 */
package com.drabedex.app.teacher.campaign;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.drabedex.app.teacher.*;
import com.drabedex.app.teacher.campaign.bean.entity.SchoolEntity;
import com.drabedex.app.teacher.campaign.net.LocalDataStore;

import org.junit.*;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.util.*;

/** The "发布晒一晒" post editor: activity and unit choice, the media picked (at most 8), and the checks before publishing. */
public class AddActTest extends ScreenTestBase {
    private static final String MINE = "/schoolActivity_App_web/findByUserId";
    private AddActActivity screen;

    @Before
    public void setUp() {
        // The first entry is what the screen should prefill; a test picks the second from the
        // list.
        server.answer(MINE, "{\"code\":200,\"data\":{\"activityVoList\":[{\"id\":1,\"activityName\":\"六一游园\"},{\"id\":2,\"activityName\":\"亲子运动会\"}]}}");
        // The store's school list outlives each test, so forgetSchools() empties it again.
        schools().add(new SchoolEntity(9, "阳光幼儿园", "", 0, 0, "", 0));
        screen = open(AddActActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddActActivity.class));
        Idle.until(() -> "六一游园".equals(title()));
    }

    @After
    public void forgetSchools() {
        schools().clear();
    }

    private static List<SchoolEntity> schools() {
        // Unchecked cast of the store's entry under MY_SCHOOL.
        return (List<SchoolEntity>) LocalDataStore.instance().getData("MY_SCHOOL");
    }

    private String title() {
        return text(screen, R.id.addact_edit);
    }

    private void tapped(int id, String toast) {
        screen.findViewById(id).performClick();
        // Only the newest toast is read, so the tap must raise one; otherwise an earlier toast's
        // text would be compared.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private void pick(int count) {
        screen.findViewById(R.id.addact_chooseimg).performClick();
        Ui.tapInDialog("相册");
        ShadowActivity.IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PickerActivity.class.getName(), album.intent.getComponent().getClassName());
        // Album picks must start the picker with select mode 101.
        assertEquals(101, album.intent.getIntExtra("select_mode", 0));
        ArrayList<Media> media = new ArrayList<>();
        // count items with paths p0.jpg, p1.jpg and so on.
        for (int i = 0; i < count; i++) media.add(new Media("/sdcard/p" + i + ".jpg", "p" + i, 0, 1, 10, i, "/sdcard"));
        // The result comes back with the album request's intent and the given result code,
        // carrying the picked list under select_result.
        shadowOf(screen).receiveResult(album.intent, 19901026, new Intent().putParcelableArrayListExtra("select_result", media));
    }

    @Test
    public void prefillsTheFirstActivityAndTheListChoosesAnother() {
        // The activity list request is sent with type 2.
        assertEquals("2", server.requests(MINE).get(0).form.get("type"));
        screen.findViewById(R.id.addact_choose).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("亲子运动会", title());
    }

    @Test
    public void publishingChecksTitleUnitContentAndCoverInTurn() {
        ((TextView) screen.findViewById(R.id.addact_edit)).setText("");
        tapped(R.id.addact_show, "请填写标题");
        // Save with an empty title skips the title check and asks for the unit first, unlike
        // publish.
        tapped(R.id.addact_save, "请选择单位");
        ((TextView) screen.findViewById(R.id.addact_edit)).setText("我们的游园");
        tapped(R.id.addact_show, "请选择单位");
        screen.findViewById(R.id.choose_unit).performClick();
        Ui.tapInDialog("阳光幼儿园");
        assertEquals("阳光幼儿园", text(screen, R.id.show_unit));
        tapped(R.id.addact_show, "请添加内容");
        pick(2);
        // Two picked media still leave the cover empty, and both buttons stop there.
        tapped(R.id.addact_show, "封面不可为空");
        tapped(R.id.addact_save, "封面不可为空");
    }

    @Test
    public void albumPicksAreCappedAtEight() {
        // 6 then 5 makes 11, three more than the cap of eight; the list then holds the eight media
        // plus one other item.
        pick(6);
        pick(5);
        assertEquals("最多上传8条", ShadowToast.getTextOfLatestToast());
        assertEquals(1 + 8, ((RecyclerView) screen.findViewById(R.id.addact_imgrecy)).getAdapter().getItemCount());
    }

    @Test
    public void draftsAndANewUnitOpenTheirScreens() {
        screen.findViewById(R.id.recruit_img_upclose).performClick();
        assertEquals(DraftsActivity.class.getName(), nextName(screen));
        screen.findViewById(R.id.choose_unit).performClick();
        // Choosing the new-school entry starts the school form flagged as coming from publishing.
        Ui.tapInDialog(screen.getString(R.string.newly_build_school));
        Intent create = next(screen);
        assertTrue(create.getBooleanExtra("PUBLISH_CAMPAIGN", false));
        assertTrue(create.getComponent().getClassName().endsWith(".ComplieSchoolActivity"));
    }
}

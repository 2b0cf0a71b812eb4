/*
 * Walks the promotional photo pager through replacing a photo: it opens on index 1, picks the
 * camera from the edit menu, returns a camera result and then a crop result pointing at a temp
 * file, and expects an upload whose reply is broadcast on EventBus. The test class registers
 * itself on the default bus between setUp and tearDown and records every UpdataPhotoEvent it
 * receives, which is how the broadcast is seen. Camera permission is granted up front, so tapping
 * the camera entry leads straight to a capture Intent.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.*;

import android.*;
import android.app.*;
import android.content.*;
import android.net.*;
import android.provider.*;
import android.view.*;
import android.widget.*;
import de.greenrobot.event.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.shadows.*;
import androidx.viewpager.widget.ViewPager;
import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.ScreenTestBase;
import com.drabedex.app.teacher.Texts;
import com.drabedex.app.teacher.server.ServerStandIn;
import com.drabedex.app.teacher.zxiaotong3.event.UpdataPhotoEvent;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.MembersPhotoEntity;
import com.yalantis.ucrop.UCrop;

/** The promotional photo pager; "修改" → camera → crop → upload replaces the current photo. */
public class AgenciesPromotionalPhotosLookTest extends ScreenTestBase {
    private static final String UPLOAD = "/knowledge_web/school/uploadAgenciesPhoto";
    /**
     * Filled by onEvent; the test waits on its size and then reads the first event.
     */
    public final List<UpdataPhotoEvent> events = new ArrayList<>();

    @Subscribe
    public void onEvent(UpdataPhotoEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Registering this instance makes the bus deliver each UpdataPhotoEvent posted during the
        // test to onEvent.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        // The default bus outlives the test, so without unregistering it would keep this instance
        // and call it in later tests.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void takenAndCroppedPhotoReplacesTheCurrentOne() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Two photos, with start index 1; "12" and the last argument come back in the upload as
        // the schoolId and address parts.
        AgenciesPromotionalPhotosLookActivity.Companion.startActivity(host,
                Arrays.asList(new MembersPhotoEntity("http://127.0.0.1:1/a.jpg"), new MembersPhotoEntity("http://127.0.0.1:1/b.jpg")), 1, "12", "西湖区");
        AgenciesPromotionalPhotosLookActivity screen = open(AgenciesPromotionalPhotosLookActivity.class, shadowOf(host).getNextStartedActivity());
        // The pager opens on the index passed to the starter.
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.page_body)).getCurrentItem());
        screen.findViewById(R.id.tv_compile).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertNotNull(Texts.find(menu.getWindow().getDecorView(), "从相册中选择"));
        Texts.find(menu.getWindow().getDecorView(), "拍照").performClick();
        // The capture Intent is started for result after the menu tap, so the test waits until one
        // is queued.
        Idle.until(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // A camera result with RESULT_OK and no data is enough to move on to the crop step.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        // The crop is started with UCrop.REQUEST_CROP, so its result is routed by that code.
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);

        // The reply lists every photo URL, and its element at index 1 is the one the event must
        // carry.
        server.answer(UPLOAD, "{\"code\":200,\"data\":[\"http://127.0.0.1:1/a.jpg\",\"http://127.0.0.1:1/new.jpg\"]}");
        File cropped = File.createTempFile("crop", ".jpg");
        // A real file with content, whose name is checked below as the file part.
        Files.write(cropped.toPath(), new byte[]{1, 2, 3});
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));
        Idle.until(() -> events.size() == 1);
        // The event's index 1 is the pager position, and its url is the reply's element at that
        // index.
        assertEquals(1, events.get(0).getIndex());
        assertEquals("http://127.0.0.1:1/new.jpg", events.get(0).getUrl());
        ServerStandIn.Request sent = server.requests(UPLOAD).get(0);
        assertEquals("12", sent.parts.get("schoolId"));
        // The form parts are strings: the index goes as "1" and the school id as "12".
        assertEquals("1", sent.parts.get("index"));
        assertEquals("西湖区", sent.parts.get("address"));
        assertEquals(cropped.getName(), sent.parts.get("file"));
    }
}

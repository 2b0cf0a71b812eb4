/*
 * Drives a logo change from SchoolInfoDetailsActivity. menu() opens the profile of school "31",
 * waits for the name from the stubbed detail endpoint, and taps the icon to show the choice
 * dialog. The album path feeds a picker result and expects a UCrop intent for the picked path. The
 * camera path feeds the capture result, then a crop result with a temp file, and expects that file
 * uploaded and the returned URL saved as the logo of school 31. Results go back through
 * receiveResult with the intents just taken, so each intent is taken in the order it was started.
 */
package com.drabedex.app.teacher.zxiaotong3.weiget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.ScreenTestBase;
import com.drabedex.app.teacher.Texts;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.school.SchoolInfoDetailsActivity;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.PickerConfig;
import com.dmcbig.mediapicker.entity.Media;
import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** Changing the institution logo (as the school profile hosts it): camera, square crop, upload, then the logo is saved. */
public class UpChooseImageDialogTest extends ScreenTestBase {
    /**
     * The upload answer carries the code as a string and returns the image URL that the save
     * request is expected to send on.
     */
    private static final String UPLOAD = "/school-app-1/img_upload", HEAD = "/knowledge_web/home/updateSchoolHead";

    /**
     * All three endpoints are answered before any test opens the profile.
     */
    @Before
    public void setUp() throws Exception {
        server.answer("/knowledge_web/school/findSchoolDetail", "{\"code\":200,\"data\":{\"schoolDetails\":{\"mySchoolId\":31,"
                + "\"mySchoolName\":\"阳光幼儿园\"},\"schoolBadge\":{}}}");
        server.answer(UPLOAD, "{\"code\":\"200\",\"data\":\"http://img.example/logo.jpg\"}");
        server.answer(HEAD, "{\"code\":200}");
    }

    private SchoolInfoDetailsActivity menu() {
        Intent intent = Texts.started(a -> SchoolInfoDetailsActivity.Companion.startActivity(a, "31"));
        SchoolInfoDetailsActivity screen = open(SchoolInfoDetailsActivity.class, intent);
        Idle.until(() -> "阳光幼儿园".equals(Texts.of(screen, R.id.school_name_text)));
        screen.findViewById(R.id.school_icon).performClick();
        return screen;
    }

    @Test
    public void anAlbumPictureIsCroppedSquare() {
        SchoolInfoDetailsActivity screen = menu();
        // The album option is found by its label inside the dialog's decor view.
        Texts.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册").performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(PickerActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<Media> picked = new ArrayList<>();
        // Only the path is checked later, as the crop input URI.
        picked.add(new Media("/sdcard/DCIM/a.jpg", "a.jpg", 0, 1, 3, 1, "DCIM"));
        // The result uses PickerConfig.RESULT_CODE and passes the list under
        // PickerConfig.EXTRA_RESULT, which is what the profile is expected to read.
        shadowOf(screen).receiveResult(picker, PickerConfig.RESULT_CODE, new Intent().putParcelableArrayListExtra(PickerConfig.EXTRA_RESULT, picked));
        Intent crop = shadowOf(screen).getNextStartedActivity();
        assertEquals(Uri.fromFile(new File("/sdcard/DCIM/a.jpg")), crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        // Only the X ratio is checked here; the camera test checks both at 3, which makes the crop
        // square.
        assertEquals(3F, crop.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), 0);
        // The crop intent must resolve to UCropActivity in this app's manifest, not just carry the
        // crop extras.
        assertEquals("com.yalantis.ucrop.UCropActivity", screen.getPackageManager().resolveActivity(crop, 0).activityInfo.name);
    }

    @Test
    public void aPhotoIsTakenCroppedSquareUploadedAndSavedAsTheLogo() throws Exception {
        // CAMERA is granted beforehand, so the photo option starts the capture intent directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SchoolInfoDetailsActivity screen = menu();
        Texts.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照").performClick();
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera result carries no data, yet a crop intent is expected next.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(screen).getNextStartedActivity();
        assertEquals(3F, crop.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), 0);
        assertEquals(3F, crop.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0), 0);
        // The temp file name starts with "crop", which is what the recorded file part is checked
        // against.
        File cropped = File.createTempFile("crop", ".jpg");
        Files.write(cropped.toPath(), new byte[]{1, 2, 3});
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));
        // Waiting on the save request also covers the upload, which is expected to come first.
        Idle.until(() -> !server.requests(HEAD).isEmpty());
        assertTrue(server.requests(UPLOAD).get(0).parts.get("file").startsWith("crop"));
        assertEquals("31", server.requests(HEAD).get(0).form.get("schoolId"));
        assertEquals("http://img.example/logo.jpg", server.requests(HEAD).get(0).form.get("image"));
    }
}

/*
 * Tests for UploadPhotoByCameraActivity, the in-class camera. setUp grants the camera and storage
 * permissions, stores user 42 and chooses school 7 as the current AI school. It also points
 * ImageCapture.picture at a real JPEG that a capture returns, and answers the device check with
 * success. Each test answers the quota endpoint through count, and sometimes the upload, then
 * opens the screen through its start helper. tap waits out the click debounce, passes runs the
 * looper alongside real time for wall-clock timers, and inDialog searches the latest dialog that
 * is showing. tearDown resets the static state so tests stay independent.
 */
package com.drabedex.app.teacher.ui.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.camera.core.ImageCapture;

import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.ScreenTestBase;
import com.drabedex.app.teacher.Texts;
import com.drabedex.app.teacher.server.ServerStandIn;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.drabedex.app.teacher.zxiaotong3.event.MainPageEvent;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.AiSchoolEntity;
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.AiHomePresenter;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.ManageCenterActivity;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.ShootingDetailsActivity;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.TryExperienceClassStudentDetailsActivity;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;

/** The in-class camera: device check, quota, a manual shot watermarked and uploaded, the empty face library, leaving. */
public class UploadPhotoByCameraTest extends ScreenTestBase {
    /**
     * The device check, the school's daily quota, and the photo upload.
     */
    private static final String DEVICE = "/school-ai-web-1/camera/checkIsExistDriver",
            COUNT = "/school-ai-web-1/camera/selectSchoolUploadCount", UPLOAD = "/school-ai-web-1/uploadtobaidu";
    private UploadPhotoByCameraActivity screen;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES);
        // User 42 comes back as the quota request's "userId".
        MySPreferences.putLong("userId", 42);
        // adminType 1 makes "去录入" lead to the class student screen; the admin test changes it to
        // 0.
        AiHomePresenter.Companion.setChooseAiSchool(new com.google.gson.Gson().fromJson(
                "{\"mySchoolId\":7,\"schoolType\":1,\"adminType\":1}", AiSchoolEntity.class));
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The capture hands back this file, so every shot has a real image to watermark and
        // upload.
        ImageCapture.picture = photo;
        // By default the device check passes; the unregistered-device test overrides it with 500.
        server.answer(DEVICE, "{\"code\":200}");
    }

    @After
    public void tearDown() throws Exception {
        closeAll();
        ImageCapture.picture = null;
        // The chosen school and the sticky events are static and shared, and would otherwise carry
        // over into the next test.
        AiHomePresenter.Companion.setChooseAiSchool(null);
        EventBus.getDefault().removeAllStickyEvents();
    }

    private static String count(int max, int uploaded, boolean faces) {
        // A max of -1 shows as "不限", and faces=false marks an empty face library, which brings up
        // the entry dialog.
        return "{\"code\":200,\"data\":{\"count\":" + max + ",\"uploadCount\":" + uploaded + ",\"ifEnterStudentImg\":" + faces
                + ",\"classId\":5,\"className\":\"大一班\"}}";
    }

    private void open() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // start puts the school id 7 into the intent as "school_id"; the screen is then opened
        // from that intent.
        UploadPhotoByCameraActivity.start(caller, 7, "阳光幼儿园");
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(7, intent.getIntExtra("school_id", -1));
        screen = open(UploadPhotoByCameraActivity.class, intent);
    }

    private String uploadNumber() {
        return Texts.of(screen, R.id.tv_upload_num);
    }

    private void tap(int id) {
        // 600 ms of looper time clears the click debounce, so taps made close together all
        // register.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        screen.findViewById(id).performClick();
    }

    /** The shooting timers read the wall clock: let real time and the looper's clock run together. */
    private static void passes(java.util.function.BooleanSupplier done) {
        // Up to 100 rounds of 100 ms, about ten seconds, moving both the looper clock and real
        // time forward.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    private static View inDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Null when no dialog has been shown or the latest one was dismissed.
        return d == null || !d.isShowing() ? null : Texts.find(d.getWindow().getDecorView(), text);
    }

    @Test
    public void manualShotIsUploadedForTheSchoolAndCounted() {
        server.answer(COUNT, count(100, 3, true));
        server.answer(UPLOAD, "{\"code\":200,\"data\":4}");
        open();
        Idle.until(() -> uploadNumber().endsWith("/限100张"));
        assertEquals("7", server.requests(DEVICE).get(0).form.get("schoolId"));
        assertEquals("42", server.requests(COUNT).get(0).form.get("userId"));
        String before = uploadNumber();
        tap(R.id.btn_shot);
        Idle.until(() -> !server.requests(UPLOAD).isEmpty() && !uploadNumber().equals(before));
        // After one shot the counter reads "第1张", even though the quota reply reported 3 already
        // uploaded.
        assertEquals("，第1张/限100张", uploadNumber());
        ServerStandIn.Request sent = server.requests(UPLOAD).get(0);
        assertEquals("7", sent.parts.get("schoolId"));
        assertEquals("", sent.parts.get("json"));
        assertTrue(sent.parts.get("file").endsWith(".jpg"));
        assertNotNull(sent.parts.get("imgTime"));
        // A manual shot reports the analytics event FIND_CLICK_18.
        assertTrue(MobclickAgent.reported.contains("FIND_CLICK_18"));
    }

    @Test
    public void fullQuotaShowsTheLimitInsteadOfShooting() {
        server.answer(COUNT, count(3, 3, true));
        open();
        Idle.until(() -> uploadNumber().endsWith("/限3张"));
        tap(R.id.btn_shot);
        // Uploaded equals the quota (3 of 3), so the shot brings up the limit dialog and nothing
        // is uploaded.
        assertNotNull(inDialog("您当前为体验版用户，每日限额已满"));
        inDialog("查看详情").performClick();
        assertEquals(ShootingDetailsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.requests(UPLOAD).isEmpty());
    }

    @Test
    public void emptyFaceLibraryOffersEntryOrShootingAnyway() {
        server.answer(COUNT, count(-1, 0, false));
        open();
        Idle.until(() -> inDialog("去录入") != null);
        // With max -1 and nothing uploaded, the counter reads "，第0张/不限".
        assertEquals("，第0张/不限", uploadNumber());
        inDialog("去录入").performClick();
        Intent entry = shadowOf(screen).getNextStartedActivity();
        assertEquals(TryExperienceClassStudentDetailsActivity.class.getName(), entry.getComponent().getClassName());
        // Going to face entry also finishes the camera screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void adminGoesToTheManageCenterOrMayShootWithoutFaces() {
        AiHomePresenter.Companion.getChooseAiSchool().setAdminType(0);
        server.answer(COUNT, count(-1, 0, false));
        open();
        Idle.until(() -> inDialog("去录入") != null);
        // "暂不添加" closes the dialog but keeps the screen open; a shot then goes to the separate
        // uploadtobaidutow endpoint.
        inDialog("暂不添加").performClick();
        assertFalse(screen.isFinishing());
        tap(R.id.btn_shot);
        Idle.until(() -> !server.requests("/school-ai-web-1/uploadtobaidutow").isEmpty());
        // Reopening brings the dialog back; with adminType 0, "去录入" leads to the manage center
        // instead.
        closeAll();
        open();
        Idle.until(() -> inDialog("去录入") != null);
        inDialog("去录入").performClick();
        assertEquals(ManageCenterActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void autoModeShootsEveryIntervalUntilTheDurationAndLocksTheScreen() {
        // Auto settings: interval 1 and duration 3 (in the screen's own units), with face check on
        // and no local file saved.
        MySPreferences.setStringData("SP_SHOOTING_PIC_SETTING",
                "{\"shootInterval\":1,\"shootDuration\":3,\"checkFace\":true,\"savePhotoFile\":false}");
        server.answer(COUNT, count(100, 0, true));
        server.answer(UPLOAD, "{\"code\":200,\"data\":1}");
        open();
        Idle.until(() -> uploadNumber().endsWith("/限100张"));
        tap(R.id.tv_auto_shoot);
        // In auto mode the shot button starts timed shooting, reports FIND_CLICK_19 and disables
        // the settings button.
        tap(R.id.btn_shot);
        assertTrue(MobclickAgent.reported.contains("FIND_CLICK_19"));
        assertFalse(screen.findViewById(R.id.tv_setting).isEnabled());
        // While shooting, "complete" and switching to manual are both refused with toasts.
        tap(R.id.tv_complete);
        assertEquals("请停止拍摄后再进行尝试", ShadowToast.getTextOfLatestToast());
        tap(R.id.tv_manual_shoot);
        assertEquals("请停止拍摄后再进行切换", ShadowToast.getTextOfLatestToast());
        passes(() -> !server.requests(UPLOAD).isEmpty());
        // The settings button is enabled again once the duration has run out.
        passes(() -> screen.findViewById(R.id.tv_setting).isEnabled());
        // The elapsed time shown stays under ten seconds.
        assertTrue(Texts.of(screen, R.id.tv_camera_time).startsWith("00:00:0"));
        tap(R.id.btn_shot);
        // Starting again and then pausing the activity stops the shooting, with a toast saying so.
        controller(screen).pause();
        assertEquals("切换至后台，已暂停拍摄。", ShadowToast.getTextOfLatestToast());
        controller(screen).resume();
    }

    @Test
    public void unregisteredDeviceClosesWithTheServersWord() {
        // On a 500 reply the server's msg is toasted and the screen closes before any quota
        // request.
        server.answer(DEVICE, "{\"code\":500,\"msg\":\"设备未注册\"}");
        open();
        Idle.until(screen::isFinishing);
        assertEquals("设备未注册", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests(COUNT).isEmpty());
    }

    @Test
    public void completeLeavesForTheAiTab() {
        server.answer(COUNT, count(100, 0, true));
        open();
        Idle.until(() -> uploadNumber().endsWith("/限100张"));
        tap(R.id.tv_complete);
        assertTrue(screen.isFinishing());
        // "Complete" posts a sticky MainPageEvent for page index 2, the AI tab.
        assertEquals(2, EventBus.getDefault().getStickyEvent(MainPageEvent.class).getPageIndex());
    }
}

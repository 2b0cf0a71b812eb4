/*
 * Opens CameraWebActivity on a test-server page and checks two failure paths. When the permission
 * results come back denied, a tips dialog appears whose confirm button opens the app-details
 * settings for this package. When the camera and media permissions are granted but the camera
 * provider lists no back lens, a dialog says so. tearDown restores the lens list so that later
 * tests see both cameras again.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.camera.core.CameraSelector;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.ScreenTestBase;
import com.drabedex.app.teacher.Texts;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** An H5 page over the camera: without the permissions it offers the settings; without a back camera it says so. */
public class CameraWebTest extends ScreenTestBase {

    @After
    public void tearDown() throws Exception {
        // Closes the open screens before the shared static lens list is reset.
        closeAll();
        ProcessCameraProvider.lensFacings.clear();
        // ProcessCameraProvider.lensFacings is static and outlives a test, so the removal made in
        // one test must be undone here.
        ProcessCameraProvider.lensFacings.addAll(Arrays.asList(CameraSelector.LENS_FACING_BACK, CameraSelector.LENS_FACING_FRONT));
    }

    private CameraWebActivity open() {
        // The page URL points at the test server's base address.
        Intent intent = Texts.started(a -> CameraWebActivity.Companion.startActivity(a, "拍照识别", server.base() + "/h5/camera", false));
        return open(CameraWebActivity.class, intent);
    }

    private static String content(Dialog d) {
        return Texts.of(d.getWindow().getDecorView(), R.id.tips_content);
    }

    @Test
    public void refusedPermissionsLeadToTheAppSettings() {
        CameraWebActivity screen = open();
        // The screen asks for permissions on open; the last request holds the request code and the
        // permissions to answer.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.CAMERA));
        // Answers each requested permission with denied, sized to the request so the two arrays
        // line up.
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        Dialog tips = ShadowDialog.getLatestDialog();
        assertEquals("无法打开相机,请在设置中允许APP使用储存与相机的权限。", content(tips));
        tips.findViewById(R.id.tips_ok_btn).performClick();
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent targets this app through its package URI.
        assertEquals("package:" + screen.getPackageName(), settings.getDataString());
    }

    @Test
    public void withoutABackCameraThePageSaysSo() {
        // Granting both permissions up front skips the request, so the screen goes on to look for
        // a camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, "android.permission.READ_MEDIA_IMAGES");
        // The cast to Integer selects remove(Object), which removes the value rather than the
        // element at that index.
        ProcessCameraProvider.lensFacings.remove((Integer) CameraSelector.LENS_FACING_BACK);
        open();
        assertEquals("非常抱歉,未能查询到手机的后置相机", content(ShadowDialog.getLatestDialog()));
    }
}

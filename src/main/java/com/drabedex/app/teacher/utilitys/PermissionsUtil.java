/*
 * Two static helpers. One reports whether CAMERA is granted right now, checked through the
 * application context. The other shows a dialog whose positive button opens this app's system
 * settings page. Neither one asks for the permission itself.
 */
package com.drabedex.app.teacher.utilitys;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.library.app.wrapper.utils.AppContext;

/** Camera permission check and the dialog that leads to the app's settings. */
public class PermissionsUtil {
    public static boolean cameraIsCanUse() {
        return ContextCompat.checkSelfPermission(AppContext.ctx(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public static void showPreDialog(final Activity activity, String message) {
        // A package: URI carrying the app's package name selects this app's details page in
        // Settings.
        new AlertDialog.Builder(activity).setTitle("权限提示").setMessage(message)
                .setPositiveButton("去设置", (d, w) -> activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null))))
                .setNegativeButton("取消", null).show();
    }
}

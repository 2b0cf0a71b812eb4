/*
 * Starts the system package installer for an apk Uri through a view intent.
 */
package com.library.app.wrapper.apk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens the system installer for an apk. */
public class ApkInstaller {
    public static void install(Context context, Uri apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(apk, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}

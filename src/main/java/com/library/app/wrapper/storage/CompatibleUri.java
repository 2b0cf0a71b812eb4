package com.library.app.wrapper.storage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * A Uri for a file that another app may use: a FileProvider content Uri (authority package + ".fileprovider"),
 * or a file Uri when no provider serves the file. compatIntent grants the read (and, after writable(), write) access.
 */
public class CompatibleUri {
    private final Uri uri;
    private boolean writable;

    public CompatibleUri(Context context, File file) {
        Uri u;
        try {
            u = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (Exception e) {
            u = Uri.fromFile(file);
        }
        uri = u;
    }

    public Uri value() {
        return uri;
    }

    public CompatibleUri writable() {
        writable = true;
        return this;
    }

    public Intent compatIntent(Intent intent) {
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | (writable ? Intent.FLAG_GRANT_WRITE_URI_PERMISSION : 0));
        return intent;
    }
}

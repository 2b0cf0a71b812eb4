package com.library.app.wrapper.storage;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** A file in the shared picture folders, seen by galleries once scanned. */
public class PublicFile {
    private final File file;

    public PublicFile(File file) {
        this.file = file;
    }

    /** Marks the file as one to write; the folder is made. */
    public PublicFile needWrite() {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) dir.mkdirs();
        return this;
    }

    public PublicFile get() {
        return needWrite();
    }

    public File file() {
        return file;
    }

    public OutputStream openOutputStream(boolean append) throws FileNotFoundException {
        needWrite();
        return new FileOutputStream(file, append);
    }

    /** Tells the media scanner about the file. */
    public void scan(Context context) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}

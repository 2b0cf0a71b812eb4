package com.drabedex.app.teacher.zxiaotong3.weiget.camera;

import android.graphics.Bitmap;

import com.drabedex.app.teacher.utils.wrapper.storage.Storage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Saves camera shots as JPEG files in the private cache and deletes them all on request. */
public class CameraProcessing {
    private final List<File> files = new ArrayList<>();

    /** The saved file, or null if it could not be written. */
    public synchronized File saveBitmap(Bitmap bitmap) {
        File file = Storage.Private.External.Cache.tempPhoto("camera_" + System.currentTimeMillis() + ".jpg").get();
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        }
        files.add(file);
        return file;
    }

    public synchronized void clearAllFile() {
        for (File f : files) f.delete();
        files.clear();
    }
}

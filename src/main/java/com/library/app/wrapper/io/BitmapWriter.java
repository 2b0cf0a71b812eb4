/*
 * Compresses one Bitmap to a stream, a private file or a shared picture file; the factory method
 * picks the format, and chained calls set the target and callbacks. write() works synchronously
 * and wraps I/O failures in an IllegalStateException. write(activity) first gets the storage
 * permission when a public file is written below Android Q. It then calls write(), has the media
 * scanner index a public file, and reports to the callbacks.
 */
package com.library.app.wrapper.io;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;

import com.library.app.wrapper.permission.BaseRuntimePermissionManager;
import com.library.app.wrapper.storage.PrivateFile;
import com.library.app.wrapper.storage.PublicFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a Bitmap as JPEG or PNG to a stream, a private file or a public album file. write() returns the file
 * (null for a stream) and throws an unchecked exception on failure; write(activity) reports to onSuccess/onError.
 */
public class BitmapWriter {
    public interface Callback<T> {
        void call(T t);
    }

    private final Bitmap bitmap;
    private final Bitmap.CompressFormat format;
    private boolean autoRecycle;
    private OutputStream stream;
    private File file;
    private PublicFile publicFile;
    private Callback<File> onSuccess;
    private Callback<Throwable> onError;

    private BitmapWriter(Bitmap bitmap, Bitmap.CompressFormat format) {
        this.bitmap = bitmap;
        this.format = format;
    }

    public static BitmapWriter jpg(Bitmap bitmap) {
        return new BitmapWriter(bitmap, Bitmap.CompressFormat.JPEG);
    }

    public static BitmapWriter png(Bitmap bitmap) {
        return new BitmapWriter(bitmap, Bitmap.CompressFormat.PNG);
    }

    public static BitmapWriter pngOrJpg(Bitmap bitmap, boolean isPng) {
        return isPng ? png(bitmap) : jpg(bitmap);
    }

    public BitmapWriter autoRecycle(boolean autoRecycle) {
        this.autoRecycle = autoRecycle;
        return this;
    }

    public BitmapWriter target(OutputStream stream) {
        this.stream = stream;
        return this;
    }

    public BitmapWriter target(PrivateFile file) {
        // Only the File is kept, so a later file target replaces it. A stream target, when set, is
        // used instead of any file.
        this.file = file.get();
        return this;
    }

    public BitmapWriter target(PublicFile file) {
        this.publicFile = file;
        // Both fields are set so that write() can make the public folder through needWrite and
        // still open the plain File.
        this.file = file.file();
        return this;
    }

    public BitmapWriter onSuccess(Callback<File> onSuccess) {
        this.onSuccess = onSuccess;
        return this;
    }

    public BitmapWriter onError(Callback<Throwable> onError) {
        this.onError = onError;
        return this;
    }

    public File write() {
        try {
            OutputStream out = stream;
            if (out == null) {
                // The parent folder is made before opening, because FileOutputStream does not
                // create missing folders.
                if (publicFile != null) publicFile.needWrite();
                else if (file.getParentFile() != null) file.getParentFile().mkdirs();
                out = new FileOutputStream(file);
            }
            try {
                // PNG ignores the quality value, which is 100 for PNG and 90 for JPEG. A null
                // bitmap and a false return from compress both count as a failed write.
                if (bitmap == null || !bitmap.compress(format, format == Bitmap.CompressFormat.PNG ? 100 : 90, out)) {
                    throw new IOException("图片写入失败");
                }
                out.flush();
            } finally {
                // The stream is closed on every path, including a stream the caller passed in. The
                // bitmap is then recycled only when autoRecycle is set, even if the write failed.
                out.close();
                if (autoRecycle && bitmap != null) bitmap.recycle();
            }
            return file;
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /** Writes (asking for the storage permission first where Android needs it) and reports to the callbacks. */
    public void write(Activity activity) {
        // Only a public file below Android Q goes through the WRITE_EXTERNAL_STORAGE request; a
        // denial reaches onError as a SecurityException.
        if (publicFile != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            new Storer(activity).apply(results -> {
                if (results.isAllGranted()) writeAndReport();
                else if (onError != null) onError.call(new SecurityException("没有存储权限"));
            });
        } else {
            writeAndReport();
        }
    }

    private void writeAndReport() {
        File result;
        try {
            result = write();
            // Scanning happens only after a successful write, and a scan failure is reported
            // through onError instead of onSuccess.
            if (publicFile != null) publicFile.scan(com.library.app.wrapper.utils.AppContext.ctx());
        } catch (Exception e) {
            if (onError != null) onError.call(e);
            return;
        }
        if (onSuccess != null) onSuccess.call(result);
    }

    private static class Storer extends BaseRuntimePermissionManager<Storer> {
        Storer(Activity activity) {
            super(activity);
            add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }
}

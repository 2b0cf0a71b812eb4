/*
 * Stand-in for androidx.camera.core.ImageCapture (CameraX). No camera is here: takePicture copies
 * the picture file a run put in `picture` to the output file and reports it saved, on the given
 * executor. Unbound -> ERROR_INVALID_CAMERA; no picture set -> ERROR_CAPTURE_FAILED; a copy
 * failure -> ERROR_FILE_IO.
 */
package androidx.camera.core;

import android.net.Uri;
import android.util.Size;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Executor;

public class ImageCapture extends UseCase {
    public static final int CAPTURE_MODE_MAXIMIZE_QUALITY = 0, CAPTURE_MODE_MINIMIZE_LATENCY = 1;
    public static final int ERROR_UNKNOWN = 0, ERROR_FILE_IO = 1, ERROR_CAPTURE_FAILED = 2, ERROR_CAMERA_CLOSED = 3, ERROR_INVALID_CAMERA = 4;
    public static File picture;

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults results);
        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileOptions {
        private final File file;

        OutputFileOptions(File file) { this.file = file; }

        public File getFile() { return file; }

        public static final class Builder {
            private final File file;

            public Builder(File file) { this.file = file; }
            public OutputFileOptions build() { return new OutputFileOptions(file); }
        }
    }

    public static final class OutputFileResults {
        private final Uri uri;

        public OutputFileResults(Uri uri) { this.uri = uri; }

        public Uri getSavedUri() { return uri; }
    }

    /**
     * Each setter here ignores its argument, and build gives the same default ImageCapture; in
     * CameraX these settings shape the captured picture's size, rotation and quality trade-off.
     */
    public static final class Builder {
        public Builder setTargetAspectRatio(int ratio) { return this; }
        public Builder setTargetResolution(Size size) { return this; }
        public Builder setTargetRotation(int rotation) { return this; }
        public Builder setCaptureMode(int mode) { return this; }
        public ImageCapture build() { return new ImageCapture(); }
    }

    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        File from = picture;
        boolean bound = camera != null;
        executor.execute(() -> {
            if (!bound) { callback.onError(new ImageCaptureException(ERROR_INVALID_CAMERA, "Not bound to a valid Camera", null)); return; }
            if (from == null) { callback.onError(new ImageCaptureException(ERROR_CAPTURE_FAILED, "Capture failed", null)); return; }
            try {
                Files.copy(from.toPath(), options.getFile().toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                callback.onError(new ImageCaptureException(ERROR_FILE_IO, "Failed to write temp file", e));
                return;
            }
            callback.onImageSaved(new OutputFileResults(Uri.fromFile(options.getFile())));
        });
    }
}

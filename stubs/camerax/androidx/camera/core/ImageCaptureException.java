/* Stand-in for androidx.camera.core.ImageCaptureException (CameraX). */
package androidx.camera.core;

public class ImageCaptureException extends Exception {
    private final int error;

    public ImageCaptureException(int error, String message, Throwable cause) { super(message, cause); this.error = error; }

    public int getImageCaptureError() { return error; }
}

/*
 * Wraps CameraX for a shooting screen. The constructor gets the camera provider synchronously and
 * binds a preview and a maximum-quality still capture to the activity's lifecycle. The preview
 * draws into the given TextureView and waits for its surface texture when it is not ready yet.
 * imageCapture works as the open flag: openCamera skips while it is set, closeCamera clears it,
 * and takePicture ignores calls while it is null. A shot goes through a cache file that is decoded
 * and deleted before the callback.
 */
package com.dalbenor.videodemo.pubgapp.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.Face;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import java.io.File;
import java.util.concurrent.ExecutionException;

/**
 * The shooting screens' camera (back, or front when asked): opened on creation and onStart, closed by
 * closeCamera. takePicture hands the still to the InvShot callback as a Bitmap. getCameraId() is null when
 * the device has no camera facing that way. Built on CameraX; the TextureView only hosts the preview.
 */
public class CameraControl {
    public interface InvShot {
        void onShot(Bitmap bitmap);
    }

    public interface FaceTrackingListener {
        void onFaces(Face[] faces);
    }

    private static final String TAG = "CAMERA_CONTROL";
    private final Activity activity;
    private final ProcessCameraProvider provider;
    private final TextureView textureView;
    private boolean isFrontCamera;
    private Preview preview;
    private ImageCapture imageCapture;
    private InvShot invShot;
    private FaceTrackingListener faceTrackingListener;
    private Camera.Face[] realFaces;

    public CameraControl(Activity activity, TextureView textureView) {
        // Defaults to the back camera.
        this(activity, textureView, false);
    }

    public CameraControl(Activity activity, TextureView textureView, boolean isFrontCamera) {
        this.activity = activity;
        this.isFrontCamera = isFrontCamera;
        this.textureView = textureView;
        // The provider future is awaited on the calling thread, so construction blocks until
        // CameraX is ready.
        provider = obtainProvider(activity);
        openCamera();
    }

    private static ProcessCameraProvider obtainProvider(Activity activity) {
        try {
            return ProcessCameraProvider.getInstance(activity).get();
        } catch (ExecutionException | InterruptedException e) {
            // A failed or interrupted wait becomes an unchecked IllegalStateException, so the
            // constructor throws.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Serves CameraX's surface request. When the TextureView has no texture yet, it registers a
     * listener that calls back here with the same request once the texture is available.
     */
    private void providePreviewSurface(final SurfaceRequest request) {
        SurfaceTexture texture = textureView.getSurfaceTexture();
        if (texture == null) {
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
                    providePreviewSurface(request);
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
                    // Returning true lets the TextureView release the texture itself.
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture st) {
                }
            });
            return;
        }
        // The texture's buffers take the resolution CameraX chose for this request.
        texture.setDefaultBufferSize(request.getResolution().getWidth(), request.getResolution().getHeight());
        final Surface surface = new Surface(texture);
        // The Surface is released once CameraX reports it is done with it; that callback runs on
        // the main thread.
        request.provideSurface(surface, ContextCompat.getMainExecutor(activity), result -> surface.release());
    }

    private int lensFacing(boolean front) {
        return front ? CameraSelector.LENS_FACING_FRONT : CameraSelector.LENS_FACING_BACK;
    }

    private boolean hasCamera(boolean front) {
        return provider.hasCamera(new CameraSelector.Builder().requireLensFacing(lensFacing(front)).build());
    }

    /** "0" for the back camera, "1" for the front one, null when there is none. */
    public String getCameraId() {
        // CameraX only checks that a lens faces that way; the id string is fixed by direction, not
        // read from the device.
        return hasCamera(isFrontCamera) ? (isFrontCamera ? "1" : "0") : null;
    }

    public boolean getisFrontCamera() {
        return isFrontCamera;
    }

    private void openCamera() {
        // Returns early when no camera faces the wanted way or one is already bound, so repeated
        // onStart calls bind once.
        if (getCameraId() == null || imageCapture != null) return;
        ImageCapture capture = new ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY).build();
        Preview shown = new Preview.Builder().build();
        shown.setSurfaceProvider(this::providePreviewSurface);
        try {
            // The cast requires the activity to be a LifecycleOwner. Any failure, the cast
            // included, is logged and leaves imageCapture null, so the camera counts as closed.
            provider.bindToLifecycle((LifecycleOwner) activity,
                    new CameraSelector.Builder().requireLensFacing(lensFacing(isFrontCamera)).build(), shown, capture);
            preview = shown;
            imageCapture = capture;
        } catch (Exception e) {
            Log.e(TAG, "open camera failed", e);
        }
    }

    public void onStart() {
        openCamera();
    }

    public void closeCamera() {
        // preview is unbound together with imageCapture, since openCamera sets both at the same
        // time.
        if (imageCapture != null) provider.unbind(preview, imageCapture);
        imageCapture = null;
    }

    /** Switches between the back and the front camera when the other one exists. */
    public void changeCamera() {
        // Nothing changes when no lens faces the other way; otherwise the old pair is unbound
        // before the flag flips, so openCamera binds the new lens.
        if (!hasCamera(!isFrontCamera)) return;
        closeCamera();
        isFrontCamera = !isFrontCamera;
        openCamera();
    }

    public void setInvShot(InvShot invShot) {
        this.invShot = invShot;
    }

    public void setFaceTrackingListener(FaceTrackingListener listener) {
        faceTrackingListener = listener;
    }

    /** Faces seen in the last frame (none are detected here). */
    public Camera.Face[] getRealFaces() {
        return realFaces;
    }

    public Size getPreviewSize() {
        return new Size(1920, 1080);
    }

    public CameraCharacteristics getCameraCharacteristics() {
        try {
            CameraManager manager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
            // Any exception from the lookup yields null.
            return manager.getCameraCharacteristics(getCameraId());
        } catch (Exception e) {
            return null;
        }
    }

    public void takePicture() {
        // Calls while the camera is closed are dropped.
        if (imageCapture == null) return;
        // The fixed file name means each shot overwrites the previous file; it is deleted again
        // after decoding.
        final File file = new File(activity.getCacheDir(), "camera_control_shot.jpg");
        imageCapture.takePicture(new ImageCapture.OutputFileOptions.Builder(file).build(), ContextCompat.getMainExecutor(activity),
                new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(ImageCapture.OutputFileResults results) {
                        // Decoding runs on the main executor; a file that fails to decode, or a
                        // missing InvShot, drops the picture without notice.
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        file.delete();
                        if (bitmap != null && invShot != null) invShot.onShot(bitmap);
                    }

                    @Override
                    public void onError(ImageCaptureException exception) {
                        // Capture errors are only logged; InvShot is not called.
                        Log.e(TAG, "take picture failed", exception);
                    }
                });
    }
}

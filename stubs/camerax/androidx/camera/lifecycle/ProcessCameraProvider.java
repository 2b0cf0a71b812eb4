/*
 * Stand-in for androidx.camera.lifecycle.ProcessCameraProvider (CameraX). The device has the
 * cameras whose lens facings a run put in `lensFacings` (default: one back, one front camera).
 * getInstance gives a future that is already done. bindToLifecycle binds the use cases to the
 * chosen camera (IllegalArgumentException when there is none).
 */
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public class ProcessCameraProvider {
    public static final List<Integer> lensFacings = new ArrayList<>(Arrays.asList(CameraSelector.LENS_FACING_BACK, CameraSelector.LENS_FACING_FRONT));
    private static final ProcessCameraProvider instance = new ProcessCameraProvider();
    private final List<UseCase> bound = new ArrayList<>();

    public static final class ProviderFuture {
        public void addListener(Runnable listener, Executor executor) { executor.execute(listener); }
        public ProcessCameraProvider get() throws ExecutionException, InterruptedException { return instance; }
        public boolean isDone() { return true; }
    }

    public static ProviderFuture getInstance(Context context) { return new ProviderFuture(); }

    public List<CameraInfo> getAvailableCameraInfos() {
        List<CameraInfo> infos = new ArrayList<>();
        for (int f : lensFacings) infos.add(() -> f);
        return infos;
    }

    public boolean hasCamera(CameraSelector selector) { return lensFacings.contains(selector.getLensFacing()); }

    /**
     * The owner is ignored, so the use cases stay bound until unbind; CameraX also opens and
     * closes the camera with the owner's lifecycle.
     */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        if (!hasCamera(selector)) throw new IllegalArgumentException("No available camera can be found");
        int f = selector.getLensFacing();
        Camera camera = new Camera(() -> f);
        for (UseCase u : useCases) { u.camera = camera; bound.add(u); }
        return camera;
    }

    public boolean isBound(UseCase useCase) { return bound.contains(useCase); }

    public void unbind(UseCase... useCases) {
        for (UseCase u : useCases) { u.camera = null; bound.remove(u); }
    }

    public void unbindAll() { unbind(bound.toArray(new UseCase[0])); }
}

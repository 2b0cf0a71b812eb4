/*
 * Stand-in for androidx.camera.camera2.interop.Camera2CameraInfo (CameraX). LENS_FACING comes from
 * the camera; any other characteristic is what a run put in `characteristics` (null if none).
 */
package androidx.camera.camera2.interop;

import android.hardware.camera2.CameraCharacteristics;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;

import java.util.HashMap;
import java.util.Map;

public class Camera2CameraInfo {
    public static final Map<CameraCharacteristics.Key<?>, Object> characteristics = new HashMap<>();
    private final CameraInfo info;

    private Camera2CameraInfo(CameraInfo info) { this.info = info; }

    public static Camera2CameraInfo from(CameraInfo info) { return new Camera2CameraInfo(info); }

    @SuppressWarnings("unchecked")
    public <T> T getCameraCharacteristic(CameraCharacteristics.Key<T> key) {
        if (key.equals(CameraCharacteristics.LENS_FACING))
            return (T) Integer.valueOf(info.getLensFacing() == CameraSelector.LENS_FACING_BACK
                    ? CameraCharacteristics.LENS_FACING_BACK : CameraCharacteristics.LENS_FACING_FRONT);
        return (T) characteristics.get(key);
    }
}

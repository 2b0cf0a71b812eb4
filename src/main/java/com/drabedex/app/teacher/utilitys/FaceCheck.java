package com.drabedex.app.teacher.utilitys;

import android.hardware.Camera;

/** Checks on the faces the camera found (rects in the camera's -1000..1000 space). */
public class FaceCheck {
    public static boolean checkExist(Camera.Face[] faces) {
        return faces != null && faces.length > 0;
    }

    /** True when some face is at least minSize wide and high. */
    public static boolean checkFaceSize(Camera.Face[] faces, int minSize) {
        if (faces == null) return false;
        for (Camera.Face f : faces) {
            if (f != null && f.rect != null && f.rect.width() >= minSize && f.rect.height() >= minSize) return true;
        }
        return false;
    }
}

/* Stand-in for androidx.camera.core.CameraInfo (CameraX): one camera of the stand-in device. */
package androidx.camera.core;

public interface CameraInfo {
    int getLensFacing();
}

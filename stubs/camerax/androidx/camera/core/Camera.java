/* Stand-in for androidx.camera.core.Camera (CameraX): the camera a ProcessCameraProvider bound. */
package androidx.camera.core;

public class Camera {
    private final CameraInfo info;
    private final CameraControl control = new CameraControl();

    public Camera(CameraInfo info) { this.info = info; }

    public CameraInfo getCameraInfo() { return info; }
    public CameraControl getCameraControl() { return control; }
}

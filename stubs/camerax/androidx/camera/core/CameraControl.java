/* Stand-in for androidx.camera.core.CameraControl (CameraX): keeps the zoom and torch it is given. */
package androidx.camera.core;

public class CameraControl {
    public float zoomRatio = 1f, linearZoom;
    public boolean torch;

    public void setZoomRatio(float ratio) { zoomRatio = ratio; }
    public void setLinearZoom(float zoom) { linearZoom = zoom; }
    public void enableTorch(boolean on) { torch = on; }
}

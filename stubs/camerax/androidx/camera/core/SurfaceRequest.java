/* Stand-in for androidx.camera.core.SurfaceRequest (CameraX): a preview's ask for a surface of a size; the stand-in camera sends no frames to it. */
package androidx.camera.core;

import android.util.Size;
import android.view.Surface;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public class SurfaceRequest {
    public static final class Result { }

    private final Size resolution;
    public Surface surface;

    public SurfaceRequest(Size resolution) { this.resolution = resolution; }

    public Size getResolution() { return resolution; }

    public void provideSurface(Surface surface, Executor executor, Consumer<Result> resultListener) { this.surface = surface; }
}

/* Stand-in for androidx.camera.core.Preview (CameraX): no frames; keeps the surface provider given. */
package androidx.camera.core;

public class Preview extends UseCase {
    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    public SurfaceProvider surfaceProvider;
    public int targetAspectRatio;

    public void setSurfaceProvider(SurfaceProvider provider) { surfaceProvider = provider; }

    public static final class Builder {
        private int aspectRatio;

        public Builder setTargetAspectRatio(int ratio) { aspectRatio = ratio; return this; }
        /**
         * Rotation is ignored here, whereas CameraX applies it to the preview.
         */
        public Builder setTargetRotation(int rotation) { return this; }
        public Preview build() { Preview p = new Preview(); p.targetAspectRatio = aspectRatio; return p; }
    }
}

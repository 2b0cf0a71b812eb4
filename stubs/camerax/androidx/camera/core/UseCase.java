/* Stand-in for androidx.camera.core.UseCase (CameraX): a use case is usable while bound to a camera. */
package androidx.camera.core;

public abstract class UseCase {
    public Camera camera;
}

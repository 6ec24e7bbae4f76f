// Stand-in for CameraX's androidx.camera.core.UseCase (camera-core): CameraX is not served by any registry (the camera is a device),
// so this plain class has only the members the app calls, and works with no camera.
package androidx.camera.core;

/** A camera use case; without a camera none is ever bound. */
public abstract class UseCase {
}

// Stand-in for CameraX's androidx.camera.core.CameraInfo (camera-core): CameraX is not served by any registry (the camera is a device),
// so this plain class has only the members the app calls, and works with no camera.
package androidx.camera.core;

/** What a camera reports about itself. */
public interface CameraInfo {
    boolean hasFlashUnit();
}

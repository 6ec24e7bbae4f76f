// Stand-in for CameraX's androidx.camera.core.Camera (camera-core): CameraX is not served by any registry (the camera is a device),
// so this plain class has only the members the app calls, and works with no camera.
package androidx.camera.core;

/** A camera bound to a lifecycle. */
public interface Camera {
    CameraInfo getCameraInfo();

    CameraControl getCameraControl();
}

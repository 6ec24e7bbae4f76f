// Stand-in for CameraX's androidx.camera.core.SurfaceRequest (camera-core): CameraX is not served by any registry (the camera is a device),
// so this plain class has only the members the app calls, and works with no camera.
package androidx.camera.core;

/** A request for a preview surface; with no camera none is ever made. */
public class SurfaceRequest {
}

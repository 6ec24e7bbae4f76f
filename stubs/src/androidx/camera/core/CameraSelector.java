// Stand-in for CameraX's androidx.camera.core.CameraSelector (camera-core): CameraX is not served by any registry (the camera is a device),
// so this plain class has only the members the app calls, and works with no camera.
package androidx.camera.core;

/** Chooses a camera by lens facing. */
public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();
}

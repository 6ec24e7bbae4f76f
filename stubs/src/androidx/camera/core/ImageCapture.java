// Stand-in for CameraX's androidx.camera.core.ImageCapture (camera-core): CameraX is not served by any registry (the camera is a device),
// so this plain class has only the members the app calls, and works with no camera.
package androidx.camera.core;

/** The still-capture use case; with no camera it never captures. */
public class ImageCapture extends UseCase {
}

// Stand-in for CameraX's androidx.camera.core.ImageInfo (camera-core): CameraX is not served by any registry (the camera is a device),
// so this plain class has only the members the app calls, and works with no camera.
package androidx.camera.core;

/** Metadata of a camera image. */
public interface ImageInfo {
    long getTimestamp();
}

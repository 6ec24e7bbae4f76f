// Stand-in for CameraX's androidx.camera.core.CameraControl (camera-core): CameraX is not served by any registry (the camera is a device),
// so this plain class has only the members the app calls, and works with no camera.
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

/** Controls of a camera. */
public interface CameraControl {
    ListenableFuture<Void> enableTorch(boolean torch);
}

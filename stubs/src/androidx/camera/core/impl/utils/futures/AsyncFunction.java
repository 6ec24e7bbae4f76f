// Stand-in for CameraX's androidx.camera.core.impl.utils.futures.AsyncFunction (camera-core): CameraX is not served by any registry (the camera is a device),
// so this plain class has only the members the app calls, and works with no camera.
package androidx.camera.core.impl.utils.futures;

import com.google.common.util.concurrent.ListenableFuture;

/** Turns an input into a future of the output. */
public interface AsyncFunction<I, O> {
    ListenableFuture<O> apply(I input);
}

// Stand-in for CameraX's androidx.camera.core.impl.utils.futures.FutureChain (camera-core): CameraX is not served by any registry (the camera is a device),
// so this plain class has only the members the app calls, and works with no camera.
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** A chain of future steps; the completer is attached once, when the chain is made. */
public class FutureChain<V> {
    public CallbackToFutureAdapter.Completer<V> completer;
}

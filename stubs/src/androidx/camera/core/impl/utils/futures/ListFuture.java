// Stand-in for CameraX's androidx.camera.core.impl.utils.futures.ListFuture (camera-core): CameraX is not served by any registry (the camera is a device),
// so this plain class has only the members the app calls, and works with no camera.
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.List;

/** A future of the list of several futures' results; the completer is attached once. */
public class ListFuture<V> {
    public CallbackToFutureAdapter.Completer<List<V>> resultCompleter;
}

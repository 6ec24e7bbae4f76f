// Stand-in for CameraX's androidx.camera.core.Preview (camera-core): CameraX is not served by any registry (the camera is a device),
// so this plain class has only the members the app calls, and works with no camera.
package androidx.camera.core;

/** The preview use case; with no camera no frames reach a surface. */
public class Preview extends UseCase {

    /** Receives the requests for a surface to show the preview on. */
    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }
}

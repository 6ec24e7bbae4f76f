// Stand-in for CameraX's androidx.camera.camera2.internal.compat.quirk.FlashAvailabilityBufferUnderflowQuirk (camera-camera2): CameraX is not served by any registry (the camera is a device),
// so this plain class has only the members the app calls, and works with no camera.
package androidx.camera.camera2.internal.compat.quirk;

/** The quirk of devices whose flash availability read can underflow; only its class is looked up. */
public class FlashAvailabilityBufferUnderflowQuirk {
}

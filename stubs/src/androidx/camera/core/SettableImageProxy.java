// Stand-in for CameraX's androidx.camera.core.SettableImageProxy (camera-core): CameraX is not served by any registry (the camera is a device),
// so this plain class has only the members the app calls, and works with no camera.
package androidx.camera.core;

import android.util.Size;

/** Wraps an image and reports the given size and image info in place of its own. */
public class SettableImageProxy implements ImageProxy {
    private final ImageProxy image;
    private final Size size;
    private final ImageInfo imageInfo;

    public SettableImageProxy(ImageProxy image, Size size, ImageInfo imageInfo) {
        this.image = image;
        this.size = size;
        this.imageInfo = imageInfo;
    }

    @Override
    public int getWidth() {
        return size != null ? size.getWidth() : image.getWidth();
    }

    @Override
    public int getHeight() {
        return size != null ? size.getHeight() : image.getHeight();
    }

    @Override
    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    @Override
    public PlaneProxy[] getPlanes() {
        return image.getPlanes();
    }

    @Override
    public void close() {
        image.close();
    }
}

/*
 * Checks what process start sets up: the application is a BaseApplication whose static mContext is
 * that same object, Glide's loaders for a GlideUrl include CztUrlLoader, a store image from the
 * test server decodes to a bitmap, and ReliabilityMonitor is enabled.
 */
package com.nortaza.caizhantong.base;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.util.ReliabilityMonitor;
import com.bumptech.glide.Glide;
import android.graphics.Bitmap;
import app.util.CztUrlLoader;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.load.model.GlideUrl;
import com.nortaza.caizhantong.Backend;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {
    @Test
    public void processStartSetsUpImagesOverOkHttpAndTheCrashMonitor() throws Exception {
        // Runs first so the key store is installed and a fresh server answers before Glide makes
        // its request.
        Backend.base();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BaseApplication);
        assertTrue(BaseApplication.mContext == app);
        assertTrue(Glide.get(app).getRegistry().getModelLoaders(new GlideUrl(Backend.base() + "a.png")).stream()
                .anyMatch(loader -> loader instanceof CztUrlLoader));
        // a store's media loads from the stand-in through the app's loader (token-bound key and headers)
        FutureTarget<Bitmap> image = Glide.with(app).asBitmap().load(new GlideUrl(Backend.base() + "czt/store-media/demo-store/avatar.png")).submit();
        // Glide delivers through the main looper, so the test runs that looper until the future is
        // done; get then returns without blocking.
        Backend.idleUntil(image::isDone);
        assertTrue(image.get().getWidth() > 0);
        assertTrue(ReliabilityMonitor.enabled);
    }
}

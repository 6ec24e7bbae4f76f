package com.nortaza.caizhantong.base;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.util.ReliabilityMonitor;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.nortaza.caizhantong.Backend;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {
    @Test
    public void processStartSetsUpImagesOverOkHttpAndTheCrashMonitor() {
        Backend.base();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BaseApplication);
        assertTrue(BaseApplication.mContext == app);
        assertTrue(Glide.get(app).getRegistry().getModelLoaders(new GlideUrl(Backend.base() + "a.png")).stream()
                .anyMatch(loader -> loader instanceof OkHttpUrlLoader));
        assertTrue(ReliabilityMonitor.enabled);
    }
}

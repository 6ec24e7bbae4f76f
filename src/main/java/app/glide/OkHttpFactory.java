/*
 * Supplies Glide a factory for GlideUrl-to-stream loaders. Each loader is an OkHttp loader on one
 * shared client, wrapped in CztUrlLoader, which also gets the client.
 */
package app.glide;

import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import app.util.CztUrlLoader;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/** The app's GlideUrl loader: OkHttp's loader on the shared client, wrapped by CztUrlLoader for the account-bound media. */
public final class OkHttpFactory implements ModelLoaderFactory<GlideUrl, InputStream> {
    public final OkHttpClient client;

    public OkHttpFactory(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
        // A new loader pair is built on each call, while the client stays shared.
        return new CztUrlLoader(new OkHttpUrlLoader(client), client);
    }

    /**
     * Nothing is released here; the shared client is not shut down.
     */
    @Override
    public void teardown() {
    }
}

/*
 * A Glide model loader that gives images under certain media paths of the API origin a cache key
 * tied to the signed-in token, and fetches them with that token. Each URL is first rewritten by
 * UrlUtils.buildUrl against the API host. URLs that fail to parse, lie on another origin, or fall
 * outside the media paths go to the wrapped delegate, rewritten but otherwise unchanged.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;
import app.base.ApiHost;
import app.base.UrlUtils;
import app.store.FunctionDispatcher;
import app.trends.ui.ObjectFactory;
import app.ui.layout.AppHelper;

import java.net.URI;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;
import kotlin.Result.Failure;
import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;
import kotlin.collections.CollectionsKt;

public final class CztUrlLoader implements com.bumptech.glide.load.model.ModelLoader {
    /**
     * Receives every URL that this loader does not fetch itself, already rewritten.
     */
    public final com.bumptech.glide.load.model.ModelLoader delegate;
    /**
     * Passed to MediaStreamFetcher for the requests that carry the token.
     */
    public final okhttp3.OkHttpClient client;

    public CztUrlLoader(com.bumptech.glide.load.model.ModelLoader delegate, okhttp3.OkHttpClient client) {
        this.delegate = delegate;
        this.client = client;
    }

    @Override
    public final boolean handles(Object obj) {
        // Accepts any GlideUrl; the cast throws ClassCastException for other model types.
        Intrinsics.checkNotNullParameter((com.bumptech.glide.load.model.GlideUrl) obj, "model");
        return true;
    }

    @Override
    public final com.bumptech.glide.load.model.ModelLoader.LoadData buildLoadData(Object obj, int i, int i2, com.bumptech.glide.load.Options action) {
        String[] HOSTS = new String[]{"/czt/", "/assets/"};
        com.bumptech.glide.load.model.GlideUrl model = (com.bumptech.glide.load.model.GlideUrl) obj;
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(action, "options");
        Object obj3;
        Object obj4;
        String model2 = UrlUtils.buildUrl(ApiHost.of("https://api.xbc.plus/"), model.toStringUrl(), CollectionsKt.listOf(HOSTS));
        com.bumptech.glide.load.model.GlideUrl model3 = new com.bumptech.glide.load.model.GlideUrl(model2);
        try {
            URI u = new URI(model3.toStringUrl());
            obj3 = u;
        } catch (Throwable t) {
            obj3 = AppHelper.wrapFailure(t);
        }
        // A parse failure comes back as a Failure value, which becomes null here and sends the
        // load to the delegate below.
        URI apiUri = (URI) (obj3 instanceof Failure ? null : obj3);
        try {
            URI v = new URI(ApiHost.of("https://api.xbc.plus/"));
            obj4 = v;
        } catch (Throwable t2) {
            obj4 = AppHelper.wrapFailure(t2);
        }
        URI base = (URI) (obj4 instanceof Failure ? null : obj4);

        // Only media on the API's own origin gets an account-bound cache key
        if (apiUri == null || base == null ||
                !Intrinsics.areEqual(apiUri.getScheme(), base.getScheme()) ||
                !Intrinsics.areEqual(apiUri.getHost(), base.getHost()) ||
                apiUri.getPort() != base.getPort()) {
            return delegate.buildLoadData(model3, i, i2, action);
        }

        // Matches paths that start with /czt/ followed by one of three media sections. For
        // example, /czt/store-media/a.jpg matches, while /czt/other/a.jpg goes to the delegate.
        Pattern pattern = Pattern.compile("^/czt/(store-media|community-media|account-profile)/");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        String path = apiUri.getPath();
        // getPath can return null, for example on an opaque URI; the regex then tests "" and finds
        // no match.
        if (!pattern.matcher(path == null ? "" : path).find()) {
            return delegate.buildLoadData(model3, i, i2, action);
        }

        // The token, as decrypted by PrefsStore, both keys the cache and goes to the fetcher.
        String token = PrefsStore.getString2("TOKEN");
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw sneakyThrow(e);
        }
        byte[] data = token.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(data, "getBytes(...)");
        byte[] hash = md.digest(data);
        Intrinsics.checkNotNullExpressionValue(hash, "digest(...)");

        FunctionDispatcher functionDispatcher = new FunctionDispatcher(25);
        // The separator, prefix and postfix are empty and limit -1 means no truncation, so every
        // digest byte appears in the string, each converted by FunctionDispatcher(25).
        String account = ArraysKt.joinToString(hash, "", "", "", -1, "...", functionDispatcher);
        String model4 = model3.toStringUrl();
        String key2 = D1.HashSteps.concat3(model4, "|account=", account);
        // ObjectKey compares by the string it wraps, so two loads share a cache entry only when
        // these key strings match.
        com.bumptech.glide.signature.ObjectKey key = new com.bumptech.glide.signature.ObjectKey(key2);

        String d = model3.toStringUrl();
        Intrinsics.checkNotNullExpressionValue(d, "toStringUrl(...)");
        ObjectFactory factory = new ObjectFactory(18);
        // The fetcher gets the rewritten URL, the raw token, the digest string and a new
        // ObjectFactory(18).
        MediaStreamFetcher fetcher = new MediaStreamFetcher(client, d, token, account, factory);
        return new com.bumptech.glide.load.model.ModelLoader.LoadData(key, fetcher);
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

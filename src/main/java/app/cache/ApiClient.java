/*
 * Builds the app's HTTP requests and wraps each one in a caching layer. fetch and post each defer
 * a SignedRequest around an HttpCall and derive a cache key with buildCacheKey. They read the
 * per-URL cache policy from CacheKeys and pass everything to withCache, which hands the request to
 * CachedFetch and delivers mapped results on the Android main thread. getServer builds one
 * Retrofit service per base URL on demand and keeps it in servers; every service shares the lazily
 * created client in clientHolder.
 */
package app.cache;

import app.base.ApiHost;

import com.nortaza.caizhantong.http.HttpServer;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import app.click.BindingDispatcher;
import app.dispatch2.TaggedCallback;
import app.numberpick.NumberPickCallback;
import app.store.FunctionDispatcher;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class ApiClient {
    /**
     * Created on first getValue; getServer casts the result to OkHttpClient, so the lazy value
     * must be one.
     */
    public final Lazy clientHolder = LazyKt.lazy(new BindingDispatcher(29, this));
    /**
     * Maps each base URL to its Retrofit service; the concurrent map lets getServer run on any
     * thread without an outer lock.
     */
    public final ConcurrentHashMap servers = new ConcurrentHashMap();

    // Runs the request through the shared/cached pipeline and delivers results on the main thread.
    public static Observable withCache(long maxAge, Observable shared, String key, boolean sharedCache, boolean privateCache) {
        // Deferred so the in-flight sharing and cache lookup in CachedFetch happen at each
        // subscription, not when withCache is called.
        Observable deferred = Observable.defer(new CachedFetch(maxAge, shared, key, privateCache, sharedCache));
        // The mapping step runs on the computation scheduler, so it stays off both the IO thread
        // and the main thread.
        Observable mapped = deferred.observeOn(Schedulers.computation()).map(new TaggedCallback(11, new FunctionDispatcher(29)));
        return mapped.observeOn(AndroidSchedulers.mainThread());
    }

    public final Observable fetch(String url, String responseHeaderPublicKey, String current, String publicKey) {
        // The same empty map feeds the signature and the cache key, while HttpCall gets its own
        // empty TreeMap.
        Map emptyParams = MapsKt.emptyMap();
        String method = "GET";
        Observable defer = Observable.defer(new SignedRequest(method, url,
            new HttpCall(this, url, new TreeMap(), responseHeaderPublicKey, current, publicKey, 1), emptyParams, this,
            responseHeaderPublicKey));
        // Null when CacheKeys rejects this method and URL; a null key makes CachedFetch skip
        // in-flight sharing and CacheFetcher skip every cache.
        String cacheKey = buildCacheKey(method, url, responseHeaderPublicKey, emptyParams);
        boolean sharedCache = CacheKeys.isShared(url);
        Observable cached = withCache(CacheKeys.maxAge(url), defer, cacheKey, sharedCache, CacheKeys.isPrivate(url));
        return cached.filter(new TaggedCallback(12, new NumberPickCallback(responseHeaderPublicKey, 2)));
    }

    public final Observable post(String url, TreeMap map, String responseHeaderPublicKey,
        String current, String publicKey) {
        // SignedRequest gets a separate copy, while HttpCall and the cache key use the caller's
        // map, so a later change to one map does not show in the other.
        TreeMap paramsCopy = new TreeMap(map);
        String method = "POST";
        Observable defer = Observable.defer(new SignedRequest(method, url,
            new HttpCall(this, url, map, responseHeaderPublicKey, current, publicKey, 0), paramsCopy, this,
            responseHeaderPublicKey));
        String cacheKey = buildCacheKey(method, url, responseHeaderPublicKey, map);
        boolean sharedCache = CacheKeys.isShared(url);
        Observable cached = withCache(CacheKeys.maxAge(url), defer, cacheKey, sharedCache, CacheKeys.isPrivate(url));
        Observable filter = cached.filter(new TaggedCallback(13, new NumberPickCallback(responseHeaderPublicKey, 3)));
        // Runs for each item that passes the filter, which can be a cached copy followed by a
        // network result.
        return filter.doOnNext(new TaggedCallback(14, new NumberPickCallback(url, 4)));
    }

    public static String buildCacheKey(String method, String url, String responseHeaderPublicKey, Map params) {
        if (CacheKeys.isCacheable(method, url)) {
            return CacheKeys.buildCacheKey(method, url, responseHeaderPublicKey, params);
        }
        return null;
    }

    public final HttpServer getServer() {
        ConcurrentHashMap serversMap = this.servers;
        String url = ApiHost.of("https://api.service.example/");

        HttpServer retrofit = (HttpServer) serversMap.get(url);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client((OkHttpClient) this.clientHolder.getValue())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(HttpServer.class);
            // If another thread stored a service for this URL first, that instance is returned and
            // the one just built is dropped, so all callers share one service per URL.
            Object putIfAbsent = serversMap.putIfAbsent(url, retrofit);
            if (putIfAbsent != null) {
                retrofit = (HttpServer) putIfAbsent;
            }
        }

        return retrofit;
    }
}

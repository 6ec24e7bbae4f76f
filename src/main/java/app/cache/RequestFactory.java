/*
 * Static entry points that turn a URL into a LiveData fed by a signed network call. Each one picks
 * a LifecycleAwareLiveData for cacheable URLs, stamps the parameters with a millisecond timestamp,
 * signs them with ChoiceUtil.getSign and the stored TOKEN, builds an Rx stream on
 * ApiServiceHolder.client and hands it with the LiveData to ResponseCache.bindWithToken. The
 * LiveData is returned at once and results arrive later through the binding.
 */
package app.cache;

import androidx.lifecycle.ViewModel;

import app.dispatch2.TaggedCallback;
import app.base.AppServices;
import app.device.DeviceIds;
import app.sign.ChoiceUtil;
import app.numberpick.NumberPickCallback;
import app.util.PrefsStore;
import app.util2.AppHelper;

import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/** 请求执行入口 / 调度器 */
public final class RequestFactory extends ViewModel {

    public static final androidx.lifecycle.MutableLiveData getRequest(String url) {
        try {
            androidx.lifecycle.MutableLiveData liveData;
            Intrinsics.checkNotNullParameter(url, "url");
            // Cacheable URLs get a LifecycleAwareLiveData that attaches to the observing Activity
            // when the URL is shared or private; other URLs get a plain MutableLiveData.
            if (CacheKeys.isCacheable("GET", url)) {
                liveData = new LifecycleAwareLiveData(CacheKeys.isShared(url) || CacheKeys.isPrivate(url));
            } else {
                liveData = new androidx.lifecycle.MutableLiveData();
            }

            TreeMap<String, String> params = new TreeMap<>();
            // The same timestamp goes into the signed map and to the call itself, so both carry
            // one value.
            String current = String.valueOf(System.currentTimeMillis());
            params.put("current", current);
            String token = PrefsStore.getString2("TOKEN");
            // random_id is added only after signing, so the signature here covers the timestamp
            // alone.
            String checkCode = ChoiceUtil.getSign(params);

            JSONObject secureInfo = new JSONObject();
            secureInfo.put("SystemId", DeviceIds.getDeviceId(AppServices.getAppContext()));
            secureInfo.put("time", current);
            // The device id and the timestamp are bundled as JSON and AES-encrypted into
            // random_id.
            String random_id = AppHelper.encryptAes(secureInfo.toString(), "REPLACE_WITH_32_BYTE_AES_KEY____");
            params.put("random_id", random_id);

            ResponseCache.bindWithToken(ApiServiceHolder.client.fetch(url, token, current, checkCode), liveData);
            return liveData;
        } catch (JSONException e) {
            // A JSONException from put is rethrown unchanged, without being declared, through
            // sneakyThrow.
            throw sneakyThrow(e);
        }
    }

    /**
     * Mutates the caller's map: current and random_id are added before the call is built, so any
     * later reuse of the map sees them.
     */
    public static final androidx.lifecycle.MutableLiveData getSignedRequest(String url, TreeMap extraParams) {
        try {
            androidx.lifecycle.MutableLiveData liveData;
            if (CacheKeys.isCacheable("GET", url)) {
                liveData = new LifecycleAwareLiveData(CacheKeys.isShared(url) || CacheKeys.isPrivate(url));
            } else {
                liveData = new androidx.lifecycle.MutableLiveData();
            }

            String current = String.valueOf(System.currentTimeMillis());
            extraParams.put("current", current);
            String token = PrefsStore.getString2("TOKEN");
            String checkCode = ChoiceUtil.getSign(extraParams);

            JSONObject secureInfo = new JSONObject();
            secureInfo.put("SystemId", DeviceIds.getDeviceId(AppServices.getAppContext()));
            secureInfo.put("time", current);
            String random_id = AppHelper.encryptAes(secureInfo.toString(), "REPLACE_WITH_32_BYTE_AES_KEY____");
            extraParams.put("random_id", random_id);

            ApiClient client = ApiServiceHolder.client;
            // Snapshot taken after both additions; HttpCall keeps the live map while SignedRequest
            // gets this copy.
            TreeMap paramsCopy = new TreeMap<>(extraParams);
            HttpCall call = new HttpCall(client, url, extraParams, token, current, checkCode, 1);
            // defer postpones building the request until something subscribes to the stream.
            io.reactivex.Observable deferred = io.reactivex.Observable.defer(new SignedRequest("GET", url, call, paramsCopy, client, token));
            // The key is built from the method, URL, token and the map, including current and
            // random_id.
            String cacheKey = ApiClient.buildCacheKey("GET", url, token, extraParams);
            boolean continueOnError = CacheKeys.isShared(url);
            io.reactivex.Observable cached = ApiClient.withCache(CacheKeys.maxAge(url), deferred, cacheKey, continueOnError, CacheKeys.isPrivate(url));
            NumberPickCallback matcher = new NumberPickCallback(token, 5);
            // Only items accepted by the TaggedCallback wrapping a NumberPickCallback built from
            // the token reach the LiveData.
            io.reactivex.Observable filtered = cached.filter(new TaggedCallback(15, matcher));
            ResponseCache.bindWithToken(filtered, liveData);
            return liveData;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Same flow as getRequest, but the caller's map is mutated and posted; random_id is added
     * after signing, so it is sent but not signed.
     */
    public static final androidx.lifecycle.MutableLiveData postRequest(String url, TreeMap map) {
        try {
            androidx.lifecycle.MutableLiveData liveData;
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(map, "map");
            if (CacheKeys.isCacheable("POST", url)) {
                liveData = new LifecycleAwareLiveData(CacheKeys.isShared(url) || CacheKeys.isPrivate(url));
            } else {
                liveData = new androidx.lifecycle.MutableLiveData();
            }

            String current = String.valueOf(System.currentTimeMillis());
            map.put("current", current);
            String token = PrefsStore.getString2("TOKEN");
            String checkCode = ChoiceUtil.getSign(map);

            JSONObject secureInfo = new JSONObject();
            secureInfo.put("SystemId", DeviceIds.getDeviceId(AppServices.getAppContext()));
            secureInfo.put("time", current);
            String random_id = AppHelper.encryptAes(secureInfo.toString(), "REPLACE_WITH_32_BYTE_AES_KEY____");
            map.put("random_id", random_id);

            ResponseCache.bindWithToken(ApiServiceHolder.client.post(url, map, token, current, checkCode), liveData);
            return liveData;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Adds the same timestamp to both maps, signs bodyMap and posts extraParams; no encrypted
     * random_id is built here, so no JSON step can throw.
     */
    public static final androidx.lifecycle.MutableLiveData postSignedRequest(String url, TreeMap extraParams, TreeMap bodyMap) {
        androidx.lifecycle.MutableLiveData liveData;
        if (CacheKeys.isCacheable("POST", url)) {
            liveData = new LifecycleAwareLiveData(CacheKeys.isShared(url) || CacheKeys.isPrivate(url));
        } else {
            liveData = new androidx.lifecycle.MutableLiveData();
        }

        String current = String.valueOf(System.currentTimeMillis());
        extraParams.put("current", current);
        bodyMap.put("current", current);
        String token = PrefsStore.getString2("TOKEN");
        String checkCode = ChoiceUtil.getSign(bodyMap);

        ResponseCache.bindWithToken(ApiServiceHolder.client.post(url, extraParams, token, current, checkCode), liveData);
        return liveData;
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site and the unchecked cast is erased at
        // runtime, so the original exception propagates; the return type lets callers write throw.
        throw (T) thrown;
    }

}

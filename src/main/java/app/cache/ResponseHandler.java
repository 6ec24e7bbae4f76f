/*
 * Turns a Retrofit Response into a Callback and keeps the caches in step with it. A failed
 * response has its error body closed; for 401, 403, 404 and 410 its key is evicted from memory and
 * disk, and the failure is thrown as HttpException. A successful body is read to a string and
 * paired with its pending trace record. When caching applies, the result is stored in
 * SharedHolder.cacheMap and the matching ResponseCache if it is small enough and carries JSON code
 * 0; otherwise it is evicted.
 */
package app.cache;

import kotlin.Pair;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.Arrays;

import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

public final class ResponseHandler implements Function1 {
    public final String key;
    public final boolean sharedCache;
    public final boolean privateCache;
    /**
     * Compared with SharedHolder.NO_MIN_SAVED_AT: private results are stored only when the two are
     * equal.
     */
    public final long generation;

    public ResponseHandler(String key, boolean sharedCache, boolean privateCache, long generation) {
        this.key = key;
        this.sharedCache = sharedCache;
        this.privateCache = privateCache;
        this.generation = generation;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            String key = this.key;
            boolean sharedCache = this.sharedCache;
            boolean privateCache = this.privateCache;
            long generation = this.generation;
            Response response = (Response) obj;
            if (!response.isSuccessful()) {
                ResponseBody errorBody = response.errorBody();
                if (errorBody != null) {
                    errorBody.close();
                }
                if (key != null) {
                    // Server errors such as 500 are not in this list, so the cached entry survives
                    // for ErrorFallback to serve.
                    if ((sharedCache || privateCache) && Arrays.asList(401, 403, 404, 410).contains(response.code())) {
                        synchronized (SharedHolder.sharedMap) {
                            SharedHolder.cacheMap.remove(key);
                        }
                        (privateCache ? ResponseCache.PLAIN : ResponseCache.PUBLIC).remove(key);
                    }
                }
                throw new HttpException(response);
            }
            String traceId = response.headers().get("X-Client-Trace");
            TraceMap pending = TraceRegistry.pending;
            PerformanceInfo sentAt;
            synchronized (pending) {
                // Removing the entry consumes it; an id with no pending record yields null, which
                // goes into the Callback as is.
                sentAt = (PerformanceInfo) pending.remove(traceId);
            }
            ResponseBody responseBody = (ResponseBody) response.body();
            if (responseBody == null) {
                // ErrorFallback treats this IOException like a network failure and may answer it
                // from cache.
                throw new IOException("Empty response");
            }
            MediaType contentType = responseBody.contentType();
            String string;
            try {
                string = responseBody.string();
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    // Closes the body, attaching any close failure to the read error, before that
                    // error propagates.
                    CloseableKt.closeFinally(responseBody, error);
                }
            }
            responseBody.close();
            Callback callback = new Callback(string, contentType, sentAt, false, false);
            // Storing needs a key and a caching flag, and for private entries a generation equal
            // to NO_MIN_SAVED_AT; otherwise the caches are left untouched.
            if ((sharedCache || privateCache) && key != null && (!privateCache || generation == SharedHolder.NO_MIN_SAVED_AT)) {
                byte[] bytes = string.getBytes(Charsets.UTF_8);
                // The limit is 2097152 UTF-8 bytes (2 MiB); a larger body skips storage and falls
                // through to eviction below.
                if (bytes.length <= 2097152) {
                    boolean isSuccessCode;
                    try {
                        isSuccessCode = new JSONObject(string).optInt("code", -1) == 0;
                    } catch (Throwable error) {
                        isSuccessCode = false;
                    }
                    if (isSuccessCode) {
                        long currentTimeMillis = System.currentTimeMillis();
                        synchronized (SharedHolder.sharedMap) {
                            // Memory holds a copy of the Callback, not the instance returned to
                            // the subscriber.
                            SharedHolder.cacheMap.put(key, new Pair(Long.valueOf(currentTimeMillis), Callback.copy(callback, 27)));
                            if (privateCache) {
                                SharedHolder.recentKeys.add(key);
                            }
                        }
                        if (privateCache) {
                            ResponseCache responseCache = ResponseCache.PLAIN;
                            String typeName = "";
                            if (contentType != null) {
                                String name = contentType.toString();
                                if (name != null) {
                                    typeName = name;
                                }
                            }
                            responseCache.write(key, string, typeName, currentTimeMillis);
                        } else {
                            ResponseCache responseCache2 = ResponseCache.PUBLIC;
                            String typeName2 = "";
                            if (contentType != null) {
                                String name2 = contentType.toString();
                                if (name2 != null) {
                                    typeName2 = name2;
                                }
                            }
                            responseCache2.write(key, string, typeName2, currentTimeMillis);
                        }
                        return callback;
                    }
                }
                // Reached when the body is too large or lacks code 0, so a stale success is not
                // served later; for example, {"code":5} removes both the memory and disk entries.
                synchronized (SharedHolder.sharedMap) {
                    SharedHolder.cacheMap.remove(key);
                }
                (privateCache ? ResponseCache.PLAIN : ResponseCache.PUBLIC).remove(key);
            }
            return callback;
        } catch (Throwable error) {
            // rethrow throws the original error unwrapped, so checked exceptions such as
            // IOException leave invoke as they are.
            throw rethrow(error);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable escape without a throws clause; the
        // method never returns, and the throw at the call site only satisfies the compiler.
        throw (T) thrown;
    }
}

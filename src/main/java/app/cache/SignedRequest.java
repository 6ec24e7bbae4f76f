/*
 * Builds and sends a signed request only when call runs. Method and path pairs outside the
 * AuthRules allow-list return the fallback's result instead.
 */
package app.cache;

import io.reactivex.Observable;
import app.sign.ChoiceUtil;

import com.nortaza.caizhantong.http.HttpServer;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

public final class SignedRequest implements Callable {
    public final String method;
    public final String path;
    public final Function0 fallback;
    public final Object params;
    public final ApiClient api;
    public final String token;

    public SignedRequest(String method, String path, Function0 fallback, Map params, ApiClient api, String token) {
        this.method = method;
        this.path = path;
        this.fallback = fallback;
        this.params = params;
        this.api = api;
        this.token = token;
    }

    @Override
    public final Object call() {
        String method = this.method;
        String path = this.path;
        if (!CacheKeys.isCacheable(method, path)) {
            return (Observable) this.fallback.invoke();
        }
        // Copies the params into a new TreeMap, so the caller's map is untouched and keys are
        // sorted. Stale current, sign and random_id values are dropped, so only the fresh
        // timestamp is signed.
        TreeMap map = new TreeMap<>((Map) this.params);
        map.remove("current");
        map.remove("sign");
        map.remove("random_id");
        String current = String.valueOf(System.currentTimeMillis());
        map.put("current", current);
        String sign = ChoiceUtil.getSign(map);
        // Only the exact string GET sends a GET; any other method, lowercase get included, is
        // posted.
        if (method.equals("GET")) {
            HttpServer server = this.api.getServer();
            return server.get(path, map, this.token, current, sign);
        }
        HttpServer server = this.api.getServer();
        return server.post(path, map, this.token, current, sign);
    }
}

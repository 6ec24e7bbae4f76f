/*
 * Defers one server call until invoke runs. Mode 0 posts and any other mode gets, passing path,
 * params, token, timestamp and sign through unchanged.
 */
package app.cache;

import java.util.TreeMap;

import kotlin.jvm.functions.Function0;

public final class HttpCall implements Function0 {
    public final int mode;
    public final ApiClient api;
    public final String path;
    public final TreeMap params;
    public final String token;
    public final String timestamp;
    public final String sign;

    /**
     * The sign is not recomputed here, so it must already match these params and this timestamp.
     */
    public HttpCall(ApiClient api, String path, TreeMap params, String token, String timestamp, String sign, int mode) {
        this.mode = mode;
        this.api = api;
        this.path = path;
        this.params = params;
        this.token = token;
        this.timestamp = timestamp;
        this.sign = sign;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return this.api.getServer().post(this.path, this.params, this.token, this.timestamp, this.sign);
            default:
                return this.api.getServer().get(this.path, this.params, this.token, this.timestamp, this.sign);
        }
    }
}

/*
 * Wraps the text of a Callback as an OkHttp ResponseBody whose bytes live in an in-memory buffer,
 * and also keeps that text parsed as a JSONObject when it is one. The constructor copies the media
 * type, the performance info and two flags from the Callback, so the body carries them past the
 * network layer.
 */
package app.cache;

import okhttp3.ResponseBody;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Result.Failure;
import kotlin.ResultKt;

/** 轻量级 ResponseBody 实现,直接返回字符串类型/JSONObject类型 */
public final class JsonResponseBody extends ResponseBody {
    public final okhttp3.MediaType contentType;
    public final long contentLength;
    public final JSONObject json;
    public final okio.Buffer source;
    public final PerformanceInfo performance;
    public final boolean continueOnError;
    public final boolean losslessCompress;

    @Override
    public final long contentLength() {
        return contentLength;
    }

    @Override
    public final okhttp3.MediaType contentType() {
        return contentType;
    }

    @Override
    public final okio.BufferedSource source() {
        return source;
    }

    public JsonResponseBody(Callback response) {
        super();
        Object wrapFailure;
        Intrinsics.checkNotNullParameter(response, "response");
        okio.Buffer buffer = new okio.Buffer();
        buffer.writeUtf8(response.text);
        this.source = buffer;
        this.contentType = response.mediaType;
        // Length is the UTF-8 byte count, not the character count: the text "é" gives 2.
        this.contentLength = this.source.size();
        this.performance = response.performance;
        this.continueOnError = response.fromCache;
        this.losslessCompress = response.isFallback;
        System.nanoTime();
        try {
            wrapFailure = new JSONObject(response.text);
        } catch (Throwable e) {
            wrapFailure = ResultKt.createFailure(e);
        }
        // Any parse error is caught and becomes a null json, so text like "[1]" or plain words
        // still yields a readable body.
        JSONObject object = (JSONObject) (wrapFailure instanceof Failure ? null : wrapFailure);
        if (this.performance != null) {
            System.nanoTime();
            System.nanoTime();
        }
        this.json = object;
    }
}

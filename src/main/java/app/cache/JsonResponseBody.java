package app.cache;

import b6.Y;

import org.json.JSONObject;

/** 轻量级 ResponseBody 实现,直接返回字符串类型/JSONObject类型 */
public final class JsonResponseBody extends Y {
    public final b6.F_2 contentType;
    public final long contentLength;
    public final JSONObject json;
    public final q6.i source;
    public final Performance performance;
    public final boolean continueOnError;
    public final boolean losslessCompress;

    @Override
    public final long contentLength() {
        return contentLength;
    }

    @Override
    public final b6.F_2 contentType() {
        return contentType;
    }

    @Override
    public final q6.k_2 source() {
        return source;
    }

    /**
     * The whole response text is buffered up front, and contentLength is taken from that buffer.
     */
    public JsonResponseBody(Callback response) {
        super();
        Object wrapFailure;
        I5.k_2.e(response, "response");
        q6.i buffer = new q6.i();
        buffer.y0(response.text);
        this.source = buffer;
        this.contentType = response.mediaType;
        this.contentLength = this.source.b;
        this.performance = response.performance;
        this.continueOnError = response.continueOnError;
        this.losslessCompress = response.losslessCompress;
        // These nanoTime results are discarded, so no timing is stored.
        System.nanoTime();
        try {
            // Parse failures are wrapped instead of thrown. A non-JSON body leaves json null.
            wrapFailure = new JSONObject(response.text);
        } catch (Throwable e) {
            wrapFailure = z.c_2.k(e);
        }
        JSONObject object = (JSONObject) (wrapFailure instanceof s5.g_2 ? null : wrapFailure);
        if (this.performance != null) {
            System.nanoTime();
            System.nanoTime();
        }
        this.json = object;
    }
}

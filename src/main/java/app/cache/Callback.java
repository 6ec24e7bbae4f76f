package app.cache;

import okhttp3.MediaType;

/** One response as it moves through the cache: body text, media type, trace and where it came from. */
public final class Callback {
    public final String text;
    public final MediaType mediaType;
    public final PerformanceInfo performance;
    public final boolean fromCache;
    public final boolean isFallback;

    public Callback(String text, MediaType mediaType, PerformanceInfo performance, boolean fromCache, boolean isFallback) {
        this.text = text;
        this.mediaType = mediaType;
        this.performance = performance;
        this.fromCache = fromCache;
        this.isFallback = isFallback;
    }

    /**
     * Bits 1, 2 and 4 keep the text, media type and performance; when a bit is clear, the field
     * becomes "" or null. When bit 8 or 16 is clear, fromCache or isFallback is forced true. Mask
     * 7, for example, keeps the first three fields and sets both flags true.
     */
    public static Callback copy(Callback callback, int mask) {
        return new Callback((mask & 1) != 0 ? callback.text : "", (mask & 2) != 0 ? callback.mediaType : null,
            (mask & 4) != 0 ? callback.performance : null, (mask & 8) == 0 || callback.fromCache,
            (mask & 16) == 0 || callback.isFallback);
    }
}

package app.cache;

/** Timing record of one request, carried from the response to the DataBean built from it. */
public final class PerformanceInfo {
}

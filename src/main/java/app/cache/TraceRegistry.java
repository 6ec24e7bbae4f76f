package app.cache;

/** Holds the traces of requests sent and not yet answered. */
public final class TraceRegistry {
    public static final TraceMap pending = new TraceMap();
}

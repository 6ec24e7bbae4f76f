package app.cache;

import java.util.LinkedHashMap;

/** Pending request traces keyed by the X-Client-Trace id. */
public final class TraceMap extends LinkedHashMap {
}

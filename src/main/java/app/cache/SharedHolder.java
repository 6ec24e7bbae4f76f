/*
 * The lock on sharedMap guards the set of keys that clear() empties.
 */
package app.cache;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/** In-memory state of the response cache: in-flight shared requests, cached responses and private keys. */
public final class SharedHolder {
    /**
     * Long.MIN_VALUE marks "no time set", so any real timestamp compares later.
     */
    public static final long NO_MIN_SAVED_AT = Long.MIN_VALUE;
    public static final LinkedHashMap sharedMap = new LinkedHashMap();
    public static final LinkedHashMap cacheMap = new LinkedHashMap();
    public static final LinkedHashSet recentKeys = new LinkedHashSet();
    public static volatile long freshWindow = NO_MIN_SAVED_AT;
    public static volatile long privateClearedAt = NO_MIN_SAVED_AT;

    public static void clear() {
        synchronized (sharedMap) {
            for (Object key : recentKeys) {
                cacheMap.remove(key);
                sharedMap.remove(key);
            }
            recentKeys.clear();
            // ResponseFilter compares this stamp with a request's start time and drops responses
            // of requests started before the clear.
            privateClearedAt = System.currentTimeMillis();
        }
        // MultiTask runs after the lock is released.
        new MultiTask(0).run();
    }
}

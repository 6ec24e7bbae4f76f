/*
 * Weak keys let activities drop out of both maps once collected, with no explicit removal.
 */
package app.cache;

import java.util.WeakHashMap;

public abstract class ActivityRegistry {
    public static final WeakHashMap drawnActivities = new WeakHashMap<>();
    public static final WeakHashMap pendingActivities = new WeakHashMap<>();
}

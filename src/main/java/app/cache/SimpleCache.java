package app.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/** A small in-memory cache that drops the least recently used entry beyond maxSize. */
public final class SimpleCache extends LinkedHashMap<Object, Object> {
    private final int maxSize;

    public SimpleCache(int maxSize) {
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        return size() > this.maxSize;
    }
}

/*
 * Immutable record of one disk-cached response: the body text, the media type as a string and the
 * save time in epoch milliseconds.
 */
package app.cache;

import kotlin.jvm.internal.Intrinsics;

public final class CacheEntry {
    public final long savedAt;
    public final String text;
    public final String mediaType;

    public CacheEntry(String text, String mediaType, long savedAt) {
        this.savedAt = savedAt;
        this.text = text;
        this.mediaType = mediaType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CacheEntry)) return false;
        CacheEntry cacheEntry = (CacheEntry) obj;
        return this.savedAt == cacheEntry.savedAt
                && Intrinsics.areEqual(this.text, cacheEntry.text)
                && Intrinsics.areEqual(this.mediaType, cacheEntry.mediaType);
    }

    @Override
    public final int hashCode() {
        // Folds the fields with factor 31; text and mediaType must be non-null here, whereas
        // equals accepts nulls through Intrinsics.areEqual.
        return this.mediaType.hashCode() + (Long.hashCode(this.savedAt) * 31 + this.text.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return "Entry(savedAt=" + this.savedAt + ", text=" + this.text + ", mediaType=" + this.mediaType + ")";
    }
}

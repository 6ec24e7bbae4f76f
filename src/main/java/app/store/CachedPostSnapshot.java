/*
 * Pairs a list of posts with a savedAt long, as a value object whose equality and hash cover both
 * fields.
 */
package app.store;

import java.util.ArrayList;

public final class CachedPostSnapshot {
    public final ArrayList posts;
    public final long savedAt;

    public CachedPostSnapshot(ArrayList posts, long savedAt) {
        this.posts = posts;
        this.savedAt = savedAt;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof CachedPostSnapshot)) {
                return false;
            }
            CachedPostSnapshot CachedPostSnapshot = (CachedPostSnapshot) obj;
            ArrayList<StorePost> arrayList = CachedPostSnapshot.posts;
            ArrayList<StorePost> arrayList2 = this.posts;
            // ArrayList.equals compares element by element, so two snapshots match only if their
            // posts are equal and in the same order and their savedAt values are the same.
            if (arrayList2.equals(arrayList)) {
                return this.savedAt == CachedPostSnapshot.savedAt;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Needs a non-null posts list; the list hash is multiplied by 31 before the savedAt hash
        // is added.
        return Long.hashCode(this.savedAt) + (this.posts.hashCode() * 31);
    }

    public final String toString() {
        return "CachedPostSnapshot(posts=" + this.posts + ", savedAt=" + this.savedAt + ")";
    }
}

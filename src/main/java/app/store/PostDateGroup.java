/*
 * Groups a list of posts under a label string, as a value object that is compared and hashed by
 * both fields.
 */
package app.store;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PostDateGroup {
    public final String label;
    public final List posts;

    public PostDateGroup(String label, List posts) {
        this.label = label;
        this.posts = posts;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PostDateGroup)) {
            return false;
        }
        PostDateGroup PostDateGroup = (PostDateGroup) obj;
        String str = PostDateGroup.label;
        String str2 = this.label;
        if (!Intrinsics.areEqual(str2, str)) {
            return false;
        }
                // Both fields are compared with null-tolerant areEqual, but hashCode calls
                // label.hashCode and posts.hashCode directly and so needs both to be non-null.
                return Intrinsics.areEqual(this.posts, PostDateGroup.posts);
    }

    public final int hashCode() {
        return this.posts.hashCode() + (this.label.hashCode() * 31);
    }

    public final String toString() {
        return "PostDateGroup(label=" + this.label + ", posts=" + this.posts + ")";
    }
}

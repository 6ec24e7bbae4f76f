/*
 * Immutable value holding a scanned store token and store slug. Two payloads are equal when both
 * strings match, and hashCode and toString are built from the same two fields.
 */
package app.scan.ui;

import kotlin.jvm.internal.Intrinsics;

public final class StoreScanPayload {
    public final String storeSlug;
    public final String token;

    public StoreScanPayload(String token, String storeSlug) {
        this.token = token;
        this.storeSlug = storeSlug;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoreScanPayload)) {
            return false;
        }
        StoreScanPayload storeScanPayload = (StoreScanPayload) obj;
        // Intrinsics.areEqual compares with equals and treats two nulls as equal.
        if (!Intrinsics.areEqual(this.token, storeScanPayload.token) || !Intrinsics.areEqual(this.storeSlug, storeScanPayload.storeSlug)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // This combines both fields the way equals compares them, so equal payloads hash alike.
        // For example the hash is slug.hashCode() + 31 * token.hashCode().
        return this.storeSlug.hashCode() + (this.token.hashCode() * 31);
    }

    public final String toString() {
        return "StoreScanPayload(token=" + this.token + ", storeSlug=" + this.storeSlug + ")";
    }
}

/*
 * Immutable record of one download: its state, id, bytes, total and message. Equality compares all
 * five fields.
 */
package app.update;

import app.util.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadSnapshot {
    public final DownloadState state;
    public final long id;
    public final long bytes;
    public final long total;
    public final String message;

    public DownloadSnapshot(DownloadState downloadState, long id, long bytes, long total, String message) {
        this.state = downloadState;
        this.id = id;
        this.bytes = bytes;
        this.total = total;
        this.message = message;
    }

    /**
     * Shorthand constructor in which bytes is always 0. Each set bit in mask swaps an argument for
     * a default: bit 2 gives id -1, bit 8 gives total 0, bit 16 gives an empty message. For
     * example, mask 26 (2+8+16) yields id -1, bytes 0, total 0 and message "".
     */
    public DownloadSnapshot(DownloadState downloadState, long id, long total, String message, int mask) {
        this(downloadState, (mask & 2) != 0 ? -1L : id, 0L, (mask & 8) != 0 ? 0L : total, (mask & 16) != 0 ? "" : message);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadSnapshot)) {
            return false;
        }
        DownloadSnapshot downloadSnapshot = (DownloadSnapshot) obj;
        return this.state == downloadSnapshot.state && this.id == downloadSnapshot.id && this.bytes == downloadSnapshot.bytes && this.total == downloadSnapshot.total && Intrinsics.areEqual(this.message, downloadSnapshot.message);
    }

    @Override
    public final int hashCode() {
        // Folds state, id, bytes and total, in that order, through HashUtils.addLongHash with
        // multiplier 31. It then adds the message hash, so it uses the same fields as equals.
        return this.message.hashCode() + HashUtils.addLongHash(this.total, HashUtils.addLongHash(this.bytes, HashUtils.addLongHash(this.id, this.state.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Snapshot(state=");
        sb.append(this.state);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", bytes=");
        sb.append(this.bytes);
        sb.append(", total=");
        sb.append(this.total);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(")");
        return sb.toString();
    }
}

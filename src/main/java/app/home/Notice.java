/*
 * Value object for a notice with id, title and publish time. Equality and hashing use all three
 * fields.
 */
package app.home;

import app.hashing.HashUtil;
import app.support.HashUtils;

import kotlin.jvm.internal.Intrinsics;

public final class Notice {
    public final String noticeId;
    public final String title;
    public final String publishedAt;

    /**
     * title is not checked and may be null; equals copes with that through Intrinsics.areEqual.
     */
    public Notice(String noticeId, String title, String publishedAt) {
        Intrinsics.checkNotNullParameter(noticeId, "id");
        Intrinsics.checkNotNullParameter(publishedAt, "publishedAt");
        this.noticeId = noticeId;
        this.title = title;
        this.publishedAt = publishedAt;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Notice)) {
            return false;
        } else {
            Notice notice = (Notice)other;
            if (!Intrinsics.areEqual(this.noticeId, notice.noticeId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, notice.title)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.publishedAt, notice.publishedAt);
            }
        }
    }

    public int hashCode() {
        // noticeId and publishedAt are dereferenced directly, which relies on the constructor's
        // null checks.
        int h = HashUtil.hashString(this.noticeId.hashCode() * 31, 31, this.title);
        return this.publishedAt.hashCode() + h;
    }

    public String toString() {
        // The id field is printed under the label "id".
        return HashUtils.finishString(new StringBuilder("Notice(id=").append(this.noticeId).append(", title=").append(this.title).append(", publishedAt="), this.publishedAt, ")");
    }
}

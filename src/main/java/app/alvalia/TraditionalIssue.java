/*
 * An immutable value describing one issue: its issue id, start and end instants, end-time text, a
 * completeness flag and its matches. It is built by TraditionalUtils.parseTabs, which sets
 * complete only when the source says so and the match count fits the play type. Equality and
 * hashing compare all six constructor values in declaration order. The extra id field always
 * mirrors issue.
 */
package app.alvalia;

import app.hash.HashUtil;
import app.style.ViewStyler;
import app.util.HashUtils;

import java.util.List;

/**
 * 单期
 */
public final class TraditionalIssue {

    public final String issue;
    public final long endAt;
    public final long startAt;
    public final String endTime;
    /**
     * parseTabs sets this to true only when the JSON flag is true and the number of matches equals
     * typeCode for the tab's type.
     */
    public final boolean complete;
    /**
     * parseTabs fills this with TraditionalMatch objects, and TraditionalUtils.toMatchRows casts
     * each element to that type.
     */
    public final List matches;

    public TraditionalIssue(String id, long startAt, long endAt, String endTime, boolean complete, List matches) {
        this.issue = id;
        this.startAt = startAt;
        this.endAt = endAt;
        this.endTime = endTime;
        this.complete = complete;
        this.matches = matches;
        // Assigning the same argument to both fields keeps id equal to issue, so equals and
        // hashCode can skip id.
        this.id = id;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof TraditionalIssue) {
                String otherIssue = ((TraditionalIssue) object).issue;
                // issue, endTime and matches are dereferenced on this object, so a null in any of
                // them throws NullPointerException here and in hashCode. parseTabs fills the two
                // strings from optString and the list from a parsed or empty list.
                if (this.issue.equals(otherIssue)) {
                    long otherStartAt = ((TraditionalIssue) object).startAt;
                    if (this.startAt == otherStartAt) {
                        long otherEndAt = ((TraditionalIssue) object).endAt;
                        if (this.endAt == otherEndAt) {
                            String otherEndTime = ((TraditionalIssue) object).endTime;
                            if (this.endTime.equals(otherEndTime)) {
                                boolean otherComplete = ((TraditionalIssue) object).complete;
                                if (this.complete == otherComplete) {
                                    final boolean equals = this.matches.equals(((TraditionalIssue) object).matches);
                                    if (equals) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The hash is built one field at a time in the same order as equals, using a multiplier of
        // 31 at each step. The matches hash is added last.
        int hashcode = this.issue.hashCode() * 31;
        int withStartAt = HashUtils.hashLong(this.startAt, hashcode, 31);
        int defaultScoreHashCode = HashUtils.hashLong(this.endAt, withStartAt, 31);
        int stringHashCode = ViewStyler.hashBoolean(HashUtil.hashString(defaultScoreHashCode, 31, this.endTime), 31, this.complete);
        return this.matches.hashCode() + stringHashCode;
    }

    @Override
    public final String toString() {
        Object issue = this.issue;
        long startAt = this.startAt;
        long endAt = this.endAt;
        String endTime = this.endTime;
        boolean complete = this.complete;
        Object matches = this.matches;
        return "TraditionalIssue(issue=" + issue + ", startAt=" + startAt + ", endAt=" + endAt + ", endTime=" + endTime + ", complete=" + complete + ", matches=" + matches + ")";
    }

    /** The issue number (as issue) under the name the screen reads. */
    public final String id;
}

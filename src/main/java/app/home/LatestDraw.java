/*
 * Value object for one draw result: lottery type, issue, date, and front and back number lists.
 * equals, hashCode and toString cover all five fields in the same order.
 */
package app.home;

import app.hashing.HashUtil;
import app.numberpick.LotteryType;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class LatestDraw {
    public final ArrayList back;
    public final String date;
    public final ArrayList front;
    public final LotteryType lottery;
    public final String issue;

    /**
     * front and back are not null-checked, but equals and hashCode call methods on them, so they
     * must be non-null.
     */
    public LatestDraw(LotteryType lottery, String issue, String date, ArrayList front, ArrayList back) {
        Intrinsics.checkNotNullParameter(lottery, "lottery");
        Intrinsics.checkNotNullParameter(issue, "issue");
        Intrinsics.checkNotNullParameter(date, "date");
        this.lottery = lottery;
        this.issue = issue;
        this.date = date;
        this.front = front;
        this.back = back;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LatestDraw)) {
                return false;
            }
            LatestDraw latestDraw = (LatestDraw) obj;
            // lottery is compared by reference; issue, date and the two lists are compared by
            // value.
            if (this.lottery != latestDraw.lottery || !Intrinsics.areEqual(this.issue, latestDraw.issue) || !Intrinsics.areEqual(this.date, latestDraw.date) || !this.front.equals(latestDraw.front) || !this.back.equals(latestDraw.back)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Fields are folded with multiplier 31 in declaration order of the constructor, so
        // reordering them changes every hash.
        int h = HashUtil.hashString(HashUtil.hashString(this.lottery.hashCode() * 31, 31, this.issue), 31, this.date);
        int i = (this.front.hashCode() + h) * 31;
        return this.back.hashCode() + i;
    }

    public final String toString() {
        return "LatestDraw(lottery=" + this.lottery + ", issue=" + this.issue + ", date=" + this.date + ", front=" + this.front + ", back=" + this.back + ")";
    }
}

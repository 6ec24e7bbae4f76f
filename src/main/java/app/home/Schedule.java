/*
 * Value object for one day of matches shown on the home screen. It holds the day offset, the start
 * instant in milliseconds, the date text, a title, the match list and a play tab.
 * ScheduleUtils.buildSchedule creates it with offset 0 to 2 for a found day, or null when no day
 * has matches. The five-argument constructor fills tab with FOOTBALL.
 */
package app.home;

import app.hashing.HashUtil;
import app.alvalia.PlayType;
import app.support.HashUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Schedule {
    /**
     * Nullable. buildSchedule sets it to null only for its empty fallback, and hashCode counts
     * null as 0.
     */
    public final Integer offset;
    public final long start;
    public final String date;
    public final String title;
    public final List matches;
    public final PlayType tab;

    public Schedule(Integer offset, long start, String date, String title, List matches) {
        // Delegates so callers that give no tab always get FOOTBALL.
        this(offset, start, date, title, matches, PlayType.FOOTBALL);
    }

    /**
     * tab is not null-checked, yet hashCode calls tab.hashCode(), so it must be non-null.
     */
    public Schedule(Integer offset, long start, String date, String title, List matches, PlayType tab) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(matches, "matches");
        this.offset = offset;
        this.start = start;
        this.date = date;
        this.title = title;
        this.matches = matches;
        this.tab = tab;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Schedule)) {
            return false;
        } else {
            Schedule schedule = (Schedule)other;
            if (!Intrinsics.areEqual(this.offset, schedule.offset)) {
                return false;
            } else if (this.start != schedule.start) {
                return false;
            } else if (!Intrinsics.areEqual(this.date, schedule.date)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, schedule.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.matches, schedule.matches)) {
                return false;
            } else {
                // tab is compared by reference.
                return this.tab == schedule.tab;
            }
        }
    }

    public int hashCode() {
        Integer offsetValue = this.offset;
        int i = (offsetValue == null ? 0 : offsetValue.hashCode()) * 31;
        // start, date and title are folded in order with multiplier 31 on top of the offset's
        // hash.
        int h = HashUtil.hashString(HashUtil.hashString(HashUtils.hashLong(this.start, i, 31), 31, this.date), 31, this.title);
        // The list and then tab extend the same chain, so every field affects the result.
        int j = HashUtil.hashList(this.matches, h, 31);
        return this.tab.hashCode() + j;
    }

    public String toString() {
        return "Schedule(offset=" + this.offset + ", start=" + this.start + ", date=" + this.date + ", title=" + this.title + ", matches=" + this.matches + ", tab=" + this.tab + ")";
    }
}

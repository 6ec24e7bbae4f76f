/*
 * Holds a user's notification settings as an immutable value and turns them into an ordered string
 * key/value map. toMap, hashCode and toString all treat the community setting as fixed off. It has
 * no field: it is written as "0" in the map, folded in as false in the hash and printed as false.
 * The eight fields are set once in the constructor and only read by every method.
 */
package app.numberpick;

import common.Helpers;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import app.util.HashUtils;

public final class Preferences {
    public final boolean notificationsEnabled;
    public final boolean drawReminderEnabled;
    public final boolean storePostEnabled;
    public final boolean systemEnabled;
    public final boolean quietEnabled;
    /**
     * The quiet window start, end and timezone offset are stored as plain minute counts with no
     * range check, so whatever the caller passes reaches toMap unchanged.
     */
    public final int quietStartMinute;
    public final int quietEndMinute;
    public final int timezoneOffsetMinute;

    public Preferences(boolean notificationsEnabled, boolean drawReminderEnabled, boolean storePostEnabled,
            boolean systemEnabled, boolean quietEnabled, int quietStartMinute, int quietEndMinute,
            int timezoneOffsetMinute) {
        this.notificationsEnabled = notificationsEnabled;
        this.drawReminderEnabled = drawReminderEnabled;
        this.storePostEnabled = storePostEnabled;
        this.systemEnabled = systemEnabled;
        this.quietEnabled = quietEnabled;
        this.quietStartMinute = quietStartMinute;
        this.quietEndMinute = quietEndMinute;
        this.timezoneOffsetMinute = timezoneOffsetMinute;
    }

    // Community notifications are always sent as disabled.
    public final LinkedHashMap toMap() {
        // Nine slots hold the eight fields plus the fixed community entry, which takes index 3
        // between store_post and system.
        Pair[] pairs = new Pair[9];
        String notifications = BoolFlags.toFlag(notificationsEnabled);
        pairs[0] = new Pair("notifications_enabled", notifications);
        String drawReminder = BoolFlags.toFlag(drawReminderEnabled);
        pairs[1] = new Pair("draw_reminder_enabled", drawReminder);
        String storePost = BoolFlags.toFlag(storePostEnabled);
        pairs[2] = new Pair("store_post_enabled", storePost);
        pairs[3] = new Pair("community_enabled", "0");
        String system = BoolFlags.toFlag(systemEnabled);
        pairs[4] = new Pair("system_enabled", system);
        String quiet = BoolFlags.toFlag(quietEnabled);
        pairs[5] = new Pair("quiet_enabled", quiet);
        // Minute values become decimal strings, so an offset of -480 is written as "-480".
        String quietStart = String.valueOf(quietStartMinute);
        pairs[6] = new Pair("quiet_start_minute", quietStart);
        String quietEnd = String.valueOf(quietEndMinute);
        pairs[7] = new Pair("quiet_end_minute", quietEnd);
        String timezoneOffset = String.valueOf(timezoneOffsetMinute);
        pairs[8] = new Pair("timezone_offset_minute", timezoneOffset);
        // linkedMapOf keeps insertion order, so the keys come out in array order, from
        // notifications_enabled first to timezone_offset_minute last.
        return MapsKt.linkedMapOf(pairs);
    }

    @Override
    public final boolean equals(Object o) {
        // The same reference returns true at once. Otherwise only another Preferences with all
        // eight fields equal matches. Community needs no check because it never varies.
        if (this != o) {
            if (o instanceof Preferences) {
                Preferences other = (Preferences) o;
                boolean otherNotificationsEnabled = other.notificationsEnabled;
                if (this.notificationsEnabled == otherNotificationsEnabled
                        && drawReminderEnabled == other.drawReminderEnabled
                        && storePostEnabled == other.storePostEnabled && systemEnabled == other.systemEnabled
                        && quietEnabled == other.quietEnabled && quietStartMinute == other.quietStartMinute
                        && quietEndMinute == other.quietEndMinute
                        && timezoneOffsetMinute == other.timezoneOffsetMinute) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the flags in field order, starting from notificationsEnabled times 31, with a
        // constant false in the fourth slot where community sits, matching the order used in
        // toMap. Only fields that equals compares feed in, so equal objects always give equal
        // hashes.
        int flagsHash = Helpers.hashWithBoolean(Helpers.hashWithBoolean(Helpers.hashWithBoolean(
                Helpers.hashWithBoolean(Helpers.hashWithBoolean(Boolean.hashCode(notificationsEnabled) * 31, 31,
                        drawReminderEnabled), 31, this.storePostEnabled), 31, false),
                31, this.systemEnabled), 31, quietEnabled);
        // The two quiet minutes are chained onto the flag hash in order. The timezone offset is
        // added last without a further multiplier.
        int startHash = Helpers.hashWithInt(quietStartMinute, flagsHash, 31);
        int endHash = Helpers.hashWithInt(quietEndMinute, startHash, 31);
        return Integer.hashCode(timezoneOffsetMinute) + endHash;
    }

    @Override
    public final String toString() {
        // Prints communityEnabled=false at the same position it holds in toMap, so the text shows
        // all nine settings, with the closing parenthesis after the timezone offset.
        return HashUtils.appendAndBuild(new StringBuilder("Preferences(notificationsEnabled=")
                .append(notificationsEnabled).append(", drawReminderEnabled=")
                .append(drawReminderEnabled).append(", storePostEnabled=").append(storePostEnabled)
                .append(", communityEnabled=false, systemEnabled=")
                .append(systemEnabled).append(", quietEnabled=").append(quietEnabled)
                .append(", quietStartMinute=").append(quietStartMinute)
                .append(", quietEndMinute=").append(quietEndMinute).append(", timezoneOffsetMinute="),
                timezoneOffsetMinute, ")");
    }
}

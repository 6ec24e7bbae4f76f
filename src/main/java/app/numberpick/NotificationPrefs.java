/*
 * Immutable holder for notification settings: a master switch, separate switches for draw
 * reminders, store posts and system messages, and a quiet window with a start minute, an end
 * minute and an offset in minutes.
 */
package app.numberpick;

/** The push and reminder preferences as NumberPickStore.loadReminderSettings reads them; quiet hours are minutes of the day. */
public final class NotificationPrefs {
    public final boolean notificationsEnabled;
    public final boolean drawReminderEnabled;
    public final boolean storePostEnabled;
    public final boolean systemEnabled;
    public final boolean quietEnabled;
    public final int quietStartMinute;
    public final int quietEndMinute;
    public final int offsetMinutes;

    /**
     * Stores each argument as given, with no range or order check, so a quiet start later than its
     * end is kept unchanged.
     */
    public NotificationPrefs(boolean notificationsEnabled, boolean drawReminderEnabled, boolean storePostEnabled, boolean systemEnabled, boolean quietEnabled, int quietStartMinute, int quietEndMinute, int offsetMinutes) {
        this.notificationsEnabled = notificationsEnabled;
        this.drawReminderEnabled = drawReminderEnabled;
        this.storePostEnabled = storePostEnabled;
        this.systemEnabled = systemEnabled;
        this.quietEnabled = quietEnabled;
        this.quietStartMinute = quietStartMinute;
        this.quietEndMinute = quietEndMinute;
        this.offsetMinutes = offsetMinutes;
    }
}

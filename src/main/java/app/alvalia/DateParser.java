/*
 * Converts a timestamp string into epoch milliseconds, or returns null when the text does not
 * match or names an impossible time. The string holds year, month, day, hour and minute, with
 * optional seconds, an optional 1–3 digit fraction and an optional zone offset. The whole string
 * must match FULL_PATTERN. The captured fields are fed to a strict UTC calendar, and the zone
 * offset is then subtracted to get the true instant.
 */
package app.alvalia;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class DateParser {

    public static final Regex SHORT_PATTERN = new Regex("\\d{2}-\\d{2} \\d{2}:\\d{2}(?::\\d{2})?");
    /**
     * Groups are 1 year, 2 month, 3 day, 4 hour, 5 minute, 6 seconds, 7 fraction and 8 offset. The
     * date and the time may be separated by a space or a T.
     */
    public static final Regex FULL_PATTERN = new Regex("(\\d{4})-(\\d{2})-(\\d{2})[ T](\\d{2}):(\\d{2})(?::(\\d{2})(?:\\.(\\d{1,3}))?)?(Z|[+-]\\d{2}:\\d{2})?");
    /**
     * Fixed UTC+8 zone, the same eight hours that parse applies as 480 minutes when no offset is
     * given.
     */
    public static final TimeZone DEFAULT_ZONE = TimeZone.getTimeZone("GMT+08:00");

    public static Long parse(String str) {
        long j;
        int offsetMinutes;
        MatchResult match = FULL_PATTERN.matchEntire(str);
        if (match != null) {
            List groups = match.getGroupValues();
            try {
                // Kotlin's groupValues gives an empty string for a group that did not take part,
                // so an absent offset, seconds or fraction shows up as length zero, never as null.
                String str2 = (String) groups.get(8);
                if (str2.length() == 0) {
                    // No offset given: assume UTC+8 (480 minutes)
                    offsetMinutes = 480;
                } else if (str2.equals("Z")) {
                    offsetMinutes = 0;
                } else {
                    String substring = str2.substring(1, 3);
                    int parseInt = Integer.parseInt(substring);
                    String substring2 = str2.substring(4, 6);
                    int parseInt2 = Integer.parseInt(substring2);
                    if (parseInt > 23 || parseInt2 > 59) {
                        return null;
                    }
                    // The sign applies to the whole offset: "-05:30" gives -(5*60+30) = -330
                    // minutes.
                    offsetMinutes = (str2.charAt(0) == '-' ? -1 : 1) * ((parseInt * 60) + parseInt2);
                }
                Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.ROOT);
                instance.clear();
                // Non-lenient mode makes getTimeInMillis throw IllegalArgumentException for fields
                // such as month 13 or day 31 in a 30-day month, instead of rolling them over. The
                // catch below turns that into null, as it does the NumberFormatException from
                // parseInt.
                instance.setLenient(false);
                int parseInt3 = Integer.parseInt((String) groups.get(1));
                int parseInt4 = Integer.parseInt((String) groups.get(2)) - 1;
                int parseInt5 = Integer.parseInt((String) groups.get(3));
                int parseInt6 = Integer.parseInt((String) groups.get(4));
                int parseInt7 = Integer.parseInt((String) groups.get(5));
                CharSequence charSequence = (CharSequence) groups.get(6);
                if (charSequence.length() == 0) {
                    charSequence = "0";
                }
                instance.set(parseInt3, parseInt4, parseInt5, parseInt6, parseInt7, Integer.parseInt((String) charSequence));
                // The fraction is right-padded to milliseconds: "5" becomes 500, "05" becomes 50,
                // and an absent fraction pads to "000".
                instance.set(14, Integer.parseInt(StringsKt.padEnd((String) groups.get(7), 3, '0')));
                // The calendar reads the fields as UTC, so subtracting the offset gives the real
                // instant. With +08:00, 480*60000 = 28,800,000 ms is taken off; with -01:00,
                // 3,600,000 ms is added.
                j = instance.getTimeInMillis() - (offsetMinutes * 60000L);
            } catch (IllegalArgumentException unused) {
                return null;
            }
        } else {
            // This only satisfies definite assignment; a non-matching string returns null just
            // below.
            j = 0;
        }
        if (match == null) {
            return null;
        }
        return Long.valueOf(j);
    }
}

/*
 * Date helpers fixed to GMT+08:00, plus buildSchedule, which turns a list of matches into one
 * day's Schedule. parseDateTime turns match time strings into epoch milliseconds and returns null
 * for anything it cannot read. buildSchedule dedupes the matches, drops local and unparseable
 * rows, and scans three match days that start at 06:00. It returns the first day that has matches,
 * or an empty schedule for today.
 */
package app.home;

import app.store.SortOrderComparator;

import app.alvalia.RowComparator;
import app.alvalia.AlvaLiaMatch;

import app.strings.NumberText;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.Result.Failure;
import kotlin.Pair;

import kotlin.text.MatchResult;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import kotlin.ResultKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class ScheduleUtils {
	/**
	 * A fixed offset with no daylight saving, so day arithmetic in 86,400,000 ms steps stays
	 * aligned.
	 */
	public static final TimeZone chinaZone = TimeZone.getTimeZone("GMT+08:00");
	public static final Regex dateTimePattern;

	static {
		// Groups are 1 to 3 for the date, 4 and 5 for hour and minute, 6 for optional seconds, 7
		// for an optional 1 to 3 digit fraction and 8 for an optional Z or ±hh:mm. Date and time
		// may be separated by a space or a T.
		dateTimePattern = new Regex("^(\\d{4})-(\\d{2})-(\\d{2})[ T](\\d{2}):(\\d{2})(?::(\\d{2})(?:\\.(\\d{1,3}))?)?(Z|[+\\-]\\d{2}:\\d{2})?$");
	}

	public static String formatDate(long time, String pattern) {
		// A new formatter is built on each call because SimpleDateFormat instances are not
		// thread-safe to share.
		DateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
		format.setTimeZone(chinaZone);
		return format.format(new Date(time));
	}

	/**
	 * Returns null when the trimmed text does not match, when the offset is out of range, or when
	 * the calendar rejects a field.
	 */
	public static Long parseDateTime(String value) {
		Intrinsics.checkNotNullParameter(value, "value");
		String trimmed = StringsKt.trim(value).toString();
		MatchResult match = dateTimePattern.matchEntire(trimmed);
		if (match == null) {
			return null;
		}
		// Kotlin gives an empty string for an optional group that did not match, so an empty
		// zoneText means no offset was written.
		String zoneText = (String)((List)match.getGroupValues()).get(8);
		// reject offsets with out-of-range hours or minutes
		if (zoneText.length() > 0 && !zoneText.equals("Z")) {
			// For "+25:00" the hours are 25, which is above 23, so the value is rejected.
			String hours = zoneText.substring(1, 3);
			Intrinsics.checkNotNullExpressionValue(hours, "substring(...)");
			if (Integer.parseInt(hours) > 23) {
				return null;
			}

			String minutes = zoneText.substring(4);
			Intrinsics.checkNotNullExpressionValue(minutes, "substring(...)");
			if (Integer.parseInt(minutes) > 59) {
				return null;
			}
		}

		// An empty offset means China time, "Z" maps to GMT, and "+05:30" becomes "GMT+05:30".
		TimeZone zone = zoneText.length() == 0 ? chinaZone : TimeZone.getTimeZone(!zoneText.equals("Z") ? "GMT".concat(zoneText) : "GMT");
		Object result;
		try {
			Calendar calendar = Calendar.getInstance(zone);
			calendar.clear();
			// Non-lenient mode makes an impossible field, such as month 13 or hour 24, throw when
			// getTimeInMillis runs; the catch then turns it into null.
			calendar.setLenient(false);
			int year = Integer.parseInt((String)((List)match.getGroupValues()).get(1));
			int month = Integer.parseInt((String)((List)match.getGroupValues()).get(2)) - 1;
			int day = Integer.parseInt((String)((List)match.getGroupValues()).get(3));
			int hour = Integer.parseInt((String)((List)match.getGroupValues()).get(4));
			int minute = Integer.parseInt((String)((List)match.getGroupValues()).get(5));
			CharSequence seconds = (CharSequence)((List)match.getGroupValues()).get(6);
			// Missing seconds count as 0.
			calendar.set(year, month, day, hour, minute, Integer.parseInt((String)(seconds.length() == 0 ? "0" : seconds)));
			// Field 14 is MILLISECOND. The fraction is right-padded: ".5" becomes 500, ".05"
			// becomes 50 and no fraction becomes 0.
			calendar.set(14, Integer.parseInt(StringsKt.padEnd((String)((List)match.getGroupValues()).get(7), 3, '0')));
			result = calendar.getTimeInMillis();
		} catch (Throwable error) {
			result = ResultKt.createFailure(error);
		}
		return (Long)(!(result instanceof Failure) ? result : null);
	}

	/**
	 * now is epoch milliseconds, and matches holds AlvaLiaMatch rows.
	 */
	public static Schedule buildSchedule(long now, List matches) {
		Intrinsics.checkNotNullParameter(matches, "matches");
		// a match day starts at 06:00 China time
		Calendar calendar = Calendar.getInstance(chinaZone);
		calendar.setTimeInMillis(now);
		// Fields 11 to 14 are hour of day, minute, second and millisecond, so cutoff is
		// 06:00:00.000 on the calendar day of now.
		calendar.set(11, 6);
		int dayIndex = 0;
		calendar.set(12, 0);
		calendar.set(13, 0);
		calendar.set(14, 0);
		long cutoff = calendar.getTimeInMillis();
		// Example: at 03:00 the 06:00 cutoff is still ahead, so the match day began at 06:00 the
		// day before; at 07:00 it began at 06:00 today.
		long dayStart = now < cutoff ? cutoff - 86400000L : cutoff;

		LinkedHashMap byKey = new LinkedHashMap();
		Iterator iterator = matches.iterator();
		int index = 0;
		while (iterator.hasNext()) {
			Object item = iterator.next();
			int nextIndex = index + 1;
			if (index < 0) {
				CollectionsKt.throwIndexOverflow();
				throw null;
			}
			AlvaLiaMatch match = (AlvaLiaMatch)item;
			String key = match.matchId;
			// Rows from "marz" on NORTH_SINGLE get a key from time and team names. Rows that are
			// neither win-pass nor north single get a key from their index, so they never merge.
			// Win-pass rows are rewritten below.
			boolean winPass = StringsKt.startsWith(key, "baicha_north_winpass_", false) || StringsKt.startsWith(key, "marz_301_", false);
			if (Intrinsics.areEqual(match.source, "marz") && Intrinsics.areEqual(match.lotteryTab, "NORTH_SINGLE")) {
				key = "marz:" + match.matchTime + ":" + match.homeTeam + ":" + match.awayTeam;
			} else if (!winPass && !StringsKt.startsWith(key, "baicha_north_single_", false)) {
				key = NumberText.join(index, "row:");
			} else {
				// win-pass rows share their key with the matching single row
				int start = StringsKt.indexOf(key, "baicha_north_winpass_", 0, false);
				if (start >= 0) {
					// 21 is the length of "baicha_north_winpass_", so end points just past that
					// prefix.
					int end = 21 + start;
					if (end < start) {
						String message = "End index (" + end + ") is less than start index (" + start + ").";
						throw new IndexOutOfBoundsException(message);
					}
					key = new StringBuilder().append(key, 0, start).append((CharSequence)"baicha_north_single_")
							.append(key, end, key.length()).toString();
				}
			}

			// A win-pass row is stored only when its key is new, while any other row overwrites. A
			// single row therefore replaces its win-pass twin in either order, and LinkedHashMap
			// keeps the slot of the first row inserted.
			if (!byKey.containsKey(key) || !winPass) {
				byKey.put(key, match);
			}
			index = nextIndex;
		}

		Collection values = byKey.values();
		Intrinsics.checkNotNullExpressionValue(values, "<get-values>(...)");
		ArrayList remote = new ArrayList();
		for (Object value : values) {
			// Rows whose source is "local" are excluded.
			if (!Intrinsics.areEqual(((AlvaLiaMatch)value).source, "local")) {
				remote.add(value);
			}
		}

		ArrayList timed = new ArrayList();
		for (Object value : remote) {
			AlvaLiaMatch match = (AlvaLiaMatch)value;
			// Rows whose matchTime does not parse are dropped here.
			Number time = parseDateTime(match.matchTime);
			Pair pair;
			if (time != null) {
				Long millis = time.longValue();
				pair = new Pair(match, millis);
			} else {
				pair = null;
			}
			if (pair != null) {
				timed.add(pair);
			}
		}

		// Days 0, 1 and 2 are checked in order, and the first non-empty day is returned.
		for (; dayIndex < 3; dayIndex++) {
			long start = dayIndex * 86400000L + dayStart;
			ArrayList inDay = new ArrayList();
			for (Object value : timed) {
				Pair pair = (Pair)value;
				// The window is half-open: a match at exactly start plus one day falls into the
				// next day.
				if (((Number)pair.getSecond()).longValue() >= start && ((Number)pair.getSecond()).longValue() < start + 86400000L) {
					inDay.add(value);
				}
			}

			RowComparator rowComparator = new RowComparator(2);
			List sorted = CollectionsKt.sortedWith(inDay, new SortOrderComparator(8, rowComparator));
			if (!sorted.isEmpty()) {
				String date = formatDate(start, "yyyy-MM-dd");
				Integer offset = dayIndex;
				Intrinsics.checkNotNull(date);
				String title;
				// Day 0 and day 1 get fixed titles. Later days use the month and day with leading
				// zeros removed, so "03" and "07" give 3月7日赛事.
				if (dayIndex != 0) {
					if (dayIndex != 1) {
						String month = date.substring(5, 7);
						Intrinsics.checkNotNullExpressionValue(month, "substring(...)");
						int monthValue = Integer.parseInt(month);
						String day = date.substring(8);
						Intrinsics.checkNotNullExpressionValue(day, "substring(...)");
						title = monthValue + "月" + Integer.parseInt(day) + "日赛事";
					} else {
						title = "明日赛事";
					}
				} else {
					title = "今日赛事";
				}

				int size = CollectionsKt.collectionSizeOrDefault(sorted, 10);
				ArrayList dayMatches = new ArrayList(size);
				Iterator pairs = sorted.iterator();
				while (pairs.hasNext()) {
					Object first = ((Pair)pairs.next()).getFirst();
					Intrinsics.checkNotNullExpressionValue(first, "<get-first>(...)");
					dayMatches.add((AlvaLiaMatch)first);
				}
				return new Schedule(offset, start, date, title, dayMatches);
			}
		}

		// When none of the three days has a match, the result has a null offset, today's match-day
		// start and an empty list.
		String date = formatDate(dayStart, "yyyy-MM-dd");
		Intrinsics.checkNotNullExpressionValue(date, "format(...)");
		EmptyList empty = EmptyList.INSTANCE;
		return new Schedule(null, dayStart, date, "今日赛事", empty);
	}
}

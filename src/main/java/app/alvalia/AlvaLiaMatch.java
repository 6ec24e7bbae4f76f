/*
 * Immutable record of one match offered for betting, with its identifiers, teams, times, status
 * text, option list and freshness flags. The short constructor fills defaults for a locally built
 * match. The full one also derives categoryCode from lotteryTab and businessDate from matchTime.
 * copy builds a stale variant with swapped options or sell status. equals, hashCode and toString
 * cover the seventeen constructor fields but not the two derived ones.
 */
package app.alvalia;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AlvaLiaMatch
{
	public final String matchId;
	public final String lotteryType;
	public final String lotteryTab;
	public final String matchNo;
	public final String leagueName;
	public final String matchTime;
	public final String stopTime;
	public final String homeTeam;
	public final String awayTeam;
	public final String status;
	public final String updatedAt;
	public final boolean single;
	public final List options;
	public final String source;
	public final String sellStatus;
	public final boolean oddsChanged;
	/**
	 * Set true on every match that copy returns; the constructors take it as given.
	 */
	public final boolean stale;

	/**
	 * Convenience constructor for matches built in the app: status and updatedAt get fixed text,
	 * source is "local", sellStatus is blank, and both oddsChanged and stale are false.
	 */
	public AlvaLiaMatch(String matchId, String lotteryType, String lotteryTab, String matchNo,
					   String leagueName, String matchTime, String stopTime, String homeTeam, String awayTeam,
					   boolean single, List options)
	{
		this(matchId, lotteryType, lotteryTab, matchNo, leagueName, matchTime, stopTime, homeTeam, awayTeam, "\u9500\u552e\u4e2d", "\u672c\u5730\u793a\u4f8b", single, options, "local", "", false, false);
	}
	public AlvaLiaMatch(String matchId, String lotteryType, String lotteryTab,
							  String matchNo, String leagueName, String matchTime,
							  String stopTime, String homeTeam, String awayTeam, String status,
							  String updatedAt, boolean single, List options, String source,
							  String sellStatus, boolean oddsChanged, boolean stale)
	{
		this.matchId = matchId;
		this.lotteryType = lotteryType;
		this.lotteryTab = lotteryTab;
		this.matchNo = matchNo;
		this.leagueName = leagueName;
		this.matchTime = matchTime;
		this.stopTime = stopTime;
		this.homeTeam = homeTeam;
		this.awayTeam = awayTeam;
		this.status = status;
		this.updatedAt = updatedAt;
		this.single = single;
		this.options = options;
		this.source = source;
		this.sellStatus = sellStatus;
		this.oddsChanged = oddsChanged;
		this.stale = stale;
		this.categoryCode = lotteryTab;
		// Keeps the first ten characters when matchTime has at least ten, so a 16-character
		// kickoff string yields its 10-character prefix; null or a shorter value yields a blank
		// string rather than throwing.
		this.businessDate = matchTime != null && matchTime.length() >= 10 ? matchTime.substring(0, 10) : "";
	}

	// Copies the match marked as stale; a set mask bit keeps the current options (0x1000) or sell status (0x4000).
	public static AlvaLiaMatch copy(AlvaLiaMatch match, List options, String sellStatus, int mask)
	{
		List newOptions = (mask & 0x1000) != 0 ? match.options : options;
		String newSellStatus = (mask & 0x4000) != 0 ? match.sellStatus : sellStatus;
		// The constructor recomputes the derived categoryCode and businessDate from the kept
		// lotteryTab and matchTime, and oddsChanged carries over unchanged. Example: mask 0x1000
		// keeps the old options but takes the new sellStatus.
		return new AlvaLiaMatch(match.matchId, match.lotteryType, match.lotteryTab, match.matchNo,
				match.leagueName, match.matchTime, match.stopTime, match.homeTeam, match.awayTeam,
				match.status, match.updatedAt, match.single, newOptions, match.source, newSellStatus,
				match.oddsChanged, true);
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (!(o instanceof AlvaLiaMatch)) return false;
		AlvaLiaMatch that = (AlvaLiaMatch) o;
		// Intrinsics.areEqual treats two nulls as equal, so null fields compare without throwing.
		if (!Intrinsics.areEqual(this.matchId, that.matchId)) return false;
		if (!Intrinsics.areEqual(lotteryType, that.lotteryType)) return false;
		if (!Intrinsics.areEqual(lotteryTab, that.lotteryTab)) return false;
		if (!Intrinsics.areEqual(matchNo, that.matchNo)) return false;
		if (!Intrinsics.areEqual(leagueName, that.leagueName)) return false;
		if (!Intrinsics.areEqual(matchTime, that.matchTime)) return false;
		if (!Intrinsics.areEqual(stopTime, that.stopTime)) return false;
		if (!Intrinsics.areEqual(homeTeam, that.homeTeam)) return false;
		if (!Intrinsics.areEqual(awayTeam, that.awayTeam)) return false;
		if (!Intrinsics.areEqual(status, that.status)) return false;
		if (!Intrinsics.areEqual(updatedAt, that.updatedAt)) return false;
		if (single != that.single) return false;
		// Options compare by the List's own equals, which for standard lists means element by
		// element in order.
		if (!Intrinsics.areEqual(options, that.options)) return false;
		if (!Intrinsics.areEqual(source, that.source)) return false;
		if (!Intrinsics.areEqual(sellStatus, that.sellStatus)) return false;
		if (oddsChanged != that.oddsChanged) return false;
		return stale == that.stale;
	}

	@Override
	public int hashCode()
	{
		// Folds the fields in the same order equals checks them, multiplying by 31 at each step.
		// The derived fields are left out, which stays consistent because they follow from
		// lotteryTab and matchTime.
		int result = matchId.hashCode();
		result = 31 * result + lotteryType.hashCode();
		result = 31 * result + lotteryTab.hashCode();
		result = 31 * result + matchNo.hashCode();
		result = 31 * result + leagueName.hashCode();
		result = 31 * result + matchTime.hashCode();
		result = 31 * result + stopTime.hashCode();
		result = 31 * result + homeTeam.hashCode();
		result = 31 * result + awayTeam.hashCode();
		result = 31 * result + status.hashCode();
		result = 31 * result + updatedAt.hashCode();
		result = 31 * result + Boolean.hashCode(single);
		result = 31 * result + options.hashCode();
		result = 31 * result + source.hashCode();
		result = 31 * result + sellStatus.hashCode();
		result = 31 * result + Boolean.hashCode(oddsChanged);
		result = 31 * result + Boolean.hashCode(stale);
		return result;
	}

	@Override
	public String toString()
	{
		return "AlvaLiaMatch(matchId=" + matchId + ", lotteryType=" + lotteryType + ", lotteryTab=" + lotteryTab
				+ ", matchNo=" + matchNo + ", leagueName=" + leagueName + ", matchTime=" + matchTime
				+ ", stopTime=" + stopTime + ", homeTeam=" + homeTeam + ", awayTeam=" + awayTeam
				+ ", status=" + status + ", updatedAt=" + updatedAt + ", single=" + single + ", options=" + options
				+ ", source=" + source + ", sellStatus=" + sellStatus + ", oddsChanged=" + oddsChanged
				+ ", stale=" + stale + ")";
	}

	/** The match's tab code (lotteryTab); blank when only lotteryType tells it. */
	public final String categoryCode;

	/** The kickoff's date part (yyyy-MM-dd), blank when matchTime carries none. */
	public final String businessDate;
}

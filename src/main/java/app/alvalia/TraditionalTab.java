/*
 * Immutable snapshot of one tab: type, title, receipt time, stale flag and issue list. The
 * constructor mirrors receivedAt into updatedAt. copy makes a variant that by default is stale and
 * takes the new receipt time and issues, with flag bits to keep current values. equals and
 * hashCode cover the five constructor fields.
 */
package app.alvalia;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TraditionalTab
{
	public final String type;
	public final String title;
	public final long receivedAt;
	public final boolean stale;
	public final List issues;

	public TraditionalTab(String type, String title, long receivedAt, boolean stale, List issues)
	{
		this.type = type;
		this.title = title;
		this.receivedAt = receivedAt;
		this.stale = stale;
		this.issues = issues;
		this.updatedAt = receivedAt;
	}

	// Copies the tab marked as stale; a set flag bit keeps the current receivedAt (4) or issues (0x10).
	public static TraditionalTab copy(TraditionalTab tab, long receivedAt, List issues, int flags)
	{
		String type = tab.type;
		String title = tab.title;
		long receivedAtx = (flags & 4) != 0 ? tab.receivedAt : receivedAt;
		// Flag 8 keeps the current stale value; without it the copy is stale. Example: flags 0x1C
		// keep receivedAt, stale and issues, so the copy equals the original.
		boolean stale = (flags & 8) != 0 ? tab.stale : true;
		List issuesx = (flags & 16) != 0 ? tab.issues : issues;
		return new TraditionalTab(type, title, receivedAtx, stale, issuesx);
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (!(o instanceof TraditionalTab)) return false;
		TraditionalTab that = (TraditionalTab) o;
		if (!Intrinsics.areEqual(type, that.type)) return false;
		if (!Intrinsics.areEqual(title, that.title)) return false;
		// updatedAt is skipped, which is consistent because the only constructor sets it to
		// receivedAt.
		if (receivedAt != that.receivedAt) return false;
		if (stale != that.stale) return false;
		if (!Intrinsics.areEqual(issues, that.issues)) return false;
		return true;
	}

	@Override
	public int hashCode()
	{
		int result = type.hashCode();
		result = 31 * result + title.hashCode();
		result = 31 * result + Long.hashCode(receivedAt);
		result = 31 * result + Boolean.hashCode(stale);
		result = 31 * result + issues.hashCode();
		return result;
	}

	@Override
	public String toString()
	{
		return "TraditionalTab(type=" + type + ", title=" + title + ", receivedAt=" + receivedAt + ", stale=" + stale + ", issues=" + issues + ")";
	}

	/** When the schedule was received (receivedAt), for the staleness notice. */
	public final long updatedAt;
}

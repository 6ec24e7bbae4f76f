/*
 * Immutable pairing of a match selection group, one chosen option and an index, with value
 * equality and hashing over all three.
 */
package app.alvalia;

import kotlin.jvm.internal.Intrinsics;

public final class Leg
{
	public final AlvaLiaMatchSelection group;
	public final MatchChoice option;
	public final int index;

	public Leg(AlvaLiaMatchSelection group, MatchChoice option, int index)
	{
		// Both references are checked here, so a null group or option fails at construction with
		// Kotlin's null-argument exception rather than later in hashCode.
		Intrinsics.checkNotNullParameter(group, "group");
		Intrinsics.checkNotNullParameter(option, "option");
		this.group = group;
		this.option = option;
		this.index = index;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (!(o instanceof Leg)) return false;
		Leg that = (Leg) o;
		if (!Intrinsics.areEqual(group, that.group)) return false;
		if (!Intrinsics.areEqual(option, that.option)) return false;
		if (index != that.index) return false;
		return true;
	}

	@Override
	public int hashCode()
	{
		int result = group.hashCode();
		result = 31 * result + option.hashCode();
		result = 31 * result + Integer.hashCode(index);
		return result;
	}

	@Override
	public String toString()
	{
		return "Leg(group=" + group + ", option=" + option + ", index=" + index + ")";
	}
}

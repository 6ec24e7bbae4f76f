/*
 * Immutable result holding a selected count, a bet count, an amount and an error text that may be
 * null, with equality, hashing and text over all four fields.
 */
package app.alvalia;

import kotlin.jvm.internal.Intrinsics;

public final class TraditionalSummary
{
	public final long count;
	public final long amount;
	public final int selected;
	public final String error;

	/**
	 * The int selected comes first in the argument list though it is the third field; count and
	 * amount are both longs and easy to swap by position.
	 */
	public TraditionalSummary(int selected, long count, long amount, String error)
	{
		this.count = count;
		this.amount = amount;
		this.selected = selected;
		this.error = error;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (!(o instanceof TraditionalSummary)) return false;
		TraditionalSummary that = (TraditionalSummary) o;
		if (this.count != that.count) return false;
		if (amount != that.amount) return false;
		if (selected != that.selected) return false;
		if (!Intrinsics.areEqual(error, that.error)) return false;
		return true;
	}

	@Override
	public int hashCode()
	{
		int result = Long.hashCode(count);
		result = 31 * result + Long.hashCode(amount);
		result = 31 * result + Integer.hashCode(selected);
		// a null error hashes as 0, consistent with equals, which tolerates a null error.
		result = 31 * result + (error == null ? 0 : error.hashCode());
		return result;
	}

	@Override
	public String toString()
	{
		return "TraditionalSummary(count=" + count + ", amount=" + amount + ", selected=" + selected + ", error=" + error + ")";
	}
}

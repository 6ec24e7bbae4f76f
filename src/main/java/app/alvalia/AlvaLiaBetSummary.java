/*
 * Immutable value holding a bet count, a fold number and an amount, with equality, hashing and
 * text built from all three fields.
 */
package app.alvalia;

public final class AlvaLiaBetSummary
{
	public final long betCount;
	public final int fold;
	public final long amount;

	/**
	 * Arguments come as count, amount, fold, which differs from the field order, so callers must
	 * pass the amount second.
	 */
	public AlvaLiaBetSummary(long betCount, long amount, int fold)
	{
		this.betCount = betCount;
		this.fold = fold;
		this.amount = amount;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (!(o instanceof AlvaLiaBetSummary)) return false;
		AlvaLiaBetSummary that = (AlvaLiaBetSummary) o;
		if (this.betCount != that.betCount) return false;
		if (fold != that.fold) return false;
		if (amount != that.amount) return false;
		return true;
	}

	@Override
	public int hashCode()
	{
		int result = Long.hashCode(betCount);
		result = 31 * result + Integer.hashCode(fold);
		result = 31 * result + Long.hashCode(amount);
		return result;
	}

	@Override
	public String toString()
	{
		return "AlvaLiaBetSummary(betCount=" + betCount + ", fold=" + fold + ", amount=" + amount + ")";
	}
}

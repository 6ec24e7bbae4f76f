/*
 * Describes one row of a parlay split: the parlay type, its bet count, the fold number and the
 * amount. It is a value object whose equals, hashCode and toString all cover these four fields.
 */
package app.alvalia;

import app.numbers.HashUtils;
import app.style.ViewStyler;

import kotlin.jvm.internal.Intrinsics;

public final class AlvaLiaParlayBreakdown {
  public final String parlayType;
  public final long betCount;
  public final int fold;
  public final long amount;

  /**
   * The arguments run fold, betCount, amount, parlayType, which is not the field order, so check
   * call sites when reordering.
   */
  public AlvaLiaParlayBreakdown(int fold, long betCount, long amount, String parlayType) {
    Intrinsics.checkNotNullParameter(parlayType, "parlayType");
    this.parlayType = parlayType;
    this.betCount = betCount;
    this.fold = fold;
    this.amount = amount;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AlvaLiaParlayBreakdown)) return false;
    AlvaLiaParlayBreakdown other = (AlvaLiaParlayBreakdown) o;
    String parlayType = other.parlayType;
    if (!Intrinsics.areEqual(this.parlayType, parlayType)) return false;
    if (betCount != other.betCount) return false;
    if (fold != other.fold) return false;
    return amount == other.amount;
  }

  @Override
  public final int hashCode() {
    // Combines parlayType, betCount, fold and amount with multiplier 31, in the same order that
    // equals compares them.
    int hash = this.parlayType.hashCode() * 31;
    int hash1 = HashUtils.mixLong(betCount, hash, 31);
    int hash2 = ViewStyler.mixInt(this.fold, hash1, 31);
    return Long.hashCode(amount) + hash2;
  }

  @Override
  public final String toString() {
    return "AlvaLiaParlayBreakdown(parlayType=" + parlayType + ", betCount=" + betCount + ", fold=" + fold + ", amount=" + amount + ")";
  }
}

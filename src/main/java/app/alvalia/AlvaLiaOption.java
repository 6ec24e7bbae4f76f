/*
 * Holds one selectable betting option of a play: its ids, names, odds, trend, and flags for
 * whether it changed, whether it may be bet singly and whether it is a placeholder. It has value
 * equality over those eight fields. The constructor applies a defaults bitmask, and it copies
 * three values into the alias fields label, id and trendChanged, which equals, hashCode and
 * toString leave out.
 */
package app.alvalia;

import app.hash.HashUtil;
import app.style.ViewStyler;

import kotlin.jvm.internal.Intrinsics;

public final class AlvaLiaOption {
  public final String optionId;
  public final String playName;
  public final String optionName;
  public final String odds;
  public final String trend;
  public final boolean changed;
  public final Boolean singleAllowed;
  public final boolean placeholder;

  /**
   * Bits of mask replace arguments with defaults: 0x10 makes trend "SAME", 0x20 makes changed
   * false and 0x40 makes singleAllowed null. placeholder has no argument: it is false when bit
   * 0x80 is set and true otherwise. For example, mask 0x30 gives trend "SAME", changed false and
   * placeholder true.
   */
  public AlvaLiaOption(String optionId, String playName, String optionName, String odds, String trend, boolean changed, Boolean singleAllowed, int mask) {
    Intrinsics.checkNotNullParameter(optionId, "optionId");
    Intrinsics.checkNotNullParameter(playName, "playName");
    Intrinsics.checkNotNullParameter(optionName, "optionName");
    // odds and trend are not null-checked, unlike the three ids and names above.
    String trendValue = (mask & 0x10) != 0 ? "SAME" : trend;
    boolean changedValue = (mask & 0x20) != 0 ? false : changed;
    Boolean singleAllowedValue = (mask & 0x40) != 0 ? null : singleAllowed;
    boolean placeholderValue = (mask & 0x80) != 0 ? false : true;
    this.optionId = optionId;
    this.playName = playName;
    this.optionName = optionName;
    this.odds = odds;
    this.trend = trendValue;
    this.changed = changedValue;
    this.singleAllowed = singleAllowedValue;
    this.placeholder = placeholderValue;
    // The aliases take the values after defaults, so trendChanged reflects the masked changed and
    // not the raw argument.
    this.label = optionName;
    this.id = optionId;
    this.trendChanged = changedValue;
  }

  /**
   * Compares the eight stored fields in declaration order. The alias fields need no check because
   * they copy optionName, optionId and changed.
   */
  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AlvaLiaOption)) return false;
    AlvaLiaOption other = (AlvaLiaOption) o;
    String otherOptionId = other.optionId;
    if (!Intrinsics.areEqual(this.optionId, otherOptionId)) return false;
    if (!Intrinsics.areEqual(playName, other.playName)) return false;
    if (!Intrinsics.areEqual(optionName, other.optionName)) return false;
    if (!Intrinsics.areEqual(odds, other.odds)) return false;
    if (!Intrinsics.areEqual(trend, other.trend)) return false;
    if (changed != other.changed) return false;
    if (!Intrinsics.areEqual(singleAllowed, other.singleAllowed)) return false;
    return placeholder == other.placeholder;
  }

  @Override
  public final int hashCode() {
    // Folds the fields in with multiplier 31, in the same order as equals, so equal options always
    // hash alike.
    int hash = ViewStyler.mixBoolean(HashUtil.mixString(HashUtil.mixString(HashUtil.mixString(HashUtil.mixString(optionId.hashCode() * 31, 31, playName), 31, optionName), 31, odds), 31, trend), 31, changed);
    Boolean singleAllowed = this.singleAllowed;
    // A null singleAllowed adds 0, so null and a value whose hash happens to be 0 collide without
    // breaking equals.
    int base = (hash + (singleAllowed == null ? 0 : singleAllowed.hashCode())) * 31;
    return Boolean.hashCode(placeholder) + base;
  }

  @Override
  public final String toString() {
    return "AlvaLiaOption(optionId=" + optionId + ", playName=" + playName + ", optionName=" + optionName + ", odds=" + odds + ", trend=" + trend + ", changed=" + changed + ", singleAllowed=" + singleAllowed + ", placeholder=" + placeholder + ")";
  }

  /** optionName, optionId and changed under the names the match detail reads. */
  public final String label;
  /**
   * Hold optionId and the masked changed value.
   */
  public final String id;
  public final boolean trendChanged;
}

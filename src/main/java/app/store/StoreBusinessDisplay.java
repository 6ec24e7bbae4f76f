/*
 * Immutable value describing a store's business state for display: an open flag, a mode, a short
 * and a full label, a special flag and an autoResumed flag. equals, hashCode and toString all
 * compare or print the same six fields.
 */
package app.store;

import java.util.Objects;

import app.util.HashUtil;
import app.view.ViewStyler;

public final class StoreBusinessDisplay {
  public final boolean open;

  public final String mode;

  public final String label;

  public final String fullLabel;

  public final boolean special;

  public final boolean autoResumed;

  public StoreBusinessDisplay(String mode, int flags, String label, String fullLabel) {
    // The short form always builds a closed, not auto-resumed display and derives special from one
    // bit of flags: special is true when bit 0x10 is clear. For example, flags 0x10 gives special
    // false, and flags 0 or 0x01 gives true.
    this(false, mode, label, fullLabel, (flags & 0x10) == 0, false);
  }

  public StoreBusinessDisplay(boolean open, String mode, String label, String fullLabel, boolean special, boolean autoResumed) {
    this.open = open;
    this.mode = mode;
    this.label = label;
    this.fullLabel = fullLabel;
    this.special = special;
    this.autoResumed = autoResumed;
  }

  @Override
  public final String toString() {
    return "StoreBusinessDisplay(open=" + this.open + ", mode=" + this.mode + ", label=" + this.label + ", fullLabel=" + this.fullLabel + ", special=" + this.special + ", autoResumed=" + this.autoResumed + ")";
  }

  @Override
  public final int hashCode() {
    // Fields are combined in declaration order with a multiplier of 31; the two helpers fold in
    // strings and booleans, and autoResumed is added last.
    int i = ViewStyler.addBooleanHash(HashUtil.addHash(HashUtil.addHash(HashUtil.addHash(Boolean.hashCode(this.open) * 31, 31, this.mode), 31, this.label), 31, this.fullLabel), 31, this.special);
    return Boolean.hashCode(this.autoResumed) + i;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof StoreBusinessDisplay)) return false;
    StoreBusinessDisplay that = (StoreBusinessDisplay) other;
    if (this.open != that.open) return false;
    if (!Objects.equals(this.mode, that.mode)) return false;
    if (!Objects.equals(this.label, that.label)) return false;
    if (!Objects.equals(this.fullLabel, that.fullLabel)) return false;
    if (this.special != that.special) return false;
    return this.autoResumed == that.autoResumed;
  }
}

/*
 * Bundles one page's match list, selection list and a count of removed options into a value
 * object. equals, hashCode and toString all cover the same three fields.
 */
package app.alvalia;

import app.format.StringBuilders;

import java.util.ArrayList;

public final class AlvaLiaPageState {
  public final ArrayList matches;
  public final ArrayList selections;
  /**
   * A count, so a page with nothing removed holds 0.
   */
  public final int removedOptions;

  public AlvaLiaPageState(ArrayList matches, ArrayList selections, int removedOptions) {
    this.matches = matches;
    this.selections = selections;
    this.removedOptions = removedOptions;
  }

  /**
   * ArrayList.equals is order-sensitive and compares elements pairwise, so the same matches in
   * another order make the states unequal.
   */
  @Override
  public final boolean equals(Object o) {
    if (this != o) {
      if (o instanceof AlvaLiaPageState) {
        AlvaLiaPageState other = (AlvaLiaPageState) o;
        ArrayList otherMatches = other.matches;
        if (this.matches.equals(otherMatches)) {
          if (selections.equals(other.selections)) {
            if (removedOptions == other.removedOptions) return true;
          }
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Standard 31-multiplier chain; for example, list hashes 2 and 3 with count 1 give (3 + 2 *
    // 31) * 31 + 1 = 2016.
    int hash = matches.hashCode() * 31;
    int hash1 = (selections.hashCode() + hash) * 31;
    return Integer.hashCode(removedOptions) + hash1;
  }

  @Override
  public final String toString() {
    return StringBuilders.finish(new StringBuilder("AlvaLiaPageState(matches=").append(matches).append(", selections=").append(selections).append(", removedOptions="), removedOptions, ")");
  }
}

/*
 * Checks which strings the store slug pattern accepts and that admin is a reserved slug.
 */
package app.store;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StoreSlugRulesTest {
  @Test
  public void slugPatternTakesLowercaseLettersDigitsAndInnerHyphens() {
    assertTrue(StoreSlugRules.slugPattern.matches("shop-88"));
    assertFalse(StoreSlugRules.slugPattern.matches("-shop"));
    assertFalse(StoreSlugRules.slugPattern.matches("a"));
    assertFalse(StoreSlugRules.slugPattern.matches("Shop"));
    // Thirty-four characters, so the test expects the pattern to cap slug length below that.
    assertFalse(StoreSlugRules.slugPattern.matches("a234567890123456789012345678901234"));
    assertTrue(StoreSlugRules.reservedSlugs.contains("admin"));
  }
}

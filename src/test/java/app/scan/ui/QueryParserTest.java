/*
 * Checks QueryParser's query-string decoding and its token and store-slug patterns.
 */
package app.scan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Map;
import org.junit.Test;

public class QueryParserTest {
  @Test
  public void parseQueryDecodesPairsAndDropsPartsWithoutKey() throws Exception {
    // "=x" has an empty key and "noeq" has no '=', so both are dropped; the split is at the first
    // '=', so a=b=c keeps "b=c", and percent codes and '+' are decoded.
    Map map = QueryParser.parseQuery("store=shop-1&=x&noeq&a=b=c&name=%E5%BA%97+one ");
    assertEquals(3, map.size());
    assertEquals("shop-1", map.get("store"));
    assertEquals("b=c", map.get("a"));
    // The trailing space of the input does not reach the value.
    assertEquals("\u5e97 one", map.get("name"));
    assertTrue(QueryParser.parseQuery("  ").isEmpty());
  }

  @Test
  public void tokenAndSlugPatterns() {
    // 64 lowercase hex digits pass, while the same length with uppercase fails.
    assertTrue(QueryParser.TOKEN_PATTERN.matches("0123456789abcdef0123456789abcdef0123456789abcdef0123456789abcdef"));
    assertFalse(QueryParser.TOKEN_PATTERN.matches("0123456789ABCDEF0123456789abcdef0123456789abcdef0123456789abcdef"));
    assertTrue(QueryParser.STORE_SLUG_PATTERN.matches("a"));
    // A slug may not end with a hyphen.
    assertFalse(QueryParser.STORE_SLUG_PATTERN.matches("shop-"));
    // This 25-letter slug is too long.
    assertFalse(QueryParser.STORE_SLUG_PATTERN.matches("abcdefghijklmnopqrstuvwxy"));
  }
}

/*
 * Slug check data: the pattern accepts 2 to 32 lowercase letters, digits or hyphens, not starting
 * with a hyphen, and the set lists forbidden slugs.
 */
package app.store;

import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.text.Regex;

/**
 * 店铺 slug 校验规则。
 */
public abstract class StoreSlugRules {
  public static final Regex slugPattern = new Regex(
      "^[a-z0-9][a-z0-9-]{1,31}$");

  public static final Set<String> reservedSlugs = ArraysKt.toSet(
      new String[]{"www", "go", "merchant", "shop", "admin", "api"});
}

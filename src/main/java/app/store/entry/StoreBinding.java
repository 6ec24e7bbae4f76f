/*
 * Keeps the user's bound store in a private SharedPreferences file as a slug plus cached brand
 * fields: name, avatar text, avatar URL and domain. Every slug that enters is passed through
 * normalizeSlug first, whether it was typed, parsed from a link or taken from a brand. bindStore
 * writes a new slug and clears the cached fields, and saveStoreInfo refills them only for the
 * currently bound slug. getBoundStore rebuilds a StoreBrandContext from these values, so right
 * after bindStore the store reads as null until matching info is saved.
 */
package app.store.entry;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import app.store.StoreBrandContext;

import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class StoreBinding {

  /**
   * The first character must be a lowercase letter or digit, followed by 1 to 31 letters, digits
   * or hyphens, so valid slugs are 2 to 32 characters long. For example, "a" is too short and
   * "my_store" fails on the underscore.
   */
  public static final Regex SLUG_PATTERN = new Regex("^[a-z0-9][a-z0-9-]{1,31}$");

  public static boolean bindStore(Context context, String slug) {
    Intrinsics.checkNotNullParameter(context, "context");
    String normalized = normalizeSlug(slug);
    if (normalized == null) return false;
    // Clearing the cached brand fields together with writing the new slug keeps a previous store's
    // name or avatar from showing for the new one. apply updates the in-memory values at once and
    // writes to disk later.
    context.getSharedPreferences("store_user_binding", Context.MODE_PRIVATE)
        .edit()
        .putString("bound_store_slug", normalized)
        .remove("bound_store_name")
        .remove("bound_store_avatar_text")
        .remove("bound_store_avatar_url")
        .remove("bound_store_domain")
        .apply();
    return true;
  }

  public static StoreBrandContext getBoundStore(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    String slug = getBoundSlug(context);
    // Null when nothing is bound, because getBoundSlug yields "" in that case.
    if (StringsKt.isBlank(slug)) return null;
    SharedPreferences prefs = context.getSharedPreferences("store_user_binding", Context.MODE_PRIVATE);
    String storedName = prefs.getString("bound_store_name", "");
    String name = StringsKt.trim(storedName == null ? "" : storedName).toString();
    // A bound slug with no saved name also counts as no store; this is the state right after
    // bindStore.
    if (StringsKt.isBlank(name)) return null;
    String storedAvatarText = prefs.getString("bound_store_avatar_text", "");
    String avatarText = StringsKt.trim(storedAvatarText == null ? "" : storedAvatarText).toString();
    // Falls back to the first character of the name, so "Blue Cafe" gives "B".
    if (StringsKt.isBlank(avatarText)) avatarText = StringsKt.take(name, 1);
    String storedAvatarUrl = prefs.getString("bound_store_avatar_url", "");
    String avatarUrl = StringsKt.trim(storedAvatarUrl == null ? "" : storedAvatarUrl).toString();
    String storedDomain = prefs.getString("bound_store_domain", "");
    String domain = StringsKt.trim(storedDomain == null ? "" : storedDomain).toString();
    // Example: slug "bluecafe" with no saved domain gives "bluecafe.store.example".
    if (StringsKt.isBlank(domain)) domain = slug + ".store.example";
    return new StoreBrandContext(slug, name, avatarText, avatarUrl, domain);
  }

  public static String getBoundSlug(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    String value = context.getSharedPreferences("store_user_binding", Context.MODE_PRIVATE)
        .getString("bound_store_slug", "");
    // Never returns null; an unbound user gets "".
    return value == null ? "" : value;
  }

  public static String parseStoreSlug(Uri uri) {
    if (uri == null) return null;
    String host = uri.getHost();
    if (host == null) host = "";
    // Lowercasing with Locale.ROOT keeps host matching independent of the device language.
    String lowerHost = host.toLowerCase(Locale.ROOT);
    Intrinsics.checkNotNullExpressionValue(lowerHost, "toLowerCase(...)");
    List<String> segments = uri.getPathSegments();
    // Short link form: /s/<slug> on the link host
    if (lowerHost.equals("go.store.example") && Intrinsics.areEqual(CollectionsKt.firstOrNull(segments), "s")) {
      // Takes the second path segment; if it is missing, getOrNull gives null and normalizeSlug
      // then returns null.
      return normalizeSlug(CollectionsKt.getOrNull(segments, 1));
    }
    // Store subdomain, otherwise the query parameters
    String slug;
    // A link-host URL without the /s prefix also lands here: "go.store.example" strips to "go",
    // which is reserved, so the result is null. A nested host such as "a.b.store.example" leaves
    // "a.b", which fails the pattern because of the dot.
    if (StringsKt.endsWith(lowerHost, ".store.example", false)) {
      slug = StringsKt.removeSuffix(lowerHost, ".store.example");
    } else {
      // When both query parameters are present, "store" wins over "s".
      slug = uri.getQueryParameter("store");
      if (slug == null) {
        slug = uri.getQueryParameter("s");
      }
    }
    return normalizeSlug(slug);
  }

  public static String normalizeSlug(String slug) {
    if (slug == null) slug = "";
    // Example: " Blue-Cafe " becomes "blue-cafe". Null input becomes "", which fails the pattern.
    String normalized = StringsKt.trim(slug).toString().toLowerCase(Locale.ROOT);
    Intrinsics.checkNotNullExpressionValue(normalized, "toLowerCase(...)");
    if (!SLUG_PATTERN.matches(normalized)) return null;
    // These reserved names match the pattern but are still rejected, e.g. "admin" or "shop".
    if (ArraysKt.toSet(new String[]{"www", "go", "merchant", "shop", "admin", "api"}).contains(normalized)) {
      return null;
    }
    return normalized;
  }

  public static void saveStoreInfo(Context context, StoreBrandContext brand) {
    Intrinsics.checkNotNullParameter(context, "context");
    String slug = normalizeSlug(brand.slug);
    // Info is kept only for the store currently bound; a brand for any other store, or one with an
    // invalid slug, is dropped without any write.
    if (slug == null || !slug.equals(getBoundSlug(context))) return;
    context.getSharedPreferences("store_user_binding", Context.MODE_PRIVATE)
        .edit()
        .putString("bound_store_name", StringsKt.trim(brand.name).toString())
        .putString("bound_store_avatar_text", StringsKt.trim(brand.avatarText).toString())
        .putString("bound_store_avatar_url", StringsKt.trim(brand.avatarUrl).toString())
        .putString("bound_store_domain", StringsKt.trim(brand.domain).toString())
        .apply();
  }

  /** The store a screen shows when its intent carries none: the bound store, or null. */
  public static StoreBrandContext defaultContext(Context context) {
    return getBoundStore(context);
  }
}

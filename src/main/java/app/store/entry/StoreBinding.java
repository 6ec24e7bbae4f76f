package app.store.entry;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import app.store.StoreBrandContext;

import java.util.List;
import java.util.Locale;

public abstract class StoreBinding {

  /**
   * Allows 2 to 32 characters: a lowercase letter or digit first, then letters, digits or hyphens.
   */
  public static final Q5.h SLUG_PATTERN = new Q5.h("^[a-z0-9][a-z0-9-]{1,31}$");

  public static boolean bindStore(Context context, String slug) {
    I5.k_2.e(context, "context");
    String normalized = normalizeSlug(slug);
    if (normalized == null) return false;
    // Stores the slug and clears the cached store details, so getBoundStore returns null until
    // saveStoreInfo writes details for this slug.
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

  /**
   * Returns null when no slug is bound or no name is saved. Missing avatar text is derived from
   * the name, and a missing domain becomes slug + ".store.example".
   */
  public static StoreBrandContext getBoundStore(Context context) {
    I5.k_2.e(context, "context");
    String slug = getBoundSlug(context);
    if (Q5.i.l0(slug)) return null;
    SharedPreferences prefs = context.getSharedPreferences("store_user_binding", Context.MODE_PRIVATE);
    String storedName = prefs.getString("bound_store_name", "");
    String name = Q5.i.E0(storedName == null ? "" : storedName).toString();
    if (Q5.i.l0(name)) return null;
    String storedAvatarText = prefs.getString("bound_store_avatar_text", "");
    String avatarText = Q5.i.E0(storedAvatarText == null ? "" : storedAvatarText).toString();
    if (Q5.i.l0(avatarText)) avatarText = Q5.i.C0(1, name);
    String storedAvatarUrl = prefs.getString("bound_store_avatar_url", "");
    String avatarUrl = Q5.i.E0(storedAvatarUrl == null ? "" : storedAvatarUrl).toString();
    String storedDomain = prefs.getString("bound_store_domain", "");
    String domain = Q5.i.E0(storedDomain == null ? "" : storedDomain).toString();
    if (Q5.i.l0(domain)) domain = slug + ".store.example";
    return new StoreBrandContext(slug, name, avatarText, avatarUrl, domain);
  }

  public static String getBoundSlug(Context context) {
    I5.k_2.e(context, "context");
    String value = context.getSharedPreferences("store_user_binding", Context.MODE_PRIVATE)
        .getString("bound_store_slug", "");
    // Never null; empty when no store is bound.
    return value == null ? "" : value;
  }

  public static String parseStoreSlug(Uri uri) {
    if (uri == null) return null;
    String host = uri.getHost();
    if (host == null) host = "";
    String lowerHost = host.toLowerCase(Locale.ROOT);
    I5.k_2.d(lowerHost, "toLowerCase(...)");
    List<String> segments = uri.getPathSegments();
    // Short link form: /s/<slug> on the link host
    if (lowerHost.equals("go.store.example") && I5.k_2.a(t5.i.m0(segments), "s")) {
      return normalizeSlug(t5.i.n0(segments, 1));
    }
    // Store subdomain, otherwise the query parameters
    String slug;
    // Query parameters are only read when the host is not a store subdomain, and "store" wins over
    // "s".
    if (Q5.q_2.W(lowerHost, ".store.example", false)) {
      slug = Q5.i.s0(lowerHost, ".store.example");
    } else {
      slug = uri.getQueryParameter("store");
      if (slug == null) {
        slug = uri.getQueryParameter("s");
      }
    }
    return normalizeSlug(slug);
  }

  /**
   * Null counts as empty and fails the pattern. Input is lowercased before matching, so uppercase
   * input is accepted. Reserved names such as www, go or admin return null even though they match
   * the pattern.
   */
  public static String normalizeSlug(String slug) {
    if (slug == null) slug = "";
    String normalized = Q5.i.E0(slug).toString().toLowerCase(Locale.ROOT);
    I5.k_2.d(normalized, "toLowerCase(...)");
    if (!SLUG_PATTERN.d(normalized)) return null;
    if (t5.h.w0(new String[]{"www", "go", "merchant", "shop", "admin", "api"}).contains(normalized)) {
      return null;
    }
    return normalized;
  }

  public static void saveStoreInfo(Context context, StoreBrandContext brand) {
    I5.k_2.e(context, "context");
    String slug = normalizeSlug(brand.slug);
    // Details are only saved for the slug currently bound; anything else is dropped without error.
    if (slug == null || !slug.equals(getBoundSlug(context))) return;
    context.getSharedPreferences("store_user_binding", Context.MODE_PRIVATE)
        .edit()
        .putString("bound_store_name", Q5.i.E0(brand.name).toString())
        .putString("bound_store_avatar_text", Q5.i.E0(brand.avatarText).toString())
        .putString("bound_store_avatar_url", Q5.i.E0(brand.avatarUrl).toString())
        .putString("bound_store_domain", Q5.i.E0(brand.domain).toString())
        .apply();
  }
}

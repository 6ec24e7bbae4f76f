/*
 * Immutable value holding a store's slug, display name, avatar letter, avatar image URL and
 * domain. writeTo copies these five into Intent extras under fixed "store_brand_*" keys, and
 * equals, hashCode and toString cover the same five fields. The only constructor also sets the
 * three alias fields iconUrl, shortName and subtitle from avatarUrl, avatarText and domain, so
 * each alias always equals its source.
 */
package app.store;

import android.content.Intent;

import java.util.Objects;

import app.text.ToStringHelper;
import app.util.HashUtil;

public final class StoreBrandContext {
  public final String slug;

  public final String name;

  public final String avatarText;

  public final String avatarUrl;

  public final String domain;

  public StoreBrandContext(String slug, String name, String avatarText, String avatarUrl, String domain) {
    this.slug = slug;
    this.name = name;
    this.avatarText = avatarText;
    this.avatarUrl = avatarUrl;
    this.domain = domain;
    // The aliases are filled from the already-assigned sources, so they hold the same references
    // and need no separate argument.
    this.iconUrl = avatarUrl;
    this.shortName = avatarText;
    this.subtitle = domain;
  }

  /** 将商家信息存入 Intent extras。 */
  public final void writeTo(Intent intent) {
    // Whatever reads these extras back has to use the same five keys, or the fields arrive as
    // null.
    intent.putExtra("store_brand_slug", this.slug);
    intent.putExtra("store_brand_name", this.name);
    intent.putExtra("store_brand_avatar_text", this.avatarText);
    intent.putExtra("store_brand_avatar_url", this.avatarUrl);
    intent.putExtra("store_brand_domain", this.domain);
  }

  @Override
  public final String toString() {
    return ToStringHelper.appendAndBuild(new StringBuilder("StoreBrandContext(slug=").append(this.slug).append(", name=").append(this.name)
        .append(", avatarText=").append(this.avatarText).append(", avatarUrl=").append(this.avatarUrl).append(", domain="), this.domain, ")");
  }

  @Override
  public final int hashCode() {
    // Each field is folded in with a multiplier of 31 through HashUtil.addHash. slug and domain
    // are dereferenced directly here, so hashing requires both to be non-null, while equals
    // compares all five with Objects.equals.
    int i = HashUtil.addHash(HashUtil.addHash(HashUtil.addHash(this.slug.hashCode() * 31, 31, this.name), 31, this.avatarText), 31, this.avatarUrl);
    return this.domain.hashCode() + i;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof StoreBrandContext)) return false;
    StoreBrandContext that = (StoreBrandContext) other;
    if (!Objects.equals(this.slug, that.slug)) return false;
    if (!Objects.equals(this.name, that.name)) return false;
    if (!Objects.equals(this.avatarText, that.avatarText)) return false;
    if (!Objects.equals(this.avatarUrl, that.avatarUrl)) return false;
    return Objects.equals(this.domain, that.domain);
  }

  /** The store's slug, the target that the visit log records. */
  public final String getTargetId() {
    return this.slug;
  }

  /** The avatar image, the avatar letter and the address line under the names the share images read. */
  public final String iconUrl;

  public final String shortName;

  public final String subtitle;
}

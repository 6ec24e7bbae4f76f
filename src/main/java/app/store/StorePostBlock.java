/*
 * Immutable value type for one content block of a post, holding type, text, url, title and style,
 * with structural equals, hashCode and toString over all five fields.
 */
package app.store;

import kotlin.jvm.internal.Intrinsics;
import app.hashing.HashUtil;
import app.text.ToStringHelper;

public final class StorePostBlock {
    public final String type;
    public final String text;
    public final String url;
    public final String title;
    public final String style;

    /**
     * Mask bits 2, 4 and 8 replace text, url and title with the empty string, and bit 16 replaces
     * style with "body"; mask 30 applies all four, while type is always taken as given.
     */
    public StorePostBlock(String type, String text, String url, String title, String style, int mask) {
        // Bits of mask select the default for each optional field.
        String textValue = (mask & 2) != 0 ? "" : text;
        String urlValue = (mask & 4) != 0 ? "" : url;
        String titleValue = (mask & 8) != 0 ? "" : title;
        String styleValue = (mask & 16) != 0 ? "body" : style;
        this.type = type;
        this.text = textValue;
        this.url = urlValue;
        this.title = titleValue;
        this.style = styleValue;
    }

    @Override
    public final boolean equals(Object other) {
        // Compares type, text, url, title and style in that order, returning false at the first
        // difference.
        if (this == other) {
            return true;
        }
        if (!(other instanceof StorePostBlock)) {
            return false;
        }
        StorePostBlock storePostBlock = (StorePostBlock) other;
        String type = storePostBlock.type;
        if (!Intrinsics.areEqual(this.type, type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, storePostBlock.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, storePostBlock.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, storePostBlock.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.style, storePostBlock.style)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes type through title with factor 31 and adds style last, covering the same five
        // fields that equals compares.
        return this.style.hashCode() + HashUtil.combine(HashUtil.combine(HashUtil.combine(this.type.hashCode() * 31, 31, this.text), 31, this.url), 31, this.title);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StorePostBlock(type=");
        sb.append(this.type);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", style=");
        return ToStringHelper.finishString(sb, this.style, ")");
    }
}

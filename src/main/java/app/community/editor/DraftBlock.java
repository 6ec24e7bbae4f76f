/*
 * Holds one block of a rich-text draft: its kind, a key, its text or media reference, and its
 * formatting. The text and formatting fields stay mutable, while type, key, mediaId, url and title
 * are fixed at construction. The mask constructor fills in defaults, always creates a new UUID
 * key, and then delegates to the full constructor. equals, hashCode and toString all cover the
 * same fifteen constructor fields in the same order. focusIndex and focusField take part in none
 * of them, so two blocks that differ only there compare equal.
 */
package app.community.editor;

import java.util.UUID;

import app.hashing.HashUtil;
import app.styling.BlockHashSteps;
import app.text.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class DraftBlock {
    /**
     * May be null: it is the only constructor argument without a null check, and equals and
     * hashCode both accept a null type, which hashes as 0.
     */
    public final String type;
    /**
     * Part of equality, so two blocks built through the mask constructor get different UUID keys
     * and compare unequal even when every other field matches.
     */
    public final String key;
    public String text;
    public final String mediaId;
    public final String url;
    public String style;
    public int fontSize;
    public boolean bold;
    public boolean underline;
    public boolean italic;
    public int indent;
    public String align;
    public int paragraphSpacing;
    public String color;
    public final String title;

    /**
     * Every argument except type must be non-null; a null key, text, mediaId, url, style, align,
     * color or title throws before any field is assigned.
     */
    public DraftBlock(String type, String key, String text, String mediaId, String url, String style, int fontSize, boolean bold, boolean underline, boolean italic, int indent, String align, int paragraphSpacing, String color, String title) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(mediaId, "mediaId");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(style, "style");
        Intrinsics.checkNotNullParameter(align, "align");
        Intrinsics.checkNotNullParameter(color, "color");
        Intrinsics.checkNotNullParameter(title, "title");
        this.type = type;
        this.key = key;
        this.text = text;
        this.mediaId = mediaId;
        this.url = url;
        this.style = style;
        this.fontSize = fontSize;
        this.bold = bold;
        this.underline = underline;
        this.italic = italic;
        this.indent = indent;
        this.align = align;
        this.paragraphSpacing = paragraphSpacing;
        this.color = color;
        this.title = title;
    }

    // Each set bit in mask replaces the matching argument with its default; the key is always a fresh UUID.
    public DraftBlock(String type, String text, String mediaId, String url, String style, int fontSize, boolean bold, boolean underline, boolean italic, int indent, String align, int paragraphSpacing, String color, String title, int mask) {
        // Mask bits 4 through 16384 cover text to title in parameter order. Bits 1 and 2 are never
        // read, so type always passes through unchanged and no caller-supplied key exists to
        // override. Example: mask 96 (32 + 64) yields style "body" and fontSize 17, while every
        // other argument is kept as given.
        this(type, UUID.randomUUID().toString(), (mask & 4) != 0 ? "" : text, (mask & 8) != 0 ? "" : mediaId, (mask & 16) != 0 ? "" : url, (mask & 32) != 0 ? "body" : style, (mask & 64) != 0 ? 17 : fontSize, (mask & 128) != 0 ? false : bold, (mask & 256) != 0 ? false : underline, (mask & 512) != 0 ? false : italic, (mask & 1024) != 0 ? 0 : indent, (mask & 2048) != 0 ? "left" : align, (mask & 4096) != 0 ? 1 : paragraphSpacing, (mask & 8192) != 0 ? "#333333" : color, (mask & 16384) != 0 ? "" : title);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DraftBlock)) {
            return false;
        }
        DraftBlock that = (DraftBlock) other;
        // type is compared first and guards all the others; if it differs, no other field is
        // checked and the method returns false.
        if (Intrinsics.areEqual(this.type, that.type)) {
            if (!Intrinsics.areEqual(this.key, that.key)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.text, that.text)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.mediaId, that.mediaId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.url, that.url)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.style, that.style)) {
                return false;
            }
            if (this.fontSize != that.fontSize) {
                return false;
            }
            if (this.bold != that.bold) {
                return false;
            }
            if (this.underline != that.underline) {
                return false;
            }
            if (this.italic != that.italic) {
                return false;
            }
            if (this.indent != that.indent) {
                return false;
            }
            if (!Intrinsics.areEqual(this.align, that.align)) {
                return false;
            }
            if (this.paragraphSpacing != that.paragraphSpacing) {
                return false;
            }
            if (!Intrinsics.areEqual(this.color, that.color)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from type's hash times 31 (0 for a null type) and threads each remaining field
        // through the HashUtil and BlockHashSteps helpers, with 31 as the factor, in the same
        // order equals uses; title's hash is added last. Because text and the formatting fields
        // are mutable, changing them after the block is placed in a hash-based set or map changes
        // its hash.
        return this.title.hashCode() + HashUtil.hashString(BlockHashSteps.hashInt(this.paragraphSpacing, HashUtil.hashString(BlockHashSteps.hashInt(this.indent, BlockHashSteps.hashBoolean(BlockHashSteps.hashBoolean(BlockHashSteps.hashBoolean(BlockHashSteps.hashInt(this.fontSize, HashUtil.hashString(HashUtil.hashString(HashUtil.hashString(HashUtil.hashString(HashUtil.hashString((this.type == null ? 0 : this.type.hashCode()) * 31, 31, this.key), 31, this.text), 31, this.mediaId), 31, this.url), 31, this.style), 31), 31, this.bold), 31, this.underline), 31, this.italic), 31), 31, this.align), 31), 31, this.color);
    }

    @Override
    public final String toString() {
        // The mutable fields are read into locals once, before the builder starts, and those
        // copies are what get appended.
        String text = this.text;
        String style = this.style;
        int fontSize = this.fontSize;
        boolean bold = this.bold;
        boolean underline = this.underline;
        boolean italic = this.italic;
        int indent = this.indent;
        String align = this.align;
        int paragraphSpacing = this.paragraphSpacing;
        String color = this.color;
        StringBuilder sb = new StringBuilder("DraftBlock(type=");
        sb.append(this.type);
        sb.append(", key=");
        sb.append(this.key);
        sb.append(", text=");
        sb.append(text);
        sb.append(", mediaId=");
        sb.append(this.mediaId);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", style=");
        sb.append(style);
        sb.append(", fontSize=");
        sb.append(fontSize);
        sb.append(", bold=");
        sb.append(bold);
        sb.append(", underline=");
        sb.append(underline);
        sb.append(", italic=");
        sb.append(italic);
        sb.append(", indent=");
        sb.append(indent);
        sb.append(", align=");
        sb.append(align);
        sb.append(", paragraphSpacing=");
        sb.append(paragraphSpacing);
        sb.append(", color=");
        sb.append(color);
        sb.append(", title=");
        // The title value and the closing text are handed to ToStringHelper.finishString, which
        // produces the returned string.
        return ToStringHelper.finishString(sb, this.title, ")");
    }

    /** Where the editor puts the cursor on the next redraw: the block index and its field. */
    public int focusIndex;
    public String focusField;
}

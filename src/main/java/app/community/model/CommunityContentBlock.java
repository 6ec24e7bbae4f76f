/*
 * Immutable value object for one styled piece of community content: a type plus text, link, title
 * and formatting attributes. The constructor replaces any parameter whose mask bit is set with a
 * fixed default, so callers pass only what they set. equals, hashCode and toString then cover all
 * thirteen fields.
 */
package app.community.model;

import kotlin.jvm.internal.Intrinsics;

import app.hash.HashUtil;

import app.style.ViewStyler;

import app.text.ToStringHelper;

public final class CommunityContentBlock {

    public final String type;

    public final String text;

    public final String url;

    public final String style;

    public final String title;

    public final int fontSize;

    public final boolean bold;

    public final boolean underline;

    public final boolean italic;

    public final int indent;

    public final String align;

    public final int paragraphSpacing;

    public final String color;

    // mask 中的位标记哪些参数使用默认值
    public CommunityContentBlock(String type, String text, String url, String style, String title, int fontSize, boolean bold, boolean underline, boolean italic, int indent, String align, int paragraphSpacing, String color, int mask) {
        // Bit values are 2 text, 4 url, 8 style, 16 title, 32 fontSize, 64 bold, 128 underline,
        // 256 italic, 512 indent, 1024 align, 2048 paragraphSpacing and 4096 color. No bit is read
        // for type, which is always stored as passed. Example: mask 34 (2 + 32) gives text "" and
        // fontSize 17, with every other argument kept.
        if ((mask & 2) != 0) {
            text = "";
        }
        String resolvedUrl = (mask & 4) != 0 ? "" : url;
        // The null check runs after defaulting, so a null url passes when bit 4 is set and fails
        // otherwise. It is the only parameter checked here.
        Intrinsics.checkNotNullParameter(resolvedUrl, "url");
        String resolvedStyle = (mask & 8) != 0 ? "body" : style;
        String resolvedTitle = (mask & 16) == 0 ? title : "";
        int resolvedFontSize = (mask & 32) != 0 ? 17 : fontSize;
        boolean resolvedBold = (mask & 64) != 0 ? false : bold;
        boolean resolvedUnderline = (mask & 128) != 0 ? false : underline;
        boolean resolvedItalic = (mask & 256) != 0 ? false : italic;
        int resolvedIndent = (mask & 512) == 0 ? indent : 0;
        String resolvedAlign = (mask & 1024) != 0 ? "left" : align;
        int resolvedSpacing = (mask & 2048) != 0 ? 1 : paragraphSpacing;
        String resolvedColor = (mask & 4096) != 0 ? "#333333" : color;
        this.type = type;
        this.text = text;
        this.url = resolvedUrl;
        this.style = resolvedStyle;
        this.title = resolvedTitle;
        this.fontSize = resolvedFontSize;
        this.bold = resolvedBold;
        this.underline = resolvedUnderline;
        this.italic = resolvedItalic;
        this.indent = resolvedIndent;
        this.align = resolvedAlign;
        this.paragraphSpacing = resolvedSpacing;
        this.color = resolvedColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null. Strings are compared with the null-safe
        // Intrinsics.areEqual and primitives with !=, returning false at the first difference.
        if (!(obj instanceof CommunityContentBlock)) {
            return false;
        }
        CommunityContentBlock communityContentBlock = (CommunityContentBlock) obj;
        if (!Intrinsics.areEqual(this.type, communityContentBlock.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, communityContentBlock.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, communityContentBlock.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.style, communityContentBlock.style)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, communityContentBlock.title)) {
            return false;
        }
        if (this.fontSize != communityContentBlock.fontSize) {
            return false;
        }
        if (this.bold != communityContentBlock.bold) {
            return false;
        }
        if (this.underline != communityContentBlock.underline) {
            return false;
        }
        if (this.italic != communityContentBlock.italic) {
            return false;
        }
        if (this.indent != communityContentBlock.indent) {
            return false;
        }
        if (!Intrinsics.areEqual(this.align, communityContentBlock.align)) {
            return false;
        }
        if (this.paragraphSpacing != communityContentBlock.paragraphSpacing) {
            return false;
        }
        if (!Intrinsics.areEqual(this.color, communityContentBlock.color)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // type here and color below are dereferenced directly, so hashCode requires both to be
        // non-null. The other strings are handed to the helper calls with multiplier 31, and each
        // step takes the previous result.
        int textHash = HashUtil.mixString(HashUtil.mixString(HashUtil.mixString(HashUtil.mixString(this.type.hashCode() * 31, 31, this.text), 31, this.url), 31, this.style), 31, this.title);
        int flagHash = ViewStyler.mixBoolean(ViewStyler.mixBoolean(ViewStyler.mixBoolean(ViewStyler.mixInt(this.fontSize, textHash, 31), 31, this.bold), 31, this.underline), 31, this.italic);
        int alignHash = HashUtil.mixString(ViewStyler.mixInt(this.indent, flagHash, 31), 31, this.align);
        int spacingHash = ViewStyler.mixInt(this.paragraphSpacing, alignHash, 31);
        // color is added last with no further multiply by 31, so it enters the hash at unit
        // weight.
        return this.color.hashCode() + spacingHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CommunityContentBlock(type=");
        sb.append(this.type);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", style=");
        sb.append(this.style);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", fontSize=");
        sb.append(this.fontSize);
        sb.append(", bold=");
        sb.append(this.bold);
        sb.append(", underline=");
        sb.append(this.underline);
        sb.append(", italic=");
        sb.append(this.italic);
        sb.append(", indent=");
        sb.append(this.indent);
        sb.append(", align=");
        sb.append(this.align);
        sb.append(", paragraphSpacing=");
        sb.append(this.paragraphSpacing);
        sb.append(", color=");
        // The helper receives the builder, the color and the closing parenthesis to finish the
        // text.
        return ToStringHelper.buildString(sb, this.color, ")");
    }
}

/*
 * Holds one block of the draft as PublishClickListener reads it; there, type picks image, link or
 * text handling, and only mediaId, url, title, text and style are sent.
 */
package app.community.editor;

/** One body block of the draft on the publish confirmation screen. */
public final class PublishBlock {
    /**
     * Only "image" and "link" get their own handling; any other value, unknown ones included, is
     * sent as a text block.
     */
    public final String type;
    public final String text;
    public final String mediaId;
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

    public PublishBlock(String type, String text, String mediaId, String url, String style, String title, int fontSize, boolean bold, boolean underline, boolean italic, int indent, String align, int paragraphSpacing, String color) {
        this.type = type;
        this.text = text;
        this.mediaId = mediaId;
        this.url = url;
        this.style = style;
        this.title = title;
        this.fontSize = fontSize;
        this.bold = bold;
        this.underline = underline;
        this.italic = italic;
        this.indent = indent;
        this.align = align;
        this.paragraphSpacing = paragraphSpacing;
        this.color = color;
    }
}

package app.font;

/** A font family resource: the fonts it lists. */
public final class FontFamily {
    public final FontFetchResult[] entries;

    public FontFamily(FontFetchResult[] entries) {
        this.entries = entries;
    }
}

package app.font;

import android.net.Uri;

/** One font file found by a font provider, with its weight and italic flag. */
public final class FontFetchResult {
    public final Uri uri;
    public final int weight;
    public final boolean italic;

    public FontFetchResult(Uri uri, int weight, boolean italic) {
        this.uri = uri;
        this.weight = weight;
        this.italic = italic;
    }
}

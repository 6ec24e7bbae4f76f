package app.constraint;

/** One stream of a combination: its format and its source. */
public final class ScanItem {
    public final ImageFormat format;
    public final ImageSource source;

    private ScanItem(ImageFormat format, ImageSource source) {
        this.format = format;
        this.source = source;
    }

    public static ScanItem create(ImageFormat format, ImageSource source) {
        return new ScanItem(format, source);
    }
}

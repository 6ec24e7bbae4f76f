package app.constraint;

/** A combination of streams that is supported together. */
public final class ScanGroup {
    public final ScanItem[] items;

    public ScanGroup(ScanItem[] items) {
        this.items = items;
    }
}

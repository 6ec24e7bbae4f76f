package app.store;


import java.util.ArrayList;

/**
 * An immutable pair made of an image URL list and a chosen position in it, compared by value.
 * Equality relies on ArrayList.equals, so two selections with the same URLs in a different order
 * are not equal.
 */
public final class ImageSelection {
    public final int index;
    public final ArrayList urls;

    public ImageSelection(ArrayList urls, int index) {
        this.urls = urls;
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageSelection)) {
            return false;
        }
        ImageSelection imageSelection = (ImageSelection) obj;
        return this.urls.equals(imageSelection.urls) && this.index == imageSelection.index;
    }

    @Override
    public final int hashCode() {
        // The hash is computed as urls.hashCode() × 31 + index. For example, a list hash of 10
        // with index 2 gives 312, which keeps it consistent with equals over both fields.
        return Integer.hashCode(this.index) + (this.urls.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Selection(urls=");
        sb.append(this.urls);
        sb.append(", index=");
        return sb.append(this.index).append(")").toString();
    }
}

/*
 * Wraps a TypedArray so that tint colours can be read from it as color state lists by attribute
 * index.
 */
package app.widget;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;

/** Styled attributes read for tinting: the wrapped TypedArray. */
public final class TintedAttributes {
    public final TypedArray array;

    public TintedAttributes(TypedArray array) {
        this.array = array;
    }

    /**
     * Returns what the TypedArray gives for that index, which is null when the attribute is not
     * set.
     */
    public ColorStateList getColorStateList(int index) {
        return this.array.getColorStateList(index);
    }
}

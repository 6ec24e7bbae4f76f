/*
 * An immutable value that pairs a rendered watermark bitmap with its ink width, scaled by density,
 * and the density it was drawn at; WatermarkRenderer caches and draws these.
 */
package app.util;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class Tile {
    public final Bitmap bitmap;
    public final float density;
    public final float inkWidth;

    /**
     * The arguments run bitmap, inkWidth, density, which differs from the field order.
     */
    public Tile(Bitmap bitmap, float inkWidth, float density) {
        this.bitmap = bitmap;
        this.inkWidth = inkWidth;
        this.density = density;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(inkWidth) + (bitmap.hashCode() * 31)) * 31) + Float.hashCode(density);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Tile)) return false;
        Tile tile = (Tile) other;
        if (!Intrinsics.areEqual(bitmap, tile.bitmap)) return false;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Float.hashCode.
        if (Float.compare(inkWidth, tile.inkWidth) != 0) return false;
        return Float.compare(density, tile.density) == 0;
    }

    @Override
    public String toString() {
        return "Tile(bitmap=" + bitmap + ", inkWidth=" + inkWidth + ", density=" + density + ")";
    }
}

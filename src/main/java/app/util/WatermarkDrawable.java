/*
 * A two-layer background, with the original drawable under the watermark tile, that keeps the
 * watermark text and the original so later calls can compare and restore them.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import kotlin.jvm.internal.Intrinsics;

public final class WatermarkDrawable extends LayerDrawable {
    public final String name;
    public final Drawable base;

    public WatermarkDrawable(Drawable base, String name, TileDrawable tile) {
        super(new Drawable[]{base, tile});
        Intrinsics.checkNotNullParameter(name, "name");
        this.base = base;
        this.name = name;
    }
}

package app.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import I5.k_2;

/**
 * Layers the tile over the base background. name lets callers detect that the watermark is
 * unchanged.
 */
public final class WatermarkDrawable extends LayerDrawable {
    public final String name;
    public final Drawable base;

    public WatermarkDrawable(Drawable base, String name, TileDrawable tile) {
        super(new Drawable[]{base, tile});
        k_2.e(name, "name");
        this.base = base;
        this.name = name;
    }
}

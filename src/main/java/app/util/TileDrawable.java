/*
 * A drawable that fills its bounds with the repeated watermark tile through
 * WatermarkRenderer.drawTiled. It draws with its own paint, which holds the alpha and color filter
 * set on it.
 */
package app.util;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class TileDrawable extends Drawable {
    public final Tile tile;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public TileDrawable(Tile tile) {
        this.tile = tile;
    }

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, so the layers under this drawable keep being drawn.
        return -3;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // The bounds are copied to floats on every draw, so a resize needs no stored state.
        RectF rectF = new RectF(getBounds());
        WatermarkRenderer.drawTiled(canvas, rectF, tile, paint);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }
}

/*
 * Draws a faint, rotated text watermark. getTile renders the text once per density into a cached
 * bitmap, drawTiled repeats that bitmap in two columns down an area, and the apply methods install
 * it on views as a WatermarkDrawable over their current background. drawLabel and its wrappers
 * draw text on a white box so it stays readable. The tile cache is shared static state that
 * getTile reads and fills while synchronized.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class WatermarkRenderer {
    public static final WatermarkRenderer INSTANCE = new WatermarkRenderer();
    /**
     * Keys are "density:label". Insertion order is kept, and getTile uses it to drop the oldest
     * entry, so at most eight tiles are held.
     */
    public static final LinkedHashMap tileCache = new LinkedHashMap();

    public static void drawTiled(Canvas canvas, RectF bounds, Tile tile, Paint paint) {
        // Empty or inverted bounds draw nothing.
        if (bounds.width() <= 0.0F || bounds.height() <= 0.0F) {
            return;
        }
        // Squeeze the tile horizontally so that two columns fit the bounds
        float available = bounds.width() / 2 - 16 * tile.density;
        // For example, bounds 600 px wide at density 2 leave 300 - 32 = 268 px per column. An ink
        // width of 320 gives a scaleX of about 0.84, while 200 gives 1, so tiles are never
        // stretched.
        float scaleX = Math.min(1.0F, (available < 1.0F ? 1.0F : available) / tile.inkWidth);
        canvas.save();
        canvas.clipRect(bounds);
        Bitmap bitmap = tile.bitmap;
        float y = bounds.top + bitmap.getHeight() / 2.0F;
        // Rows are one bitmap height apart, starting half a height below the top, and continue
        // while the row centre is above bottom plus half a height. For example, top 0, bottom 500
        // and height 220 give rows at 110, 330 and 550; the clip cuts off the last one.
        while (y < bitmap.getHeight() / 2.0F + bounds.bottom) {
            float left = bounds.left;
            float width = bounds.width();
            float[] columns = {0.25F * width + left, width * 0.75F + left};
            for (int i = 0; i < 2; i++) {
                canvas.save();
                // Each copy is centred on its column point, and the scale follows the translate,
                // so the copy is squeezed around that centre.
                canvas.translate(columns[i], y);
                canvas.scale(scaleX, 1.0F);
                canvas.drawBitmap(bitmap, -bitmap.getWidth() / 2.0F, -bitmap.getHeight() / 2.0F, paint);
                canvas.restore();
            }
            y += bitmap.getHeight();
        }
        canvas.restore();
    }

    public final void applyWatermarkOrBackground(View view, String name) {
        // A view with no background gets a transparent one, so applyWatermark lays the tile over
        // transparency instead of its white default.
        if (view.getBackground() == null && name != null && !StringsKt.isBlank(name)) {
            int left = view.getPaddingLeft();
            int top = view.getPaddingTop();
            int right = view.getPaddingRight();
            int bottom = view.getPaddingBottom();
            int[] curPadding = new int[]{left, top, right, bottom};
            Drawable transparent = new ColorDrawable(0);
            view.setBackground(transparent);
            // setBackground may replace the padding with the drawable's own, so the padding read
            // beforehand is put back.
            view.setPadding(curPadding[0], curPadding[1], curPadding[2], curPadding[3]);
        }
        applyWatermark(view, name);
    }

    public final void applyWatermark(View view, String label) {
        Intrinsics.checkNotNullParameter(view, "view");
        String watermarkText = StringsKt.trim(label == null ? "" : label).toString();
        Drawable bg = view.getBackground();
        boolean isWatermarked = bg instanceof WatermarkDrawable;
        // Nothing changes when the view already has a watermark with this exact trimmed text.
        if (!isWatermarked || !Intrinsics.areEqual(((WatermarkDrawable) bg).name, watermarkText)) {
            // Unwrapping the old WatermarkDrawable stops watermarks from nesting when the text
            // changes.
            Drawable originalBackground = isWatermarked ? ((WatermarkDrawable) bg).base : bg;
            if (!StringsKt.isBlank(watermarkText)) {
                int left = view.getPaddingLeft();
                int top = view.getPaddingTop();
                int right = view.getPaddingRight();
                int bottom = view.getPaddingBottom();
                int[] curPadding = new int[]{left, top, right, bottom};
                // -1 is opaque white.
                Drawable baseOrDefault = originalBackground == null ? new ColorDrawable(-1) : originalBackground;
                float density = view.getResources().getDisplayMetrics().density;
                WatermarkDrawable watermark = new WatermarkDrawable(baseOrDefault, watermarkText,
                        new TileDrawable(getTile(watermarkText, density)));
                view.setBackground(watermark);
                view.setPadding(curPadding[0], curPadding[1], curPadding[2], curPadding[3]);
            } else if (isWatermarked) {
                // Blank text removes an existing watermark and restores the original background; a
                // view that was never watermarked is left alone.
                view.setBackground(originalBackground);
            }
        }
    }

    public final void applyWatermarkRecursive(View view, String label) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Non-group views are skipped. A group gets a watermark only if it already has a
        // background, but its children are visited either way, depth first.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            if (viewGroup.getBackground() != null) {
                applyWatermark(view, label);
            }
            int i = 0;
            int count = viewGroup.getChildCount();
            while (i < count) {
                View child = viewGroup.getChildAt(i);
                Intrinsics.checkNotNullExpressionValue(child, "getChildAt(...)");
                applyWatermarkRecursive(child, label);
                i = i + 1;
            }
        }
    }

    public static void drawLabel(Canvas canvas, String label, float cx, float top, Paint bgPaint) {
        Intrinsics.checkNotNullParameter(label, "value");
        Paint pad = new Paint();
        pad.setColor(-1);
        int alignIndex = -1;
        // alignIndex stays -1 when the alignment is null and is 0 for LEFT; both are laid out as
        // left-aligned below.
        Paint.Align alignment = bgPaint.getTextAlign();
        if (alignment != null) {
            alignIndex = AlignSwitchMap.$EnumSwitchMapping$0[alignment.ordinal()];
        }
        // Left edge of the drawn text, depending on its alignment
        float textLeft = cx - (alignIndex == 1 ? bgPaint.measureText(label) / 2
                : alignIndex == 2 ? bgPaint.measureText(label) : 0.0F);
        // The box reaches 2 px past the text on each side. For example, CENTER alignment at cx 100
        // with text 60 wide gives textLeft 70 and a box from 68 to 132.
        float left = textLeft - 2;
        // top is the text baseline. Font metrics top is negative and bottom positive, so the box
        // covers the ascent and descent with 1 px extra each way, and it is drawn before the text.
        float top2 = bgPaint.getFontMetrics().top + top - 1;
        float right = bgPaint.measureText(label) + textLeft + 2;
        float bottom = bgPaint.getFontMetrics().bottom + top + 1;
        canvas.drawRect(left, top2, right, bottom, pad);
        canvas.drawText(label, cx, top, bgPaint);
    }

    public final void drawWatermark(Canvas canvas, String label, RectF bounds) {
        String watermarkText = StringsKt.trim(label == null ? "" : label).toString();
        if (StringsKt.isBlank(watermarkText)) {
            return;
        }
        // At density 1 the tile size and ink width are in canvas units, and a new paint per call
        // draws at full alpha.
        Tile tile = getTile(watermarkText, 1.0F);
        Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        drawTiled(canvas, bounds, tile, bgPaint);
    }

    public final synchronized Tile getTile(String label, float density) {
        String key = density + ":" + label;
        Tile cached = (Tile) tileCache.get(key);
        if (cached != null) {
            return cached;
        }
        // The tile is 280 by 110 units scaled by density and at least 1 px each way, for example
        // 560 by 220 px at density 2.
        int w = (int) (280 * density);
        float item = 110;
        int h = (int) (item * density);
        Bitmap bitmap = Bitmap.createBitmap(w < 1 ? 1 : w, h < 1 ? 1 : h, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
        Canvas canvas = new Canvas(bitmap);
        // After the scale, drawing uses unscaled units; the text is turned 18 degrees
        // counter-clockwise about the tile centre (140, 55).
        canvas.scale(density, density);
        float centerY = item / 2.0F;
        canvas.rotate(-18.0F, 140.0F, centerY);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.argb(20, 113, 134, 156));
        paint.setTextSize(14.0f);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        paint.setTextAlign(Paint.Align.CENTER);
        // measured is floored at 1 so empty text cannot divide by zero; for example, a width of
        // 300 gives a text scale of 0.8.
        float measured = paint.measureText(label);
        // Squeeze text wider than 240 units
        paint.setTextScaleX(Math.min(1.0F, 240.0F / (measured < 1.0F ? 1.0F : measured)));
        canvas.drawText(label, 140.0F, centerY + 6, paint);
        // Drop the oldest entry once the cache is full
        if (tileCache.size() >= 8) {
            Set kSet = tileCache.keySet();
            Intrinsics.checkNotNullExpressionValue(kSet, "<get-keys>(...)");
            tileCache.remove(CollectionsKt.first(kSet));
        }
        // The ink width is the measured text plus 20 units, converted to pixels; drawTiled divides
        // the column width by it to get the squeeze.
        Tile entry = new Tile(bitmap, (paint.measureText(label) + 20) * density, density);
        tileCache.put(key, entry);
        return entry;
    }

    /** Text on a white box, so a watermark under it does not blur it (drawLabel). */
    public static void drawStyledText(Canvas canvas, String text, float x, float y, Paint paint) {
        drawLabel(canvas, text, x, y, paint);
    }

    /** One line of a share image on a white box above the watermark (drawLabel). */
    public static void drawTextLine(Canvas canvas, String text, float x, float y, Paint paint) {
        drawLabel(canvas, text, x, y, paint);
    }

    /** Watermarks the share image's paper, giving it a transparent base when it has none. */
    public final void renderOnPaper(android.widget.LinearLayout paper, String name) {
        applyWatermarkOrBackground(paper, name);
    }

    /** Watermarks every group with a background inside the share image's content. */
    public final void renderOnContent(ViewGroup content, String name) {
        // Views inside content that are not groups get no watermark.
        applyWatermarkRecursive(content, name);
    }
}

/*
 * Stateless helpers that set up Paint objects and compute text sizes and positions for chart
 * drawing.
 */
package helper;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

/** Paint set-up, text sizing, baseline and header-number helpers of the trend chart views. */
public final class ChartPaintUtil {
    public static void initAccentTextPaint(int color, Paint.Align align, Paint paint, boolean antiAlias) {
        paint.setColor(color);
        paint.setTextAlign(align);
        paint.setAntiAlias(antiAlias);
    }

    /**
     * Sets the given styles on the two paints but only returns the typeface for style, leaving the
     * caller to apply it.
     */
    public static Typeface configurePaints(int style, Paint first, int firstStyle, Paint second, int secondStyle) {
        first.setTypeface(Typeface.defaultFromStyle(firstStyle));
        second.setTypeface(Typeface.defaultFromStyle(secondStyle));
        return Typeface.defaultFromStyle(style);
    }

    /**
     * Returns current + step, so the caller can advance a counter in the same call that draws the
     * number.
     */
    public static int drawNumber(int number, Canvas canvas, float x, float y, Paint paint, int current, int step) {
        canvas.drawText(String.valueOf(number), x, y, paint);
        return current + step;
    }

    /**
     * Clamps base * factor, checking max first: 20 * 1.5 = 30 becomes 24 with max 24, and if min
     * exceeds max, min wins.
     */
    public static float scaledTextSize(float base, float factor, float max, float min) {
        float size = base * factor;
        if (size > max) {
            size = max;
        }
        return size < min ? min : size;
    }

    public static float centeredBaseline(Paint paint, float descent, float divisor, float center) {
        return center + ((paint.descent() - paint.ascent()) / divisor - descent);
    }
}

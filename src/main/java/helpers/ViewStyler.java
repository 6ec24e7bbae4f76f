/*
 * Static Paint setters for chart views, several of which split their work across two paints, plus
 * small string and float helpers.
 */
package helpers;

import android.graphics.Paint;
import android.graphics.Typeface;

/** Paint setters shared by the trend chart views, plus their small sum, offset and ratio helpers. */
public final class ViewStyler {
    /**
     * The typeface goes on paint only, while align and antialiasing go on next, so passing the
     * same paint twice sets all three on it.
     */
    public static void applyValueAndInitTextPaint(Paint paint, Typeface typeface, Paint next, Paint.Align align, boolean antiAlias) {
        paint.setTypeface(typeface);
        next.setTextAlign(align);
        next.setAntiAlias(antiAlias);
    }

    /**
     * Same split as above: the color goes on paint, align and antialiasing on next.
     */
    public static void colorAndInitTextPaint(Paint paint, int color, Paint next, Paint.Align align, boolean antiAlias) {
        paint.setColor(color);
        next.setTextAlign(align);
        next.setAntiAlias(antiAlias);
    }

    public static void colorStyleAndColorNext(Paint paint, int color, Paint.Style style, Paint next, int nextColor) {
        paint.setColor(color);
        paint.setStyle(style);
        next.setColor(nextColor);
    }

    /**
     * Sets the text scaleX together with align, antialiasing and color, all on one paint.
     */
    public static void initScaledTextPaint(Paint paint, Paint.Align align, boolean antiAlias, int color, float scaleX) {
        paint.setTextAlign(align);
        paint.setAntiAlias(antiAlias);
        paint.setColor(color);
        paint.setTextScaleX(scaleX);
    }

    public static void initStrokePaint(Paint paint, Paint.Style style, float strokeWidth, boolean antiAlias) {
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(antiAlias);
    }

    /**
     * The argument order differs from the other setters here: color comes first and the paint
     * third.
     */
    public static void initTextPaint(int color, Paint.Align align, Paint paint, boolean antiAlias) {
        paint.setColor(color);
        paint.setTextAlign(align);
        paint.setAntiAlias(antiAlias);
    }

    /**
     * Plain concatenation, so 3, "-", 5 gives "3-5".
     */
    public static String joinInts(int first, int second, String separator) {
        return first + separator + second;
    }

    /**
     * Style and stroke width go on paint, the color on next.
     */
    public static void styleAndColorNext(Paint paint, Paint.Style style, float strokeWidth, Paint next, int nextColor) {
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth);
        next.setColor(nextColor);
    }

    public static float sum(float a, float b, float c, float d, float e) {
        return a + b + c + d + e;
    }
}

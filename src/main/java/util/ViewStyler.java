/*
 * Small setters for the Paint and TextView objects of the chart views, plus a builder step, an
 * offset formula and a stored-string lookup. Several init methods touch two paints at once. They
 * set part of the first paint and only the listed properties of the second, so neither paint is
 * fully configured by one call.
 */
package util;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.TextView;
import app.util.PrefsStore;

/** Paint setters shared by the trend chart views, plus their small sum, offset and ratio helpers. Also a toString field helper, a stored pref string and TextView styling. */
public final class ViewStyler {
    /**
     * Appends four parts with nothing added between them: (3, "/", 5, ")") adds "3/5)".
     */
    public static void appendFields(StringBuilder builder, int first, String separator, int second, String next) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        builder.append(next);
    }

    /**
     * Splits total into parts equal slices and returns where slice index begins, shifted by start.
     * For example, total 300, parts 3, index 2 and start 10 give 300/3·2+10 = 210. A parts value
     * of 0 gives an infinite or NaN result rather than an exception, as float division does.
     */
    public static float fractionOffset(float total, float parts, float index, float start) {
        return total / parts * index + start;
    }

    /**
     * Colour and style go on paint; next receives only its colour.
     */
    public static void initColorPair(Paint paint, int color, Paint.Style style, Paint next, int nextColor) {
        paint.setColor(color);
        paint.setStyle(style);
        next.setColor(nextColor);
    }

    /**
     * Only the typeface goes on paint; alignment and anti-aliasing go on next.
     */
    public static void initLinkedTextPaint(Paint paint, Typeface typeface, Paint next, Paint.Align align, boolean antiAlias) {
        paint.setTypeface(typeface);
        next.setTextAlign(align);
        next.setAntiAlias(antiAlias);
    }

    public static void initNextTextPaint(Paint paint, int color, Paint next, Paint.Align align, boolean antiAlias) {
        paint.setColor(color);
        next.setTextAlign(align);
        next.setAntiAlias(antiAlias);
    }

    /**
     * Stroke style and width go on paint; next receives only a colour.
     */
    public static void initPaintPair(Paint paint, Paint.Style style, float strokeWidth, Paint next, int nextColor) {
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth);
        next.setColor(nextColor);
    }

    /**
     * A scaleX below 1 narrows the glyphs horizontally, and a value above 1 widens them.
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

    public static void initTextPaint(int color, Paint.Align align, Paint paint, boolean antiAlias) {
        paint.setColor(color);
        paint.setTextAlign(align);
        paint.setAntiAlias(antiAlias);
    }

    public static String readPref(String key) {
        return PrefsStore.getString(key);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot read, before the
     * size is set.
     */
    public static void styleText(String color, TextView textView, float size) {
        textView.setTextColor(Color.parseColor(color));
        textView.setTextSize(size);
    }
}

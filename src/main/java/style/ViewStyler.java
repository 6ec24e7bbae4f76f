/*
 * Applies ready-made sets of Paint settings for the chart views, and adds a pref lookup and
 * five-term sums. Most setters take a second paint that receives part of the settings. Each setter
 * changes only the paints passed in, in the order written, so when the same paint is passed twice
 * the later setting wins.
 */
package style;

import android.graphics.Paint;
import android.graphics.Typeface;
import app.util.PrefsStore;

/** Paint setters shared by the trend chart views, plus their small sum, offset and ratio helpers. Also reads a stored pref string. */
public final class ViewStyler {
    /**
     * The fill colour and style go on paint, then nextColor goes on next. Passing one paint for
     * both leaves it with nextColor.
     */
    public static void applyFillStyle(Paint paint, int color, Paint.Style style, Paint next, int nextColor) {
        paint.setColor(color);
        paint.setStyle(style);
        next.setColor(nextColor);
    }

    /**
     * Every setting goes on one paint. A scaleX of 1 keeps glyph width, and a value above 1
     * stretches the text horizontally.
     */
    public static void applyHeaderStyle(Paint paint, Paint.Align align, boolean antiAlias, int color, float scaleX) {
        paint.setTextAlign(align);
        paint.setAntiAlias(antiAlias);
        paint.setColor(color);
        paint.setTextScaleX(scaleX);
    }

    /**
     * Only the typeface goes on paint. Alignment and antialiasing go on next, which may be the
     * same paint.
     */
    public static void applyLabelStyle(Paint paint, Typeface typeface, Paint next, Paint.Align align, boolean antiAlias) {
        paint.setTypeface(typeface);
        next.setTextAlign(align);
        next.setAntiAlias(antiAlias);
    }

    /**
     * The colour goes on paint while alignment and antialiasing go on next, so two text paints are
     * set in one call.
     */
    public static void applyNumberStyle(Paint paint, int color, Paint next, Paint.Align align, boolean antiAlias) {
        paint.setColor(color);
        next.setTextAlign(align);
        next.setAntiAlias(antiAlias);
    }

    /**
     * Style, stroke width and antialiasing go on one paint. The width only shows when the style
     * draws a stroke.
     */
    public static void applyOutline(Paint paint, Paint.Style style, float strokeWidth, boolean antiAlias) {
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(antiAlias);
    }

    /**
     * The stroke shape goes on paint and the colour on next. A shared paint ends with the given
     * stroke and nextColor.
     */
    public static void applyStrokeStyle(Paint paint, Paint.Style style, float strokeWidth, Paint next, int nextColor) {
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth);
        next.setColor(nextColor);
    }

    /**
     * Makes the same settings as ChartPaintUtil.initTextPaint, with the colour as first argument.
     */
    public static void applyTextStyle(int color, Paint.Align align, Paint paint, boolean antiAlias) {
        paint.setColor(color);
        paint.setTextAlign(align);
        paint.setAntiAlias(antiAlias);
    }

    /**
     * Same steps as applyFillStyle.
     */
    public static void configureColumnFillPaint(Paint paint, int color, Paint.Style style, Paint next, int nextColor) {
        paint.setColor(color);
        paint.setStyle(style);
        next.setColor(nextColor);
    }

    /**
     * Same steps as applyHeaderStyle.
     */
    public static void configureHeaderPaint(Paint paint, Paint.Align align, boolean antiAlias, int color, float scaleX) {
        paint.setTextAlign(align);
        paint.setAntiAlias(antiAlias);
        paint.setColor(color);
        paint.setTextScaleX(scaleX);
    }

    /**
     * Same steps as applyNumberStyle.
     */
    public static void configureHighlightPaint(Paint paint, int color, Paint next, Paint.Align align, boolean antiAlias) {
        paint.setColor(color);
        next.setTextAlign(align);
        next.setAntiAlias(antiAlias);
    }

    /**
     * Same steps as applyStrokeStyle.
     */
    public static void configureLinePaint(Paint paint, Paint.Style style, float strokeWidth, Paint next, int nextColor) {
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth);
        next.setColor(nextColor);
    }

    /**
     * Same steps as applyTextStyle.
     */
    public static void configureTextPaint(int color, Paint.Align align, Paint paint, boolean antiAlias) {
        paint.setColor(color);
        paint.setTextAlign(align);
        paint.setAntiAlias(antiAlias);
    }

    /**
     * Same steps as applyOutline.
     */
    public static void configureTrendLinePaint(Paint paint, Paint.Style style, float strokeWidth, boolean antiAlias) {
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(antiAlias);
    }

    /**
     * Passes the key unchanged to PrefsStore.getString, as prefs.ViewStyler.getString does.
     */
    public static String getString(String key) {
        return PrefsStore.getString(key);
    }

    /**
     * Same steps as applyFillStyle.
     */
    public static void initColoredFill(Paint paint, int color, Paint.Style style, Paint next, int nextColor) {
        paint.setColor(color);
        paint.setStyle(style);
        next.setColor(nextColor);
    }

    /**
     * Same steps as applyStrokeStyle.
     */
    public static void initPairedFill(Paint paint, Paint.Style style, float strokeWidth, Paint next, int nextColor) {
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth);
        next.setColor(nextColor);
    }

    /**
     * Same steps as applyNumberStyle.
     */
    public static void initPairedTextPaint(Paint paint, int color, Paint next, Paint.Align align, boolean antiAlias) {
        paint.setColor(color);
        next.setTextAlign(align);
        next.setAntiAlias(antiAlias);
    }

    /**
     * Same steps as applyHeaderStyle.
     */
    public static void initScaledTextPaint(Paint paint, Paint.Align align, boolean antiAlias, int color, float scaleX) {
        paint.setTextAlign(align);
        paint.setAntiAlias(antiAlias);
        paint.setColor(color);
        paint.setTextScaleX(scaleX);
    }

    /**
     * Same steps as applyOutline.
     */
    public static void initStroke(Paint paint, Paint.Style style, float strokeWidth, boolean antiAlias) {
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(antiAlias);
    }

    /**
     * Same steps as applyTextStyle.
     */
    public static void initTextPaint(int color, Paint.Align align, Paint paint, boolean antiAlias) {
        paint.setColor(color);
        paint.setTextAlign(align);
        paint.setAntiAlias(antiAlias);
    }

    /**
     * Same steps as applyFillStyle.
     */
    public static void styleColorPaints(Paint paint, int color, Paint.Style style, Paint next, int nextColor) {
        paint.setColor(color);
        paint.setStyle(style);
        next.setColor(nextColor);
    }

    /**
     * Same steps as applyNumberStyle.
     */
    public static void styleColoredTextPaint(Paint paint, int color, Paint next, Paint.Align align, boolean antiAlias) {
        paint.setColor(color);
        next.setTextAlign(align);
        next.setAntiAlias(antiAlias);
    }

    /**
     * Same steps as applyStrokeStyle.
     */
    public static void styleShapePaints(Paint paint, Paint.Style style, float strokeWidth, Paint next, int nextColor) {
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth);
        next.setColor(nextColor);
    }

    /**
     * Same steps as applyHeaderStyle.
     */
    public static void styleSpacedTextPaint(Paint paint, Paint.Align align, boolean antiAlias, int color, float scaleX) {
        paint.setTextAlign(align);
        paint.setAntiAlias(antiAlias);
        paint.setColor(color);
        paint.setTextScaleX(scaleX);
    }

    /**
     * Same steps as applyOutline.
     */
    public static void styleStrokePaint(Paint paint, Paint.Style style, float strokeWidth, boolean antiAlias) {
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(antiAlias);
    }

    /**
     * Same steps as applyTextStyle.
     */
    public static void styleTextPaint(int color, Paint.Align align, Paint paint, boolean antiAlias) {
        paint.setColor(color);
        paint.setTextAlign(align);
        paint.setAntiAlias(antiAlias);
    }

    /**
     * Plain float addition of five terms, for example 1 + 2 + 3 + 4 + 5 = 15. Float rounding
     * applies to very large or very fine values.
     */
    public static float sum(float a, float b, float c, float d, float e) {
        return a + b + c + d + e;
    }

    /**
     * Gives the same result as sum for the same arguments.
     */
    public static float sumLayout(float a, float b, float c, float d, float e) {
        return a + b + c + d + e;
    }

    /**
     * Same steps as applyLabelStyle.
     */
    public static void configureNumberPaint(Paint paint, Typeface typeface, Paint next, Paint.Align align, boolean antiAlias) {
        paint.setTypeface(typeface);
        next.setTextAlign(align);
        next.setAntiAlias(antiAlias);
    }

    /**
     * Same steps as applyLabelStyle.
     */
    public static void initLinkedTextPaint(Paint paint, Typeface typeface, Paint next, Paint.Align align, boolean antiAlias) {
        paint.setTypeface(typeface);
        next.setTextAlign(align);
        next.setAntiAlias(antiAlias);
    }

    /**
     * Same steps as applyLabelStyle.
     */
    public static void styleDerivedTextPaint(Paint paint, Typeface typeface, Paint next, Paint.Align align, boolean antiAlias) {
        paint.setTypeface(typeface);
        next.setTextAlign(align);
        next.setAntiAlias(antiAlias);
    }
}

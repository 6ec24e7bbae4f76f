/*
 * Sets groups of Paint properties in one call for the trend chart views. It also joins two ints
 * with a separator, computes an evenly spaced offset and a five-term sum, and passes a pref lookup
 * on to PrefsStore. Several setters take two Paints and split the work between them, so one call
 * prepares two paints. Some methods are identical pairs under different names, and all are static
 * with no shared state.
 */
package a4;

import android.graphics.Paint;
import android.graphics.Typeface;
import app.util.PrefsStore;
import com.nortaza.caizhantong.http.DataBean;
import java.util.ArrayList;

/** Paint setters shared by the trend chart views, plus their small sum, offset and ratio helpers. Also reads a stored pref string and starts an entity list. */
public final class ViewStyler {
    /**
     * Only the color goes to paint; the align and anti-aliasing go to next, which may be the same
     * Paint or a different one.
     */
    public static void applyBorder(Paint paint, int color, Paint next, Paint.Align align, boolean antiAlias) {
        paint.setColor(color);
        next.setTextAlign(align);
        next.setAntiAlias(antiAlias);
    }

    /**
     * The style and stroke width go to paint and the color to next; setStyleStrokeAndColor does
     * the same.
     */
    public static void applyFill(Paint paint, Paint.Style style, float strokeWidth, Paint next, int nextColor) {
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth);
        next.setColor(nextColor);
    }

    public static void applyLabel(Paint paint, Typeface typeface, Paint next, Paint.Align align, boolean antiAlias) {
        paint.setTypeface(typeface);
        next.setTextAlign(align);
        next.setAntiAlias(antiAlias);
    }

    public static void applyOutline(Paint paint, int color, Paint.Style style, Paint next, int nextColor) {
        paint.setColor(color);
        paint.setStyle(style);
        next.setColor(nextColor);
    }

    public static void applyShadow(Paint paint, Paint.Align align, boolean antiAlias, int color, float scaleX) {
        paint.setTextAlign(align);
        paint.setAntiAlias(antiAlias);
        paint.setColor(color);
        paint.setTextScaleX(scaleX);
    }

    public static void applyStroke(Paint paint, Paint.Style style, float strokeWidth, boolean antiAlias) {
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(antiAlias);
    }

    public static void applyText(int color, Paint.Align align, Paint paint, boolean antiAlias) {
        paint.setColor(color);
        paint.setTextAlign(align);
        paint.setAntiAlias(antiAlias);
    }

    /**
     * Returns a new empty list on each call; bean is not read.
     */
    public static ArrayList createEntityList(DataBean bean) {
        return new ArrayList();
    }

    /**
     * E.g. joinRatio(3, 5, "/") is "3/5"; joinWithSeparator gives the same text.
     */
    public static String joinRatio(int first, int second, String separator) {
        return first + separator + second;
    }

    public static String joinWithSeparator(int first, int second, String separator) {
        return first + separator + second;
    }

    public static String readString(String key) {
        return PrefsStore.getString(key);
    }

    /**
     * The division runs first: total 100, parts 4, index 2 and start 10 give 100 / 4 * 2 + 10 =
     * 60. A parts of 0 gives an infinite or NaN result.
     */
    public static float scaledOffset(float total, float parts, float index, float start) {
        return total / parts * index + start;
    }

    public static void setColorStyleAndColor(Paint paint, int color, Paint.Style style, Paint next, int nextColor) {
        paint.setColor(color);
        paint.setStyle(style);
        next.setColor(nextColor);
    }

    public static void setStyleStrokeAndColor(Paint paint, Paint.Style style, float strokeWidth, Paint next, int nextColor) {
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth);
        next.setColor(nextColor);
    }

    public static void styleTextPaint(Paint paint, Paint.Align align, boolean antiAlias, int color, float scaleX) {
        paint.setTextAlign(align);
        paint.setAntiAlias(antiAlias);
        paint.setColor(color);
        paint.setTextScaleX(scaleX);
    }

    public static float sum(float a, float b, float c, float d, float e) {
        return a + b + c + d + e;
    }
}

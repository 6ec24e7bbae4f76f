/*
 * Static helpers that set up android Paint objects for text, fill and stroke drawing, plus float
 * offset arithmetic, hash steps that add a value and then multiply, a JSON string read and string
 * joins. The two-paint methods split their settings: the first Paint gets a color, style, width or
 * typeface, and the second Paint gets the rest. No state is kept between calls, so callers can use
 * the methods in any order.
 */
package styling;

import android.graphics.Paint;
import android.graphics.Typeface;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

/** Paint setters shared by the trend chart views, plus their small sum, offset and ratio helpers. Also hash steps, JSON string reads and text joins. */
public final class ViewStyler {
    /**
     * Sets four separate text properties of one Paint, so their order does not change the result;
     * scaleX 1.0 keeps normal glyph width, and smaller values narrow the text.
     */
    public static void alignAntiAliasColorScale(Paint paint, Paint.Align align, boolean antiAlias, int color, float scaleX) {
        paint.setTextAlign(align);
        paint.setAntiAlias(antiAlias);
        paint.setColor(color);
        paint.setTextScaleX(scaleX);
    }

    /**
     * paint gets only the color, and next gets the alignment and anti-aliasing, so with two
     * different Paint objects neither one gets all three settings.
     */
    public static void applyBorderStyle(Paint paint, int color, Paint next, Paint.Align align, boolean antiAlias) {
        paint.setColor(color);
        next.setTextAlign(align);
        next.setAntiAlias(antiAlias);
    }

    /**
     * paint receives a color and a style, and next receives only nextColor; if both arguments are
     * the same Paint, it ends with nextColor because that is set last.
     */
    public static void applyFillStyle(Paint paint, int color, Paint.Style style, Paint next, int nextColor) {
        paint.setColor(color);
        paint.setStyle(style);
        next.setColor(nextColor);
    }

    /**
     * Sets the same four one-Paint text settings as alignAntiAliasColorScale, in the same order.
     */
    public static void applyHeaderStyle(Paint paint, Paint.Align align, boolean antiAlias, int color, float scaleX) {
        paint.setTextAlign(align);
        paint.setAntiAlias(antiAlias);
        paint.setColor(color);
        paint.setTextScaleX(scaleX);
    }

    /**
     * Sets style, stroke width and anti-aliasing on one Paint; a stroke width of 0 draws hairlines
     * one pixel wide.
     */
    public static void applyOutlineStyle(Paint paint, Paint.Style style, float strokeWidth, boolean antiAlias) {
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(antiAlias);
    }

    /**
     * No color is set here, so paint keeps whatever color it already had; only its typeface
     * changes, and next gets the alignment and anti-aliasing.
     */
    public static void applyRedTextStyle(Paint paint, Typeface typeface, Paint next, Paint.Align align, boolean antiAlias) {
        paint.setTypeface(typeface);
        next.setTextAlign(align);
        next.setAntiAlias(antiAlias);
    }

    /**
     * Runs the same steps as applyOutlineStyle: style, then width, then anti-aliasing, all on the
     * one Paint passed in.
     */
    public static void applyStroke(Paint paint, Paint.Style style, float strokeWidth, boolean antiAlias) {
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(antiAlias);
    }

    /**
     * paint gets a style and a width, and next gets only nextColor; when both are the same Paint,
     * it ends up with all three.
     */
    public static void applyStrokeStyle(Paint paint, Paint.Style style, float strokeWidth, Paint next, int nextColor) {
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth);
        next.setColor(nextColor);
    }

    /**
     * Parameters come in the order color, align, paint, antiAlias, unlike the helpers that take
     * the Paint first, and all three settings land on that one Paint.
     */
    public static void applyTextStyle(int color, Paint.Align align, Paint paint, boolean antiAlias) {
        paint.setColor(color);
        paint.setTextAlign(align);
        paint.setAntiAlias(antiAlias);
    }

    /**
     * Takes the same argument order and applies the same three settings as applyTextStyle.
     */
    public static void colorAlignAntiAlias(int color, Paint.Align align, Paint paint, boolean antiAlias) {
        paint.setColor(color);
        paint.setTextAlign(align);
        paint.setAntiAlias(antiAlias);
    }

    /**
     * Splits settings the same way as applyBorderStyle: color on paint, alignment and
     * anti-aliasing on next.
     */
    public static void colorAndStyleNext(Paint paint, int color, Paint next, Paint.Align align, boolean antiAlias) {
        paint.setColor(color);
        next.setTextAlign(align);
        next.setAntiAlias(antiAlias);
    }

    public static void colorAndStyleText(Paint paint, int color, Paint next, Paint.Align align, boolean antiAlias) {
        paint.setColor(color);
        next.setTextAlign(align);
        next.setAntiAlias(antiAlias);
    }

    public static void colorAndStyleTextPaint(Paint paint, int color, Paint next, Paint.Align align, boolean antiAlias) {
        paint.setColor(color);
        next.setTextAlign(align);
        next.setAntiAlias(antiAlias);
    }

    /**
     * When next is the same object as paint, nextColor replaces color because it is set after it.
     */
    public static void colorStyleThenColor(Paint paint, int color, Paint.Style style, Paint next, int nextColor) {
        paint.setColor(color);
        paint.setStyle(style);
        next.setColor(nextColor);
    }

    /**
     * Divides total into parts equal steps and returns where step index begins: columnOffset(300,
     * 6, 2, 10) = 300 / 6 * 2 + 10 = 110. A parts value of 0 gives an infinite or NaN result
     * rather than an exception, because the division is done in float.
     */
    public static float columnOffset(float total, float parts, float index, float start) {
        return total / parts * index + start;
    }

    public static void fillAndColorNext(Paint paint, int color, Paint.Style style, Paint next, int nextColor) {
        paint.setColor(color);
        paint.setStyle(style);
        next.setColor(nextColor);
    }

    /**
     * paint gets a style and a stroke width, and the only change to next is its color.
     */
    public static void finishAndColorNext(Paint paint, Paint.Style style, float strokeWidth, Paint next, int nextColor) {
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth);
        next.setColor(nextColor);
    }

    /**
     * Joins two ints around the separator, so formatRatio(2, 7, ":") gives "2:7".
     */
    public static String formatRatio(int first, int second, String separator) {
        return first + separator + second;
    }

    /**
     * One step of a running hash that adds value to hash and then multiplies: hash 3, value 7 and
     * multiplier 31 give (3 + 7) * 31 = 310. Overflow wraps around in int arithmetic and raises no
     * error.
     */
    public static int hashInt(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }

    public static void initColoredPaint(Paint paint, int color, Paint.Style style, Paint next, int nextColor) {
        paint.setColor(color);
        paint.setStyle(style);
        next.setColor(nextColor);
    }

    /**
     * Despite taking a style and a width, this method sets no color on paint; only next changes
     * color.
     */
    public static void initFillPaint(Paint paint, Paint.Style style, float strokeWidth, Paint next, int nextColor) {
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth);
        next.setColor(nextColor);
    }

    public static void initNextTextPaint(Paint paint, int color, Paint next, Paint.Align align, boolean antiAlias) {
        paint.setColor(color);
        next.setTextAlign(align);
        next.setAntiAlias(antiAlias);
    }

    /**
     * Applies the four one-Paint text settings; the setters touch separate properties, so swapping
     * their order would give the same Paint.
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
     * Takes color first and the Paint third, as applyTextStyle does.
     */
    public static void initTextPaint(int color, Paint.Align align, Paint paint, boolean antiAlias) {
        paint.setColor(color);
        paint.setTextAlign(align);
        paint.setAntiAlias(antiAlias);
    }

    /**
     * Because total is a float, total / parts divides in float even though parts and index are
     * ints: interpolate(100, 4, 3, 5) = 25 * 3 + 5 = 80.
     */
    public static float interpolate(float total, int parts, int index, float start) {
        return total / parts * index + start;
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, so mixBoolean(0, 31, true) = 1231 *
     * 31 = 38161.
     */
    public static int mixBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /**
     * Uses the same formula and argument order as hashInt: (hash + value) * multiplier.
     */
    public static int mixInt(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }

    /**
     * optString returns a default rather than null for a missing key, so absent keys pass the
     * check. checkNotNullExpressionValue throws, carrying message, only when the value is null.
     */
    public static String optStr(JSONObject object, String key, String message) {
        String value = object.optString(key);
        Intrinsics.checkNotNullExpressionValue(value, message);
        return value;
    }

    /**
     * Uses the same float formula as columnOffset, for example scaledOffset(90, 3, 1, 4) = 30 * 1
     * + 4 = 34.
     */
    public static float scaledOffset(float total, float parts, float index, float start) {
        return total / parts * index + start;
    }

    /**
     * Style and width go to paint and the color to next; the two Paint arguments may be different
     * objects or the same one.
     */
    public static void strokeAndColorNext(Paint paint, Paint.Style style, float strokeWidth, Paint next, int nextColor) {
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth);
        next.setColor(nextColor);
    }

    /**
     * If paint and next are the same object, the color set on it last, nextColor, is the one that
     * remains.
     */
    public static void styleFillAndColor(Paint paint, int color, Paint.Style style, Paint next, int nextColor) {
        paint.setColor(color);
        paint.setStyle(style);
        next.setColor(nextColor);
    }

    public static void styleHeaderText(Paint paint, Paint.Align align, boolean antiAlias, int color, float scaleX) {
        paint.setTextAlign(align);
        paint.setAntiAlias(antiAlias);
        paint.setColor(color);
        paint.setTextScaleX(scaleX);
    }

    public static void styleScaledTextPaint(Paint paint, Paint.Align align, boolean antiAlias, int color, float scaleX) {
        paint.setTextAlign(align);
        paint.setAntiAlias(antiAlias);
        paint.setColor(color);
        paint.setTextScaleX(scaleX);
    }

    /**
     * Sets style, width and anti-aliasing on one Paint, like applyStroke.
     */
    public static void styleStroke(Paint paint, Paint.Style style, float strokeWidth, boolean antiAlias) {
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(antiAlias);
    }

    public static void styleStrokeAndColor(Paint paint, Paint.Style style, float strokeWidth, Paint next, int nextColor) {
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth);
        next.setColor(nextColor);
    }

    public static void styleStrokePaint(Paint paint, Paint.Style style, float strokeWidth, boolean antiAlias) {
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(antiAlias);
    }

    /**
     * All three settings go to the Paint passed third, so argument positions matter when calling.
     */
    public static void styleText(int color, Paint.Align align, Paint paint, boolean antiAlias) {
        paint.setColor(color);
        paint.setTextAlign(align);
        paint.setAntiAlias(antiAlias);
    }

    public static void styleTextPaint(int color, Paint.Align align, Paint paint, boolean antiAlias) {
        paint.setColor(color);
        paint.setTextAlign(align);
        paint.setAntiAlias(antiAlias);
    }

    /**
     * next gets alignment and anti-aliasing while paint gets only the color.
     */
    public static void styleTextPair(Paint paint, int color, Paint next, Paint.Align align, boolean antiAlias) {
        paint.setColor(color);
        next.setTextAlign(align);
        next.setAntiAlias(antiAlias);
    }

    /**
     * Applies the four one-Paint text settings; a scaleX of 0.8 draws glyphs at 80 percent of
     * their normal width.
     */
    public static void styleTextScaled(Paint paint, Paint.Align align, boolean antiAlias, int color, float scaleX) {
        paint.setTextAlign(align);
        paint.setAntiAlias(antiAlias);
        paint.setColor(color);
        paint.setTextScaleX(scaleX);
    }

    public static void styleTwoPaints(Paint paint, int color, Paint next, Paint.Align align, boolean antiAlias) {
        paint.setColor(color);
        next.setTextAlign(align);
        next.setAntiAlias(antiAlias);
    }

    public static void styleWidthAntiAlias(Paint paint, Paint.Style style, float strokeWidth, boolean antiAlias) {
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(antiAlias);
    }

    /**
     * paint gets style then width, and next gets only nextColor.
     */
    public static void styleWidthThenColor(Paint paint, Paint.Style style, float strokeWidth, Paint next, int nextColor) {
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth);
        next.setColor(nextColor);
    }

    /**
     * Adds in float from left to right, so 0.5 + 1 + 1.5 + 2 + 3 gives 8.
     */
    public static float sum(float a, float b, float c, float d, float e) {
        return a + b + c + d + e;
    }

    /**
     * Only the typeface goes to paint; passing a null Typeface clears it back to the default. next
     * gets alignment and anti-aliasing.
     */
    public static void chainTextPaint(Paint paint, Typeface typeface, Paint next, Paint.Align align, boolean antiAlias) {
        paint.setTypeface(typeface);
        next.setTextAlign(align);
        next.setAntiAlias(antiAlias);
    }

    /**
     * String concatenation turns a null argument into the text null, so concat("a", null) gives
     * "anull".
     */
    public static String concat(String first, String second) {
        return first + second;
    }

    public static void finishAndStyleTextPaint(Paint paint, Typeface typeface, Paint next, Paint.Align align, boolean antiAlias) {
        paint.setTypeface(typeface);
        next.setTextAlign(align);
        next.setAntiAlias(antiAlias);
    }

    /**
     * Performs the same step as mixBoolean with the same argument order, using 1231 for true and
     * 1237 for false.
     */
    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static void styleLabelText(Paint paint, Typeface typeface, Paint next, Paint.Align align, boolean antiAlias) {
        paint.setTypeface(typeface);
        next.setTextAlign(align);
        next.setAntiAlias(antiAlias);
    }

    public static void styleLinkedText(Paint paint, Typeface typeface, Paint next, Paint.Align align, boolean antiAlias) {
        paint.setTypeface(typeface);
        next.setTextAlign(align);
        next.setAntiAlias(antiAlias);
    }

    /**
     * Sets the typeface on paint and the alignment and anti-aliasing on next; paint's color and
     * alignment stay as they were.
     */
    public static void styleNextTextPaint(Paint paint, Typeface typeface, Paint next, Paint.Align align, boolean antiAlias) {
        paint.setTypeface(typeface);
        next.setTextAlign(align);
        next.setAntiAlias(antiAlias);
    }

    public static void styleWithShared(Paint paint, Typeface typeface, Paint next, Paint.Align align, boolean antiAlias) {
        paint.setTypeface(typeface);
        next.setTextAlign(align);
        next.setAntiAlias(antiAlias);
    }
}

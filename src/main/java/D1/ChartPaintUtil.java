/*
 * Forwards chart drawing and text-sizing requests to drawing.ChartPaintUtil under several names,
 * and joins strings for the message-centre key. Each forwarding method passes its arguments
 * through unchanged, so methods that share a delegate return the same result for the same input.
 * The class holds no state.
 */
package D1;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

/** Paint and text helpers of the trend chart views, and a joiner for the message-centre key. */
public final class ChartPaintUtil {
    /**
     * drawNumberAndNext and drawNumberColumn both call drawCell with the same arguments, so either
     * can be used, and the int returned is drawCell's.
     */
    public static int drawNumberAndNext(int number, Canvas canvas, float x, float y, Paint paint, int current, int step) {
        return drawing.ChartPaintUtil.drawCell(number, canvas, x, y, paint, current, step);
    }

    public static float computeTextSize(float base, float factor, float max, float min) {
        return drawing.ChartPaintUtil.scaledTextSize(base, factor, max, min);
    }

    public static float baselineOffset(Paint paint, float descent, float divisor, float center) {
        return drawing.ChartPaintUtil.centeredBaseline(paint, descent, divisor, center);
    }

    public static int drawNumberColumn(int number, Canvas canvas, float x, float y, Paint paint, int current, int step) {
        return drawing.ChartPaintUtil.drawCell(number, canvas, x, y, paint, current, step);
    }

    public static float computeBaseline(Paint paint, float descent, float divisor, float center) {
        return drawing.ChartPaintUtil.centeredBaseline(paint, descent, divisor, center);
    }

    /**
     * Plain concatenation, e.g. concat("msg", ":", "42") is "msg:42"; a null part becomes the text
     * "null".
     */
    public static String concat(String first, String separator, String second) {
        return first + separator + second;
    }

    public static float fitTextSize(float base, float factor, float max, float min) {
        return drawing.ChartPaintUtil.scaledTextSize(base, factor, max, min);
    }

    public static float centerBaseline(Paint paint, float descent, float divisor, float center) {
        return drawing.ChartPaintUtil.centeredBaseline(paint, descent, divisor, center);
    }
}

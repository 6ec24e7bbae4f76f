package D1;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

/** Paint and text helpers of the trend chart views, and a joiner for the message-centre key. */
public final class HashUtil {
    public static int drawNumberAndNext(int number, Canvas canvas, float x, float y, Paint paint, int current, int step) {
        canvas.drawText(String.valueOf(number), x, y, paint);
        return current + step;
    }

    public static float computeTextSize(float base, float factor, float max, float min) {
        float size = base * factor;
        if (size > max) {
            size = max;
        }
        return size < min ? min : size;
    }

    public static float baselineOffset(Paint paint, float descent, float divisor, float center) {
        return center + ((paint.descent() - paint.ascent()) / divisor - descent);
    }

    public static int drawNumberColumn(int number, Canvas canvas, float x, float y, Paint paint, int current, int step) {
        canvas.drawText(String.valueOf(number), x, y, paint);
        return current + step;
    }

    public static float computeBaseline(Paint paint, float descent, float divisor, float center) {
        return baselineOffset(paint, descent, divisor, center);
    }

    public static String concat(String first, String separator, String second) {
        return first + separator + second;
    }

    public static float fitTextSize(float base, float factor, float max, float min) {
        return computeTextSize(base, factor, max, min);
    }

    public static float centerBaseline(Paint paint, float descent, float divisor, float center) {
        return baselineOffset(paint, descent, divisor, center);
    }
}

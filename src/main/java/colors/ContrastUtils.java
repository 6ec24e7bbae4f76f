package colors;

import android.graphics.Color;

/** WCAG contrast and alpha blending of the title-bar colours. */
public final class ContrastUtils {
    /** Contrast ratio (1 to 21) of two opaque colours, from their relative luminance. */
    public static double contrastRatio(int foreground, int background) {
        double first = luminance(foreground) + 0.05d;
        double second = luminance(background) + 0.05d;
        return Math.max(first, second) / Math.min(first, second);
    }

    /** The colour with its alpha replaced (0 to 255). */
    public static int withAlpha(int color, int alpha) {
        return (color & 0x00FFFFFF) | ((alpha & 0xFF) << 24);
    }

    /** The foreground laid over an opaque background: the opaque colour that shows. */
    public static int blendOver(int foreground, int background) {
        float alpha = Color.alpha(foreground) / 255f;
        int red = Math.round(Color.red(foreground) * alpha + Color.red(background) * (1 - alpha));
        int green = Math.round(Color.green(foreground) * alpha + Color.green(background) * (1 - alpha));
        int blue = Math.round(Color.blue(foreground) * alpha + Color.blue(background) * (1 - alpha));
        return Color.rgb(red, green, blue);
    }

    private static double luminance(int color) {
        return 0.2126d * channel(Color.red(color)) + 0.7152d * channel(Color.green(color)) + 0.0722d * channel(Color.blue(color));
    }

    private static double channel(int value) {
        double c = value / 255d;
        return c <= 0.03928d ? c / 12.92d : Math.pow((c + 0.055d) / 1.055d, 2.4d);
    }
}

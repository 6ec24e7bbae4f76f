/*
 * Small helpers: string joins, single hash-combining steps, PrefsStore string reads, and TextView
 * color and size styling.
 */
package app.style;

import android.graphics.Color;
import android.widget.TextView;
import app.util.PrefsStore;

/** Hash steps, stored pref strings, text joins and TextView styling. */
public final class ViewStyler {
    public static String concat(String first, String second) {
        return first + second;
    }

    public static int hashInt(int value, int hash, int multiplier) {
        // Each hash step computes (hash + value) * multiplier with int wraparound; hashInt(3, 1,
        // 31) gives (1 + 3) * 31 = 124.
        return (hash + value) * multiplier;
    }

    public static int hashStep(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }

    public static String join(String first, String second) {
        return first + second;
    }

    public static int mixBoolean(int hash, int multiplier, boolean value) {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so mixBoolean(0, 31, true) is
        // 1231 * 31 = 38161.
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int mixInt(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }

    public static String readPref(String key) {
        return PrefsStore.getString(key);
    }

    public static String readString(String key) {
        return PrefsStore.getString(key);
    }

    public static void styleText(String color, TextView textView, float size) {
        // Color.parseColor throws IllegalArgumentException on text it cannot parse, leaving the
        // size unset.
        textView.setTextColor(Color.parseColor(color));
        textView.setTextSize(size);
    }

    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static String prefixCount(int value, String prefix) {
        return prefix + value;
    }
}

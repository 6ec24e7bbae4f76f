/*
 * Stateless static helpers: a hash step, two string joins, a preference read through PrefsStore,
 * and TextView colour and size.
 */
package app.ui;

import android.graphics.Color;
import android.widget.TextView;
import app.util.PrefsStore;

/** Hash step, ratio and tag text, stored pref strings and TextView styling. */
public final class ViewStyler {
    public static int combineBoolean(int hash, int multiplier, boolean value) {
        // Boolean.hashCode is 1231 for true and 1237 for false. For example, (0 + 1231) * 31 =
        // 38161, and overflow wraps.
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static String formatRatio(int first, int second, String separator) {
        // formatRatio(3, 5, ":") gives "3:5".
        return first + separator + second;
    }

    public static String numberedTag(int value, String prefix) {
        return prefix + value;
    }

    public static String readString(String key) {
        return PrefsStore.getString(key);
    }

    public static void styleText(String color, TextView textView, float size) {
        // parseColor throws IllegalArgumentException on a string it cannot parse, before the size
        // is set.
        textView.setTextColor(Color.parseColor(color));
        textView.setTextSize(size);
    }
}

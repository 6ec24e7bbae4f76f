/*
 * Joins strings, reads stored pref strings and styles TextViews.
 */
package common;

import android.graphics.Color;
import android.widget.TextView;
import app.util.PrefsStore;

/** Text joins, stored pref strings and TextView styling. */
public final class ViewStyler {
    public static String concat(String first, String second) {
        return first + second;
    }

    public static String getString(String key) {
        return PrefsStore.getString(key);
    }

    public static void setTextStyle(String color, TextView textView, float size) {
        // Color.parseColor accepts forms like "#RRGGBB" and throws IllegalArgumentException on
        // anything it cannot parse, before the size is set.
        textView.setTextColor(Color.parseColor(color));
        textView.setTextSize(size);
    }
}

/*
 * Static helpers for the detail screen: one joins a prefix and an int into text, one starts a
 * StringBuilder from a given string, and one reads a JSON string field.
 */
package app.helper;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

/** JSON string reads and text builders for the community detail screen. */
public final class ViewStyler {
    public static String formatCount(int value, String prefix) {
        return prefix + value;
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String optString(JSONObject object, String key, String message) {
        String value = object.optString(key);
        // The message is what the Kotlin intrinsic reports if the value read for the key were
        // null.
        Intrinsics.checkNotNullExpressionValue(value, message);
        return value;
    }
}

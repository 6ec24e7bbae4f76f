package app.support;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

/** Hash step and checked JSON string reads for the store models. */
public final class ViewStyler {
    public static int mix(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static String optStringChecked(JSONObject object, String key, String message) {
        String value = object.optString(key);
        Intrinsics.checkNotNullExpressionValue(value, message);
        return value;
    }
}

package common;

import app.util.PrefsStore;

/** Small helpers of generated hashCode methods and of stored account values. */
public final class Helpers {
    private Helpers() {
    }

    /** One step of a data-class hash: adds the boolean's hash, then multiplies. */
    public static int hashWithBoolean(int acc, int multiplier, boolean value) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }

    /** One step of a data-class hash: adds the int, then multiplies. */
    public static int hashWithInt(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }

    /** The string stored under key in the app's prefs, "" when absent. */
    public static String getStoredString(String key) {
        String value = PrefsStore.getString(key);
        return value == null ? "" : value;
    }
}

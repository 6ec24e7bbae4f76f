package app.common;

/** Reads of the app's stored preferences. */
public final class AppUtils {
    /** The stored text under key, as ViewStyler.readString gives it. */
    public static String getPref(String key) {
        return ViewStyler.readString(key);
    }

    /** One step of a data class hash: (hash + value) * multiplier. */
    public static int hashInt(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }
}

package app.strings;



/** Prefixed number keys. */
public final class ViewStyler {
    public static String join(int value, String prefix) {
        return prefix + value;
    }
}

package app.format;



/** Signed number text. */
public final class ViewStyler {
    public static String prefix(int value, String prefix) {
        return prefix + value;
    }
}

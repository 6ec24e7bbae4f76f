package app.strings;

/**
 * toString helper of the data classes: the builder with the last value and the closing text
 * appended (app.text.HashUtils.buildString).
 */
public final class HashUtils {
    private HashUtils() {
    }

    public static String buildString(StringBuilder builder, Object value, String end) {
        return app.text.HashUtils.buildString(builder, value, end);
    }
}

package app.strings;

/**
 * toString helper of the data classes: the builder with the last value and the closing text
 * appended (app.text.ToStringHelper.buildString).
 */
public final class ToStringHelper {
    private ToStringHelper() {
    }

    public static String buildString(StringBuilder builder, Object value, String end) {
        return app.text.ToStringHelper.buildString(builder, value, end);
    }
}

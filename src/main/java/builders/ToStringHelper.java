package builders;

/** Ends the toString text of a value class. */
public abstract class ToStringHelper {
    public static String finish(StringBuilder builder, String value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String buildString(StringBuilder builder, String value, String end) {
        return finish(builder, value, end);
    }
}

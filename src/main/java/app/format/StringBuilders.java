package app.format;

/**
 * toString helper of the data classes: the builder with a last int value and the closing text
 * appended.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static String finish(StringBuilder builder, int value, String end) {
        return builder.append(value).append(end).toString();
    }
}

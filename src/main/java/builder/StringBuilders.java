package builder;

/** Starts a StringBuilder with two parts. */
public final class StringBuilders {
    public static StringBuilder builderOf(String first, String second) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        return builder;
    }
}

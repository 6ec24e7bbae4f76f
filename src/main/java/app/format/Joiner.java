package app.format;

/** Joins two values with a separator between them. */
public final class Joiner {
    private Joiner() {
    }

    public static String join(Object first, String separator, Object second) {
        return first + separator + second;
    }
}

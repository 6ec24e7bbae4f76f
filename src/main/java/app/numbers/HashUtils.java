package app.numbers;

/** One hashCode step of the value classes for a long field. */
public final class HashUtils {
    /** (hash + Long.hashCode(value)) * multiplier. */
    public static int mixLong(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}

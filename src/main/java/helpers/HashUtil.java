package helpers;

/** Small text and hash helpers of the generated value classes. */
public abstract class HashUtil {
    /** One step of a value class hash: (hash + value.hashCode()) * factor. */
    public static int mixHash(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }

    public static String concat(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}

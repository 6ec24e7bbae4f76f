package app.hash;

import java.util.List;

/** Hash and string helpers of the app's value classes: hashCode steps and small joins. */
public final class HashUtil {
    /** One hashCode step: (acc + value.hashCode()) * multiplier. */
    public static int mixString(int acc, int multiplier, String value) {
        return (acc + value.hashCode()) * multiplier;
    }

    public static int hashString(int acc, int multiplier, String value) {
        return mixString(acc, multiplier, value);
    }

    /** One hashCode step for a list: (acc + list.hashCode()) * multiplier. */
    public static int mixList(List list, int acc, int multiplier) {
        return (acc + list.hashCode()) * multiplier;
    }

    public static int hashList(List list, int acc, int multiplier) {
        return mixList(list, acc, multiplier);
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** prefix + value + suffix. */
    public static String concatAround(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}

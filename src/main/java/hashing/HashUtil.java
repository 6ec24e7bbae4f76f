package hashing;

import java.util.List;

/** hashCode steps of the trend and theme value classes: (acc + value.hashCode()) * multiplier. */
public final class HashUtil {
    public static int combine(int acc, int multiplier, String value) {
        return (acc + value.hashCode()) * multiplier;
    }

    public static int mixString(int acc, int multiplier, String value) {
        return combine(acc, multiplier, value);
    }

    public static int mixList(List list, int acc, int multiplier) {
        return (acc + list.hashCode()) * multiplier;
    }
}

package app.util;

import java.util.List;

/** Steps of the value classes' hashCode (fold one field in, times the multiplier) and small string joins. */
public final class HashUtil {
    /** (acc + hash of value) * multiplier; a null value hashes to 0. */
    public static int addHash(int acc, int multiplier, String value) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int addStringHash(int acc, int multiplier, String value) {
        return addHash(acc, multiplier, value);
    }

    public static int combine(int acc, int multiplier, String value) {
        return addHash(acc, multiplier, value);
    }

    public static int addListHash(List list, int acc, int multiplier) {
        return (acc + (list == null ? 0 : list.hashCode())) * multiplier;
    }

    /** The sign ("+" or "") in front of the number text. */
    public static String joinSigned(String sign, String number) {
        return sign + number;
    }
}

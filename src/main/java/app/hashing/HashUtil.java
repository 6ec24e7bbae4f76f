package app.hashing;

import java.util.List;

/** Steps of the value classes' hashCode: fold one field into the running hash, times the multiplier. */
public final class HashUtil {
    /** (acc + hash of value) * multiplier; a null value hashes to 0. */
    public static int hashString(int acc, int multiplier, String value) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int combine(int acc, int multiplier, String value) {
        return hashString(acc, multiplier, value);
    }

    /** (acc + hash of list) * multiplier; a null list hashes to 0. */
    public static int hashList(List list, int acc, int multiplier) {
        return (acc + (list == null ? 0 : list.hashCode())) * multiplier;
    }

    public static int combineList(List list, int acc, int multiplier) {
        return hashList(list, acc, multiplier);
    }
}

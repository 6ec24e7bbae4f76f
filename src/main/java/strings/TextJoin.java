/*
 * Joins strings with + concatenation, so a null argument appears as the text "null" and an int
 * value is written in decimal.
 */
package strings;

/** Small string joins. */
public final class TextJoin {
    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    /** prefix + value + suffix. */
    public static String surround(int value, String prefix, String suffix) {
        // For example, value 5 with prefix "(" and suffix ")" gives "(5)".
        return prefix + value + suffix;
    }
}

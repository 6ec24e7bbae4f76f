/*
 * Returns the prefix followed by the decimal value: join(7, "k") gives "k7".
 */
package app.strings;



/** Prefixed number keys. */
public final class NumberText {
    public static String join(int value, String prefix) {
        return prefix + value;
    }
}

/*
 * Puts prefix before the decimal text of value: 5 with + gives +5.
 */
package app.format;



/** Signed number text. */
public final class NumberText {
    public static String prefix(int value, String prefix) {
        return prefix + value;
    }
}

/*
 * Concatenates two strings; a null part appears as the text null.
 */
package viewutil;



/** Text joins. */
public final class ViewStyler {
    public static String format(String first, String second) {
        return first + second;
    }
}

/*
 * Appends an int to a prefix, so "id" and 3 give "id3".
 */
package app.views;



/** Numbered ids. */
public final class ViewStyler {
    public static String appendNumber(int value, String prefix) {
        return prefix + value;
    }
}

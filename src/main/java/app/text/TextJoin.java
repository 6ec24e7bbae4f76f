/*
 * Concatenates both strings; a null argument appears as the text "null".
 */
package app.text;

/** Joins two texts. */
public abstract class TextJoin {
    public static String join(String first, String second) {
        return first + second;
    }
}

package textutil;

/** Appends a separator and a value to a builder and returns the text. */
public final class TextJoin {
    public static String joinWithSeparator(StringBuilder sb, String separator, String value) {
        return sb.append(separator).append(value).toString();
    }
}

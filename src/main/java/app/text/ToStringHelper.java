package app.text;

/** Ends a toString builder: appends the last value and the closing text. */
public final class ToStringHelper {
    public static String finishString(StringBuilder sb, Object value, String tail) {
        return sb.append(value).append(tail).toString();
    }

    public static String buildString(StringBuilder sb, Object value, String tail) {
        return finishString(sb, value, tail);
    }

    public static String appendAndBuild(StringBuilder sb, Object value, Object tail) {
        return sb.append(value).append(tail).toString();
    }
}

package app.hash;

/** String joining helpers. */
public final class PathJoin {

    /** Appends base and path with exactly one slash between them. */
    public static String joinPath(StringBuilder builder, String base, String path) {
        String left = base == null ? "" : base;
        String right = path == null ? "" : path;
        if (left.endsWith("/") && right.startsWith("/")) {
            right = right.substring(1);
        } else if (!left.isEmpty() && !left.endsWith("/") && !right.startsWith("/")) {
            left = left + "/";
        }
        return builder.append(left).append(right).toString();
    }
}

package app.base;

import java.net.URI;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/** Puts media paths onto an API base. */
public final class UrlUtils {
    /** The schemes of absolute URLs that buildUrl may move onto the base. */
    public static final Set items = new LinkedHashSet(Arrays.asList("http", "https"));

    /**
     * A relative path is joined to base; an absolute http(s) URL whose path starts with one of
     * prefixes is moved onto base's origin, keeping path, query and fragment. Anything else is
     * returned trimmed.
     */
    public static String buildUrl(String base, String url, List prefixes) {
        String trimmed = url == null ? "" : url.trim();
        if (trimmed.isEmpty()) {
            return trimmed;
        }
        String root = base;
        while (root.endsWith("/")) {
            root = root.substring(0, root.length() - 1);
        }
        URI uri;
        try {
            uri = new URI(trimmed);
        } catch (Exception e) {
            return trimmed;
        }
        if (!uri.isAbsolute()) {
            if (uri.getRawAuthority() != null) {
                return trimmed;
            }
            return trimmed.startsWith("/") ? root + trimmed : root + "/" + trimmed;
        }
        String scheme = uri.getScheme().toLowerCase(Locale.ROOT);
        String path = uri.getRawPath();
        if (!items.contains(scheme) || path == null) {
            return trimmed;
        }
        for (Object prefix : prefixes) {
            if (path.startsWith((String) prefix)) {
                StringBuilder sb = new StringBuilder(root).append(path);
                if (uri.getRawQuery() != null) {
                    sb.append('?').append(uri.getRawQuery());
                }
                if (uri.getRawFragment() != null) {
                    sb.append('#').append(uri.getRawFragment());
                }
                return sb.toString();
            }
        }
        return trimmed;
    }
}

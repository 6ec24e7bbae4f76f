/*
 * All checks work on path(), which drops the query and any leading or trailing slashes. For
 * example "/api/lottery/latest?x=1" becomes "api/lottery/latest". Its last segment "latest" is a
 * read segment, so the request is cacheable. Its "api/lottery/" prefix makes it shared, not
 * private. buildCacheKey hashes the method, the path, the token and the sorted parameters into one
 * hex key.
 */
package app.cache;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/** Which requests the response cache keeps (read endpoints; public data shared, account data private) and their keys. */
public final class CacheKeys {
    /**
     * Parameters with these names are left out of the key, so requests that differ only in them
     * share one entry.
     */
    public static final Set keys = new LinkedHashSet(Arrays.asList("current", "sign", "random_id"));
    private static final List READ_SEGMENTS = Arrays.asList("get", "list", "latest", "detail", "history", "leagues",
        "matches", "snapshot", "rules", "resolve", "profile", "mine", "my");
    private static final List PUBLIC_PREFIXES = Arrays.asList("api/trend/", "api/lottery/", "api/football/",
        "api/sports-lottery/", "api/community/safety/", "api/store/resolve", "api/store/post/list");
    /**
     * 24 hours in milliseconds (24 × 60 × 60 × 1000).
     */
    private static final long MAX_AGE = 86400000L;

    private static String path(String url) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return path;
    }

    public static boolean isCacheable(String method, String url) {
        if (!"GET".equals(method) && !"POST".equals(method)) {
            return false;
        }
        String path = path(url);
        return path.startsWith("api/") && READ_SEGMENTS.contains(path.substring(path.lastIndexOf('/') + 1));
    }

    public static boolean isShared(String url) {
        String path = path(url);
        for (Object prefix : PUBLIC_PREFIXES) {
            if (path.startsWith((String) prefix)) {
                // This check uses GET whatever the real method is, so a shared URL still needs a
                // read segment as its last part.
                return isCacheable("GET", url);
            }
        }
        return false;
    }

    public static boolean isPrivate(String url) {
        return isCacheable("GET", url) && !isShared(url);
    }

    public static long maxAge(String url) {
        return isCacheable("GET", url) ? MAX_AGE : 0L;
    }

    public static String buildCacheKey(String method, String url, String token, Map params) {
        // The token is part of the key, so each account gets its own entries. A null token counts
        // as empty.
        StringBuilder text = new StringBuilder(method).append(' ').append(path(url)).append(' ').append(token == null ? "" : token);
        // The TreeMap sorts parameters by key, so their order in the request does not change the
        // hash.
        for (Object item : new TreeMap(params).entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            if (!keys.contains(entry.getKey())) {
                text.append('&').append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte becomes two lowercase hex digits, giving a 64-character key.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // SHA-256 is one of the algorithms every Java platform must provide.
            throw new IllegalStateException(e);
        }
    }
}

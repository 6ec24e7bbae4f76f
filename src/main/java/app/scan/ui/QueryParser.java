/*
 * Turns a URL-style query string into a map of decoded, trimmed key/value strings. It also holds
 * two regular expressions: one for a 64-character lowercase hex token and one for a short
 * lowercase store slug.
 */
package app.scan.ui;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class QueryParser {
    /**
     * Matches exactly 64 characters, each 0-9 or a-f; uppercase hex is rejected.
     */
    public static final Regex TOKEN_PATTERN = new Regex("^[a-f0-9]{64}$");
    /**
     * Matches 1 to 24 characters of lowercase letters, digits and hyphens that neither start nor
     * end with a hyphen; for example "ab-1" passes and "-ab" fails.
     */
    public static final Regex STORE_SLUG_PATTERN = new Regex("^[a-z0-9](?:[a-z0-9-]{0,22}[a-z0-9])?$");

    public static Map parseQuery(String query) throws UnsupportedEncodingException {
        // A null-free blank or empty query yields an empty map without splitting.
        if (StringsKt.isBlank(query)) {
            return MapsKt.emptyMap();
        }
        Iterable parts = StringsKt.split(query, new char[]{'&'}, false, 0);
        ArrayList arrayList = new ArrayList();
        for (String str : (Iterable<String>) parts) {
            Pair pair = null;
            int i0 = StringsKt.indexOf(str, '=', 0, false);
            // Only the first '=' splits a part, so values may contain '='. Parts with no '='
            // (index -1) or an empty key (index 0) are dropped. For example "a=1&b&=x&c=%20y"
            // gives {a=1, c=y}.
            if (i0 > 0) {
                String substring = str.substring(0, i0);
                Charset charset = StandardCharsets.UTF_8;
                String decode = URLDecoder.decode(substring, charset.name());
                String obj = StringsKt.trim(decode).toString();
                String substring2 = str.substring(i0 + 1);
                String decode2 = URLDecoder.decode(substring2, charset.name());
                pair = new Pair(obj, StringsKt.trim(decode2).toString());
            }
            if (pair != null) {
                arrayList.add(pair);
            }
        }
        // Pairs are added in query order, so a repeated key keeps its last value.
        return MapsKt.toMap(arrayList);
    }
}

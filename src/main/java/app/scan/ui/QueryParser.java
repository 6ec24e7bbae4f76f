package app.scan.ui;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;

import s5.f_2;

/**
 * Splits a query string on '&' into key/value pairs. Tokens must be exactly 64 lowercase hex
 * characters. Slugs are 1 to 24 lowercase letters, digits or hyphens, and cannot start or end with
 * a hyphen.
 */
public abstract class QueryParser {
    public static final Q5.h TOKEN_PATTERN = new Q5.h("^[a-f0-9]{64}$");
    public static final Q5.h STORE_SLUG_PATTERN = new Q5.h("^[a-z0-9](?:[a-z0-9-]{0,22}[a-z0-9])?$");

    public static Map parseQuery(String query) throws UnsupportedEncodingException {
        if (Q5.i.l0(query)) {
            return t5.r_2.a;
        }
        Iterable parts = Q5.i.v0(query, new char[]{'&'});
        ArrayList arrayList = new ArrayList();
        for (String str : (Iterable<String>) parts) {
            f_2 pair = null;
            int i0 = Q5.i.i0(str, '=', 0, 6);
            // Parts with no '=' or with '=' first (an empty key) are dropped. The value is
            // everything after the first '=', so "a=b=c" gives value "b=c".
            if (i0 > 0) {
                String substring = str.substring(0, i0);
                Charset charset = StandardCharsets.UTF_8;
                // URLDecoder turns '+' into a space and throws on malformed percent escapes.
                String decode = URLDecoder.decode(substring, charset.name());
                String obj = Q5.i.E0(decode).toString();
                String substring2 = str.substring(i0 + 1);
                String decode2 = URLDecoder.decode(substring2, charset.name());
                pair = new f_2(obj, Q5.i.E0(decode2).toString());
            }
            if (pair != null) {
                arrayList.add(pair);
            }
        }
        return t5.u_2.V(arrayList);
    }
}

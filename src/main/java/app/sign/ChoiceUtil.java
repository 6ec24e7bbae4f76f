/*
 * Signs a parameter map: keys are sorted, pairs are joined as key=value with ampersands, and the
 * UTF-8 text is hashed with SHA-256 and written as lowercase hex.
 */
package app.sign;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/** Request signature: SHA-256, as 64 lowercase hex characters, of "k1=v1&k2=v2..." over every parameter in key order. */
public final class ChoiceUtil {

    public static String getSign(Map params) {
        // Natural ordering needs mutually comparable keys; for example {b=2, a=1} yields the text
        // a=1&b=2.
        TreeMap sorted = new TreeMap(params);
        StringBuilder text = new StringBuilder();
        for (Object item : sorted.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            if (text.length() > 0) {
                text.append('&');
            }
            Object value = entry.getValue();
            // A null value adds an empty string, giving b= in the text.
            text.append(entry.getKey()).append('=').append(value == null ? "" : value.toString());
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte prints unsigned with two digits, so -1 becomes ff.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

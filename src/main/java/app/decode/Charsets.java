/*
 * Resolves charsets once, when the class loads. It looks up the platform default, Shift_JIS (by
 * the name SJIS) and GB2312, and leaves any name the runtime does not support as null.
 * DEFAULT_IS_CJK is true only when the default equals Shift_JIS or EUC_JP; GB2312 plays no part in
 * it.
 */
package app.decode;

import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

public abstract class Charsets {

    public static final Charset DEFAULT_CHARSET;
    public static final Charset GB2312;
    public static final boolean DEFAULT_IS_CJK;
    public static final Charset SHIFT_JIS;

    static {
        DEFAULT_CHARSET = Charset.defaultCharset();
        SHIFT_JIS = safeForName("SJIS");
        GB2312 = safeForName("GB2312");

        // EUC_JP feeds only the flag, so it stays local and stays null when the runtime lacks it.
        Charset EUC_JP = null;
        try {
            EUC_JP = Charset.forName("EUC_JP");
        } catch (UnsupportedCharsetException unsupportedCharsetException) {
            // charset not available on this platform
        }
        boolean isJapaneseDefault = SHIFT_JIS != null && SHIFT_JIS.equals(DEFAULT_CHARSET) || EUC_JP != null && EUC_JP.equals(DEFAULT_CHARSET);
        DEFAULT_IS_CJK = isJapaneseDefault;
    }

    /**
     * Wraps Charset.forName so that an UnsupportedCharsetException becomes null.
     */
    private static Charset safeForName(String name) {
        try {
            return Charset.forName(name);
        } catch (UnsupportedCharsetException unsupportedCharsetException) {
            return null;
        }
    }
}

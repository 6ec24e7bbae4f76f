/*
 * Wraps the app's package-named private SharedPreferences with typed getters and setters, and
 * treats the "TOKEN" key specially. Reads of TOKEN go through loadEncryptedToken, which decrypts
 * an "enc:v1:" value with AES-GCM, passes a plain value to AppHelper.saveToken, and deletes a
 * value it cannot decrypt. Writes of a String TOKEN go to AppHelper.saveToken; other keys are
 * stored as given.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import app.ui.layout.AppHelper;
import com.nortaza.caizhantong.base.BaseApplication;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public abstract class PrefsStore {
    /**
     * Opened when the class loads, so BaseApplication.mContext must already be set before any
     * method here is first called.
     */
    public static final SharedPreferences prefs;

    static {
        Context ctx = BaseApplication.mContext;
        SharedPreferences sp = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);

        prefs = sp;
    }

    public static boolean getBoolean(String key) {
        return getFlag(key);
    }

    public static String getString(String key) {
        return getString2(key);
    }

    public static String get(String key) {
        return getString2(key);
    }

    /**
     * The value comes first and the key second, in the same order as putValue.
     */
    public static void putString(String value, String key) {
        putValue(value, key);
    }

    public static void putBoolean(boolean value, String key) {
        putValue(value, key);
    }

    public static void putInt(int value, String key) {
        putValue(value, key);
    }

    /**
     * A null key reads as false, the same as a missing one.
     */
    public static boolean getFlag(String key) {
        if (key == null) {
            return false;
        }

        boolean val = prefs.getBoolean(key, false);
        return val;
    }

    public static String getString2(String key) {
        String s;
        s = "";

        if (key == null) {
            return s;
        }

        // The TOKEN entry is read as a raw string from the same preferences file and is only
        // returned after passing through loadEncryptedToken.
        if ("TOKEN".equals(key)) {
            Context ctx = BaseApplication.mContext;
            String name = ctx.getPackageName();
            SharedPreferences sp = ctx.getSharedPreferences(name, Context.MODE_PRIVATE);
            String raw = sp.getString("TOKEN", "");
            return loadEncryptedToken(raw);
        }

        String value = prefs.getString(key, "");
        if (!value.isEmpty()) {
            return value;
        }

        return s;
    }

    private static String loadEncryptedToken(String raw) {
        String s;
        s = "";

        if (raw == null || raw.isEmpty()) {
            return s;
        }

        // An encrypted value has the form enc:v1:<Base64 IV>:<Base64 ciphertext>. substring(7)
        // drops the seven-character prefix, so "enc:v1:AAA:BBB" leaves "AAA:BBB".
        boolean startsEnc = raw.startsWith("enc:v1:");
        if (!startsEnc) {
            // Plain legacy token: store it encrypted and return it as is
            AppHelper.saveToken(raw);
            return raw;
        }

        String decoded = null;
        String payload = raw.substring(7);

        try {
            // A limit of 2 splits only at the first colon. A payload with no colon gives one part,
            // leaves decoded null, and is handled like one that failed to decrypt.
            String[] parts = payload.split(":", 2);
            if (parts.length == 2) {
                byte[] iv = Base64.decode(parts[0], Base64.NO_WRAP);
                byte[] ciphertext = Base64.decode(parts[1], Base64.NO_WRAP);
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                SecretKey key = AppHelper.getOrCreateTokenKey();
                // 128 is the GCM tag length in bits, and mode 2 is Cipher.DECRYPT_MODE. A
                // different key or altered data makes doFinal throw.
                GCMParameterSpec spec = new GCMParameterSpec(128, iv);
                cipher.init(2, key, spec);
                byte[] plainBytes = cipher.doFinal(ciphertext);
                Charset utf8 = StandardCharsets.UTF_8;
                String plain = new String(plainBytes, utf8);
                decoded = plain;
            }
        } catch (Exception e) {
            // An undecryptable token is dropped below
        }

        // Bad Base64, a missing colon or failed authentication all leave decoded null, so the
        // stored token is removed and "" is returned.
        if (decoded == null) {
            Context ctx = BaseApplication.mContext;
            ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE).edit().remove("TOKEN").apply();
        } else {
            s = decoded;
        }

        return s;
    }

    /**
     * Despite the names, the first parameter is the value and the second the preference key. A
     * null value, or a null or empty key, stores nothing.
     */
    public static void putValue(Object key, String value) {
        if (value == null || value.isEmpty() || key == null) {
            return;
        }

        // Only a String token is handed to AppHelper.saveToken; a TOKEN value of another type
        // falls through and is stored plainly by its type.
        if ("TOKEN".equals(value)) {
            boolean first = key instanceof String;
            if (first) {
                AppHelper.saveToken((String) key);
                return;
            }
        }

        // Types are tested in the order Integer, String, Float, Long, Boolean; anything else, such
        // as a Double, throws IllegalArgumentException.
        boolean isInt = key instanceof Integer;
        if (isInt) {
            int intVal = ((Integer) key).intValue();
            prefs.edit().putInt(value, intVal).apply();
            return;
        }

        boolean isStr = key instanceof String;
        if (isStr) {
            String strVal = (String) key;
            prefs.edit().putString(value, strVal).apply();
            return;
        }

        boolean isFloat = key instanceof Float;
        if (isFloat) {
            float floatVal = ((Float) key).floatValue();
            prefs.edit().putFloat(value, floatVal).apply();
            return;
        }

        boolean isLong = key instanceof Long;
        if (isLong) {
            long longVal = ((Long) key).longValue();
            prefs.edit().putLong(value, longVal).apply();
            return;
        }

        boolean isBool = key instanceof Boolean;
        if (isBool) {
            boolean boolVal = ((Boolean) key).booleanValue();
            prefs.edit().putBoolean(value, boolVal).apply();
            return;
        }

        throw new IllegalArgumentException("兄dei！你的类型搞错了！");
    }
}

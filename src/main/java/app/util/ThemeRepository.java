/*
 * Stores one theme profile snapshot in SharedPreferences, tagged with the account it belongs to,
 * and turns its current theme into a ThemeConfig. Reads return nothing unless a user is logged in
 * and the stored account equals the current one, so after an account switch loadTheme gives
 * DEFAULT_THEME. Colours are checked as #RRGGBB and uppercased, and each bad field falls back to
 * its matching default.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;


import account.AccountUtils;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import org.json.JSONObject;

/**
 * 主题本地快照仓库。
 *
 * 快照按账号隔离保存。
 */
public abstract class ThemeRepository {
    private static final String THEME_PREFERENCES = "czt_growth_theme";
    /**
     * Each colour here equals the fallback parseTheme uses for the same field.
     */
    public static final ThemeConfig DEFAULT_THEME = new ThemeConfig(
            "default",
            "#F8FAFC",
            "#FFFFFF",
            "#2563EB",
            "#1D4ED8",
            "#93C5FD",
            "#0F172A",
            "#64748B",
            "#DBEAFE",
            "#1D4ED8"
    );

    public static final Regex HEX_COLOR_REGEX = new Regex("^#[0-9A-Fa-f]{6}$");

    public static void saveProfile(Context context, JSONObject profile) {
        String account = PrefsStore.getString("ACCOUNT");
        if (StringsKt.isBlank(account)) return;
        JSONObject current = readCachedProfile(context);
        // With no readable snapshot the revision is -1, which any incoming revision of 0 or more
        // passes; a missing incoming revision counts as 0.
        long currentRevision = current == null ? -1L : current.optLong("revision", -1L);
        // Older revisions are dropped and equal ones overwrite: stored 5 rejects 4 but accepts 5
        // or 6.
        if (currentRevision > profile.optLong("revision", 0L)) return;
        String previousTheme = current == null ? null : current.optString("selectedThemeCode");
        if (previousTheme == null) previousTheme = "";
        String nextTheme = profile.optString("selectedThemeCode");
        // The whole snapshot is replaced, so only one account's profile is kept; apply() writes in
        // the background.
        context.getApplicationContext().getSharedPreferences(THEME_PREFERENCES, Context.MODE_PRIVATE)
                .edit()
                .putString("account", account)
                .putString("profile", profile.toString())
                .putLong("synced_at", System.currentTimeMillis())
                .apply();
        if (!StringsKt.isBlank(previousTheme) && !StringsKt.isBlank(nextTheme)
                && !previousTheme.equals(nextTheme)) {
        }
    }

    public static JSONObject readCachedProfile(Context context) {
        if (!AccountUtils.checkLoginState()) return null;
        SharedPreferences preferences = context.getApplicationContext()
                .getSharedPreferences(THEME_PREFERENCES, Context.MODE_PRIVATE);
        String account = preferences.getString("account", "");
        // A snapshot saved under another account is treated as absent.
        if (!Intrinsics.areEqual(account, PrefsStore.getString("ACCOUNT"))) return null;
        try {
            String text = preferences.getString("profile", "");
            // An empty or malformed stored profile throws in the JSONObject constructor and is
            // reported as null.
            return new JSONObject(text == null ? "" : text);
        } catch (Throwable e) {
            return null;
        }
    }

    public static ThemeConfig loadTheme(Context context) {
        JSONObject profile = readCachedProfile(context);
        JSONObject themePayload = profile == null ? null : profile.optJSONObject("currentTheme");
        return themePayload == null ? DEFAULT_THEME : parseTheme(themePayload);
    }

    public static ThemeConfig parseTheme(JSONObject payload) {
        return new ThemeConfig(
                payload.optString("themeCode", payload.optString("levelCode", "default")),
                normalizeHexColor(payload.optString("pageBackground"), "#F8FAFC"),
                normalizeHexColor(payload.optString("surfaceColor"), "#FFFFFF"),
                normalizeHexColor(payload.optString("primaryColor"), "#2563EB"),
                normalizeHexColor(payload.optString("secondaryColor"), "#1D4ED8"),
                normalizeHexColor(payload.optString("accentColor"), "#93C5FD"),
                normalizeHexColor(payload.optString("textColor"), "#0F172A"),
                normalizeHexColor(payload.optString("mutedColor"), "#64748B"),
                normalizeHexColor(payload.optString("badgeBackground"), "#DBEAFE"),
                normalizeHexColor(payload.optString("badgeTextColor"), "#1D4ED8")
        );
    }

    public static String normalizeHexColor(String value, String fallback) {
        // Uppercasing first means "#2563eb" is stored as "#2563EB"; "2563EB" without the hash, or
        // "#FFF", gets the fallback.
        String normalized = value.toUpperCase(Locale.ROOT);
        Regex pattern = HEX_COLOR_REGEX;
        return pattern.matches(normalized) ? normalized : fallback;
    }
}

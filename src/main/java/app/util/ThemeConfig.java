/*
 * Immutable value holding a theme's code and nine colour strings, with equality and hashing over
 * all ten fields. The strings are kept as given. Four getters turn their colour into an Android
 * colour int through parseColorOrDefault, each with its own fallback.
 */
package app.util;

import android.graphics.Color;

import builders.ToStringHelper;

import hashing.HashUtil;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

import kotlin.Result.Failure;

/**
 * 用户端主题配置。
 *
 * 颜色值解析失败时回落到默认色。
 */
public final class ThemeConfig {
    public final String code;
    public final String pageBackground;
    public final String surfaceColor;
    public final String primaryColor;
    public final String secondaryColor;
    public final String accentColor;
    public final String textColor;
    public final String mutedColor;
    public final String badgeBackground;
    public final String badgeTextColor;

    public ThemeConfig(
            String code,
            String pageBackground,
            String surfaceColor,
            String primaryColor,
            String secondaryColor,
            String accentColor,
            String textColor,
            String mutedColor,
            String badgeBackground,
            String badgeTextColor
    ) {
        this.code = code;
        this.pageBackground = pageBackground;
        this.surfaceColor = surfaceColor;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.accentColor = accentColor;
        this.textColor = textColor;
        this.mutedColor = mutedColor;
        this.badgeBackground = badgeBackground;
        this.badgeTextColor = badgeTextColor;
    }

    /**
     * 安全解析字符串到颜色值
     *
     * @param value    需要解析的颜色字符串
     * @param fallback 解析失败时的默认颜色字符串
     * @return 解析后的颜色整型值
     */
    public static int parseColorOrDefault(String value, String fallback) {
        // A value that doesn't match HEX_COLOR_REGEX is never parsed; the fallback is parsed in
        // its place, so "red" or "#FFF" gives the fallback colour.
        Object parsed;
        try {
            parsed = Color.parseColor(!ThemeRepository.HEX_COLOR_REGEX.matches(value) ? fallback : value);
        } catch (Throwable e) {
            // Any exception becomes a Kotlin Result failure object, which the return step
            // recognises and replaces with the fallback colour.
            parsed = ResultKt.createFailure(e);
        }
        // The fallback is parsed outside the try, so it must be a valid colour string or the call
        // throws.
        Integer fallbackColor = Color.parseColor(fallback);
        // Example: "#2563eb" matches the case-insensitive pattern and parses to its own colour,
        // while an empty string yields the fallback.
        return ((Number) (parsed instanceof Failure ? fallbackColor : parsed)).intValue();
    }

    public int getPageBackgroundColor() {
        // The getter fallbacks equal ThemeRepository.DEFAULT_THEME's values for the same colours.
        return parseColorOrDefault(pageBackground, "#F8FAFC");
    }

    public int getPrimaryColor() {
        return parseColorOrDefault(primaryColor, "#2563EB");
    }

    public int getSecondaryColor() {
        return parseColorOrDefault(secondaryColor, "#1D4ED8");
    }

    public int getMutedColor() {
        return parseColorOrDefault(mutedColor, "#64748B");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ThemeConfig)) {
            return false;
        }
        ThemeConfig other = (ThemeConfig) o;
        // Intrinsics.areEqual treats two nulls as equal, so null fields compare without throwing.
        if (!Intrinsics.areEqual(code, other.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(pageBackground, other.pageBackground)) {
            return false;
        }
        if (!Intrinsics.areEqual(surfaceColor, other.surfaceColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(primaryColor, other.primaryColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(secondaryColor, other.secondaryColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(accentColor, other.accentColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(textColor, other.textColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(mutedColor, other.mutedColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(badgeBackground, other.badgeBackground)) {
            return false;
        }
        if (!Intrinsics.areEqual(badgeTextColor, other.badgeTextColor)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // code and badgeTextColor are hashed by direct hashCode calls, so a null in either makes
        // this throw; the other eight fields go through HashUtil.combine with 31 passed each time.
        int result = HashUtil.combine(HashUtil.combine(HashUtil.combine(HashUtil.combine(HashUtil.combine(
                HashUtil.combine(HashUtil.combine(HashUtil.combine(code.hashCode() * 31, 31, pageBackground), 31,
                        surfaceColor), 31, primaryColor), 31, secondaryColor), 31, accentColor), 31, textColor), 31,
                mutedColor), 31, badgeBackground);
        return badgeTextColor.hashCode() + result;
    }

    @Override
    public String toString() {
        // Output reads like "Theme(code=default, pageBackground=#F8FAFC, ...)", with the last
        // value and the closing bracket passed to ToStringHelper.buildString.
        return ToStringHelper.buildString(new StringBuilder("Theme(code=").append(code).append(", pageBackground=")
                .append(pageBackground).append(", surfaceColor=").append(surfaceColor).append(", primaryColor=")
                .append(primaryColor).append(", secondaryColor=").append(secondaryColor).append(", accentColor=")
                .append(accentColor).append(", textColor=").append(textColor).append(", mutedColor=")
                .append(mutedColor).append(", badgeBackground=").append(badgeBackground)
                .append(", badgeTextColor="), badgeTextColor, ")");
    }
}

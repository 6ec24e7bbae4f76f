/*
 * Builds an immutable session record from one JSON object and turns its platform and login method
 * into a display label. The constructor accepts both camelCase and snake_case keys, with defaults
 * for some missing ones. parseTime normalises the last-seen time to epoch milliseconds and uses 0
 * when it cannot be read.
 */
package com.nortaza.caizhantong.ui.activity.account;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONObject;

/** One login session of the account, as /api/account/session/list returns it. */
public final class AccountSessionEntity {
    private final String sessionId;
    private final String deviceName;
    private final String platform;
    private final String loginMethod;
    private final String osVersion;
    private final String appVersion;
    private final String ipAddress;
    private final long lastSeenAt;
    private final boolean current;

    public AccountSessionEntity(JSONObject json) {
        // Each lookup tries the camelCase key first and falls back to the snake_case one. Where no
        // default is given, both keys missing gives an empty string.
        this.sessionId = json.optString("sessionId", json.optString("session_id"));
        this.deviceName = json.optString("deviceName", json.optString("device_name", "未知设备"));
        this.platform = json.optString("platform");
        this.loginMethod = json.optString("loginMethod", json.optString("login_method"));
        this.osVersion = json.optString("osVersion", json.optString("os_version"));
        this.appVersion = json.optString("appVersion", json.optString("app_version"));
        this.ipAddress = json.optString("ip", json.optString("ipAddress", "未知"));
        // isNull is true for both a missing key and JSON null, so lastSeenAt is used only when
        // lastActiveAt is absent or null.
        this.lastSeenAt = parseTime(!json.isNull("lastActiveAt") ? json.opt("lastActiveAt") : json.opt("lastSeenAt"));
        this.current = json.optBoolean("current");
    }

    private static long parseTime(Object value) {
        if (value instanceof Number) {
            long time = ((Number) value).longValue();
            // Values below 100000000000 count as seconds and are scaled to milliseconds. For
            // example, 1000000 becomes 1000000000, while 100000000000 is kept as milliseconds.
            return time < 100000000000L ? time * 1000L : time;
        }
        if (value instanceof String && !((String) value).isEmpty()) {
            try {
                // The string is parsed in the device's default time zone. A malformed string
                // throws and falls through to 0.
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse((String) value).getTime();
            } catch (Exception ignored) {
            }
        }
        return 0L;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public final String getDeviceName() {
        return deviceName;
    }

    public final String getOsVersion() {
        return osVersion;
    }

    public final String getAppVersion() {
        return appVersion;
    }

    public final String getIpAddress() {
        return ipAddress;
    }

    public final long getLastSeenAt() {
        return lastSeenAt;
    }

    public final boolean getCurrent() {
        return current;
    }

    /** The client and the way the session logged in, e.g. "Android · 验证码登录". */
    public final String clientLabel() {
        String client = "android".equalsIgnoreCase(platform) ? "Android" : "ios".equalsIgnoreCase(platform) ? "iOS" : platform;
        String method;
        switch (loginMethod) {
            case "password":
                method = "密码登录";
                break;
            case "phone_code":
                method = "验证码登录";
                break;
            case "wechat":
                method = "微信登录";
                break;
            case "register":
                method = "注册登录";
                break;
            default:
                method = loginMethod;
        }
        // Empty parts are dropped. Platform "ios" with login method "" gives "iOS", and both empty
        // give an empty string.
        return method.isEmpty() ? client : client.isEmpty() ? method : client + " · " + method;
    }
}

/*
 * Keeps a small local queue of redacted diagnostic events in SharedPreferences and uploads them
 * one at a time to "/api/client/diagnostic/report". Crashes enter through recordError, and network
 * failures through recordNetworkFailure, which rate-limits each path, status and error type before
 * saving and trying an upload. The static appContext must be set before saving, loading or failure
 * recording. While enabled is false, saving, uploading and failure recording do nothing.
 */
package app.util;

import app.cache.ApiServiceHolder;
import app.cache.TokenAwareCallback;

import kotlin.collections.ArraysKt;

import callbacks.IndexedFunction;

import device.DeviceIds;

import app.alvalia.DispatchCallback;


import app.utils.ViewBinder;

import app.sign.ChoiceUtil;

import kotlin.text.StringsKt;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 稳定性客户端采集器。
 *
 * 在本地留下有限且脱敏的问题现场，并逐条上报。
 */
public final class ReliabilityMonitor {
    public static final ReliabilityMonitor INSTANCE = new ReliabilityMonitor();
    public static final ReliabilityMonitor SHARED = new ReliabilityMonitor();

    private static final String PREFERENCES = "app_reliability_monitor";
    private static final String PENDING_EVENTS = "pending_events";
    private static final String FAILURE_PREFIX = "network_";
    private static final long NETWORK_COOLDOWN_MILLIS = 15L * 60L * 1000L;

    /**
     * Static state shared by both instances; previousHandler is read by CrashReporter.
     */
    public static boolean enabled;
    public static String appKind = "user";
    public static Context appContext;
    public static Thread.UncaughtExceptionHandler previousHandler;

    public static void recordError(String kind, String message, String stackTrace) {
        INSTANCE.saveEvent(kind, message, stackTrace, "", 0, 0L);
    }

    /*
     * 事件写入本地队列；队列最多保留 20 条，超出时丢弃最早的事件。
     */
    public synchronized void saveEvent(
            String kind,
            String message,
            String stackTrace,
            String path,
            int httpCode,
            long durationMillis
    ) {
        try {
            if (!enabled) return;
            JSONArray queue = loadPendingEvents();
            while (queue.length() >= 20) queue.remove(0);
            JSONObject item = new JSONObject();
            item.put("event_id", UUID.randomUUID().toString());
            item.put("kind", StringsKt.take(kind, 16));
            // Message and stack are redacted before truncation, so a cut never leaves part of a
            // phone number or secret unmasked.
            item.put("message", StringsKt.take(redactSensitive(message), 500));
            item.put("stack", StringsKt.take(redactSensitive(stackTrace), 12_000));
            item.put("path", StringsKt.take(path, 240));
            item.put("http_code", httpCode);
            item.put("duration_ms", Math.max(0L, durationMillis));
            item.put("occurred_at", System.currentTimeMillis());
            item.put("app_kind", appKind);
            item.put("install_id", DeviceIds.getSafeDeviceId(appContext));
            item.put("app_version", "1.1.147");
            item.put("os_version", Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE);
            item.put("device_name", StringsKt.take(StringsKt.trim(Build.MANUFACTURER + " " + Build.MODEL).toString(),
                    100));
            queue.put(item);
            // commit() writes synchronously, so a crash event is stored before CrashReporter
            // passes the exception on.
            appContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                    .edit()
                    .putString(PENDING_EVENTS, queue.toString())
                    .commit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /*
     * 每次只上传队列中最早的一条事件。
     */
    public void uploadPendingEvent() {
        // When offline or disabled the upload is skipped and the event stays queued.
        if (!enabled || !NetworkStatus.isOnline()) return;
        final JSONObject event;
        synchronized (this) {
            // Only the read of the head is locked; the network call runs outside the lock, and the
            // event is handed to DispatchCallback with the result.
            event = loadPendingEvents().optJSONObject(0);
        }
        if (event == null) return;
        TreeMap<String, String> payload = new TreeMap<>();
        for (String key : new String[]{
                "event_id", "kind", "message", "stack", "path", "http_code", "duration_ms",
                "occurred_at", "app_kind", "install_id", "app_version", "os_version", "device_name"
        }) {
            // optString turns numeric fields such as http_code into strings, since the payload map
            // holds only strings.
            payload.put(key, event.optString(key));
        }
        DispatchCallback onResult = new DispatchCallback(8, event);
        String currentTime = String.valueOf(System.currentTimeMillis());
        payload.put("current", currentTime);
        String token = PrefsStore.getString("TOKEN");
        String signature = ChoiceUtil.getSign(payload);
        ApiServiceHolder.client.post("/api/client/diagnostic/report", payload, token, currentTime, signature)
                .subscribe(new TokenAwareCallback(onResult));
    }

    /*
     * 网络失败按“接口 + 状态 + 错误类型”限频记录，同一组合 15 分钟内只记录一次。
     */
    public void recordNetworkFailure(String path, int httpCode, long durationMillis, IOException exception) {
        try {
            // Failures of the report endpoint itself are ignored; recording them would queue
            // another report and upload again.
            if (!enabled || StringsKt.contains(path, "/api/client/diagnostic/report", false)) return;
            String errorType = exception == null ? "" : exception.getClass().getName();
            String key = path + ":" + httpCode + ":" + errorType;
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // The SHA-256 digest of the key is joined into one string by IndexedFunction(23) and
            // used in the preference key.
            String fingerprint = ArraysKt.joinToString(
                    digest.digest(key.getBytes(StandardCharsets.UTF_8)), "", "", "", -1, "...", new IndexedFunction(23));
            SharedPreferences preferences = appContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
            String fingerprintKey = FAILURE_PREFIX + fingerprint;
            long now = System.currentTimeMillis();
            // A key never seen reads as 0, so it passes; one recorded at time T blocks the same
            // combination until T + 900,000 ms.
            if (now - preferences.getLong(fingerprintKey, 0L) < NETWORK_COOLDOWN_MILLIS) return;
            // The timestamp is written before the event is saved, so a save that throws still
            // counts toward the cooldown.
            preferences.edit().putLong(fingerprintKey, now).apply();
            saveEvent(
                    "network",
                    exception == null ? "HTTP " + httpCode : exception.getClass().getSimpleName(),
                    exception == null ? "" : ViewBinder.stackTraceOf(exception),
                    path,
                    httpCode,
                    durationMillis
            );
            // Each recorded network failure also tries to send the oldest queued event.
            uploadPendingEvent();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JSONArray loadPendingEvents() {
        try {
            String text = appContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                    .getString(PENDING_EVENTS, "[]");
            // A missing key gives "[]"; unreadable stored text falls back to an empty queue, which
            // the next save overwrites.
            return new JSONArray(text);
        } catch (Exception ignored) {
            return new JSONArray();
        }
    }

    /**
     * Two passes: 11-digit numbers starting with 1 and not touching other digits keep only their
     * first digit, so "tel 13812345678" becomes "tel 1**********"; then token, password and
     * authorization values are masked.
     */
    public static String redactSensitive(String value) {
        Pattern phone = Pattern.compile("(?<!\\d)1\\d{10}(?!\\d)");
        String value2 = phone.matcher(value).replaceAll("1**********");
        // Keyword in any case, optionally quoted, then any mix of '=', ':' or spaces, then an
        // optionally quoted value (after any auth scheme word) up to whitespace, ',' or ';'.
        // "Password: abc;x" becomes "Password=***;x".
        Pattern token = Pattern.compile("(?i)(token|password|authorization)[\"']?[=: ]+[\"']?"
                + "(?:(?:bearer|basic|digest|negotiate|token)\\s+)?[^\\s,;\"']+[\"']?");
        String result = value2;
        Matcher matcher = token.matcher(result);
        if (!matcher.find()) return result;
        // The output is rebuilt by hand to keep the matched keyword in its own case while dropping
        // the separator and the value.
        StringBuilder output = new StringBuilder(result.length());
        int cursor = 0;
        do {
            output.append(result, cursor, matcher.start());
            output.append(matcher.group(1)).append("=***");
            cursor = matcher.end();
        } while (cursor < result.length() && matcher.find());
        if (cursor < result.length()) output.append(result, cursor, result.length());
        return output.toString();
    }

    public static int dpToPx(Activity activity, int dp) {
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5 =
        // 28 px.
        return (int) (dp * activity.getResources().getDisplayMetrics().density + 0.5F);
    }

    // 不声明受检异常，原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

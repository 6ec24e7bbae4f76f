/*
 * Reports the user's acceptance of the privacy policy and the user agreement to the server, then
 * clears the analytics preference. submitRequiredConsent drives this: it checks the stored version
 * and the token, then sends one signed post per agreement.
 */
package app.util;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import app.cache.ApiClient;
import app.cache.ApiServiceHolder;
import app.cache.ResponseBodyCloser;
import app.sign.ChoiceUtil;
import app.trends.ui.ObjectFactory;

import java.util.TreeMap;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ConsentManager {
    /**
     * ObjectFactory(17) creates this on the first getValue; every method here reads that one
     * SharedPreferences.
     */
    public static final Lazy prefs = LazyKt.lazy(
            new ObjectFactory(17));

    public static void disableAnalytics() {
        // 禁用分析事件上报
        if (((SharedPreferences) prefs.getValue()).getBoolean("analytics_enabled", false)) {
            ((SharedPreferences) prefs.getValue()).edit().putBoolean("analytics_enabled", false).apply();
        }
    }

    public static boolean isVersionAccepted() {
        String required = "2026-11-06-push-only-v6";
        // A missing entry reads as "", which never equals the fixed version, so this stays false
        // until a version has been stored.
        String saved = ((SharedPreferences) prefs.getValue()).getString("required_version", "");
        return Intrinsics.areEqual(saved, required);
    }

    public static void acceptAgreement(String agreementType) {
        // TreeMap keeps the parameters sorted by key, so the map given to ChoiceUtil.getSign has a
        // fixed order.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("agreement_type", agreementType);
        // Only the "analytics" type gets the other version string; "privacy" and "user_agreement"
        // share the required one.
        params.put("version", agreementType.equals("analytics") ? "2026-10-07-v3" : "2026-11-06-push-only-v6");
        params.put("source", "android");
        params.put("client_version", "1.1.147");

        // The millisecond timestamp goes into the signed parameters as "current" and is also
        // passed to post as a separate argument.
        String nonce = String.valueOf(System.currentTimeMillis());
        params.put("current", nonce);

        String token = PrefsStore.getString2("TOKEN");
        String sign = ChoiceUtil.getSign(params);

        ApiClient instance = ApiServiceHolder.client;
        Intrinsics.checkNotNull(sign);
        instance.post("/api/consent/accept", params, token, nonce, sign)
                .subscribe(new ResponseBodyCloser());
    }

    public static void submitRequiredConsent() {
        // Sends nothing unless the required version is stored and the token is non-empty.
        if (!isVersionAccepted()) return;
        boolean authed = PrefsStore.getString2("TOKEN").length() != 0;
        if (!authed) return;

        acceptAgreement("privacy");
        acceptAgreement("user_agreement");
        disableAnalytics();
    }
}

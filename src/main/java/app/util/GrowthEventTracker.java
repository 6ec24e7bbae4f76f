/*
 * Sends growth events for a logged-in user to "/api/growth/event/record" as a signed payload of
 * sorted string pairs. recordImageSave builds a time-bucketed unique key for an image save and
 * passes it to recordGrowthEvent, which adds the device id, the request time and a signature
 * before posting.
 */
package app.util;


import account.AccountUtils;

import app.cache.ApiServiceHolder;
import app.cache.TokenAwareCallback;

import app.base.AppServices;

import callbacks.IndexedFunction;

import device.DeviceIds;

import app.sign.ChoiceUtil;

import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.TreeMap;

public abstract class GrowthEventTracker {
    public static final HashMap<String, Long> cache = new HashMap<>();

    public static String lastKey = "";

    public static void recordGrowthEvent(String eventCode, String uniqueKey, String targetType, String targetId) {
        // Without a logged-in account the call does nothing and no request is made.
        if (!AccountUtils.checkLoginState()) {
            return;
        }

        // TreeMap keeps the keys in sorted order whatever order they are put in.
        TreeMap<String, String> payload = new TreeMap<>();
        payload.put("event_code", eventCode);
        if (!StringsKt.isBlank(uniqueKey)) payload.put("event_key", uniqueKey);
        if (!StringsKt.isBlank(targetType)) payload.put("target_type", StringsKt.take(targetType, 32));
        if (!StringsKt.isBlank(targetId)) payload.put("target_id", StringsKt.take(targetId, 96));
        payload.put("source", "android");
        payload.put("app_instance_id",
                StringsKt.take(DeviceIds.getSafeDeviceId(AppServices.getAppContext()), 128));

        IndexedFunction onResult = new IndexedFunction(24);
        String currentTime = String.valueOf(System.currentTimeMillis());
        // The time goes into the payload before signing, so the signature also covers it, and the
        // same string is sent alongside.
        payload.put("current", currentTime);
        String token = PrefsStore.getString("TOKEN");
        String signature = ChoiceUtil.getSign(payload);
        ApiServiceHolder.client.post("/api/growth/event/record", payload, token, currentTime, signature)
                .subscribe(new TokenAwareCallback(onResult));
    }

    public static void recordImageSave(String targetType, String targetId) {
        // The last part is the 30-second bucket of the current time: saves of one target at
        // 990,000 ms and 1,019,999 ms both give 33 and so share a key.
        String uniqueKey = "save:"
                + StringsKt.take(targetType, 24)
                + ":"
                + StringsKt.take(targetId, 80)
                + ":"
                + (System.currentTimeMillis() / (30 * 1000L));
        recordGrowthEvent("image_save", uniqueKey, targetType, targetId);
    }

}

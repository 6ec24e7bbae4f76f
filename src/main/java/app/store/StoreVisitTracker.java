/*
 * Reports store visit events to the backend, with optional throttling per event key. The slug,
 * event type and module are each trimmed, lower-cased, stripped to allowed characters and capped
 * in length, and a blank result drops the event. The last send time per key lives in a static map,
 * and trackEvent is synchronized on the single instance so the throttle check and map update are
 * not interleaved. Each request carries a persisted visitor key, a timestamp, a signature over the
 * params and the stored token.
 */
package app.store;

import android.content.Context;
import android.content.SharedPreferences;

import app.base.AppServices;
import app.cache.ApiClient;
import app.cache.ApiServiceHolder;
import app.cache.ResponseBodyCloser;
import app.sign.ChoiceUtil;
import app.util.PrefsStore;

import java.util.HashMap;
import java.util.Locale;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Pattern;
import kotlin.text.StringsKt;

public final class StoreVisitTracker {
   /**
    * Keyed by slug, event and module joined with colons; the shown code only adds to it.
    */
   public static final HashMap lastSentTimes = new HashMap();
   public static final StoreVisitTracker INSTANCE = new StoreVisitTracker();

   /**
    * Passes a zero interval, so events sent through here are never skipped but still record their
    * send time for later throttled calls.
    */
   public static void track(String storeSlug, String eventType, String module) {
      INSTANCE.trackEvent(storeSlug, eventType, module, 0L);
   }

   public final synchronized void trackEvent(String storeSlug, String eventType, String module, long minIntervalMs) {
      String slug = StringsKt.trim(storeSlug).toString();
      Locale locale = Locale.ROOT;
      slug = slug.toLowerCase(locale);
      // The slug keeps only a-z, 0-9 and hyphen, up to 24 characters. The event and module also
      // allow underscore, up to 32 characters. For example, " My_Shop! " becomes "myshop".
      Pattern slugPattern = Pattern.compile("[^a-z0-9-]");
      slug = slugPattern.matcher(slug).replaceAll("");
      slug = StringsKt.take(slug, 24);
      String event = StringsKt.trim(eventType).toString().toLowerCase(locale);
      Pattern eventPattern = Pattern.compile("[^a-z0-9_-]");
      event = eventPattern.matcher(event).replaceAll("");
      event = StringsKt.take(event, 32);
      String moduleName = StringsKt.trim(module).toString().toLowerCase(locale);
      Pattern modulePattern = Pattern.compile("[^a-z0-9_-]");
      String cleanedModule = modulePattern.matcher(moduleName).replaceAll("");
      String moduleKey = StringsKt.take(cleanedModule, 32);
      if (!StringsKt.isBlank(slug) && !StringsKt.isBlank(event) && !StringsKt.isBlank(moduleKey)) {
         String key = slug + ":" + event + ":" + moduleKey;
         long now = System.currentTimeMillis();
         // Skip events repeated within the minimum interval
         if (minIntervalMs > 0L) {
            HashMap sentTimes = lastSentTimes;
            Long lastSent = (Long)sentTimes.get(key);
            long lastTime;
            if (lastSent == null) {
               lastTime = 0L;
            } else {
               lastTime = lastSent;
            }

            // For example, with an interval of 60000 ms and the last send 30000 ms ago, the event
            // is skipped. A key never sent has a last time of 0, so it passes.
            if (now - lastTime < minIntervalMs) {
               return;
            }
         }

         // The time is recorded before the request goes out, so a request that later fails still
         // counts toward throttling.
         Long sentTime = now;
         lastSentTimes.put(key, sentTime);
         TreeMap params = new TreeMap();
         params.put("store_slug", slug);
         params.put("event_type", event);
         params.put("module", moduleKey);
         String visitorKey = "";
         SharedPreferences prefs = AppServices.getAppContext().getSharedPreferences("store_visit_identity", Context.MODE_PRIVATE);
         String storedKey = prefs.getString("visitor_key", visitorKey);
         if (storedKey != null) {
            visitorKey = storedKey;
         }

         String finalVisitorKey = visitorKey;
         // A stored key shorter than 20 characters, including a missing one, is replaced by a
         // random UUID and saved. Later calls then reuse the same visitor key.
         if (visitorKey.length() < 20) {
            String newKey = UUID.randomUUID().toString();
            prefs.edit().putString("visitor_key", newKey).apply();
            finalVisitorKey = newKey;
         }

         params.put("visitor_key", finalVisitorKey);
         params.put("source", "android_user");
         // The same timestamp goes into the params as "current" and is also passed to post on its
         // own.
         String timestamp = String.valueOf(System.currentTimeMillis());
         params.put("current", timestamp);
         String token = PrefsStore.getString2("TOKEN");
         // The signature is computed from the params map once every field above has been put in.
         String signature = ChoiceUtil.getSign(params);
         ApiClient client = ApiServiceHolder.client;
         // The response is subscribed with ResponseBodyCloser and its result is not read here.
         client.post("/api/store/event/track", params, token, timestamp, signature).subscribe(new ResponseBodyCloser());
      }
   }
}

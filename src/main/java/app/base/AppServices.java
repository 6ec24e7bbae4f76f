/*
 * Application-wide helpers around the activity list and context kept in BaseApplication, plus push
 * and analytics setup. initAnalytics does nothing beyond disabling analytics until consent is
 * accepted and push is enabled in preferences. It then configures the Umeng core once and
 * registers the push agent once, using flags in BaseApplication and PushState so repeated calls
 * add nothing. syncPushDevice reads the login token, the provider token saved in czt_push_device
 * and the reminder settings. It posts them to the server only when they differ from what the
 * server last accepted.
 */
package app.base;

import app.util.ConsentManager;
import app.util.PrefsStore;

import message.PushMessageHandler;

import app.numberpick.NumberPickClickHandler;

import push.PushState;

import support.PushRegisterCallback;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.nortaza.caizhantong.base.BaseApplication;

import java.util.ArrayList;
import java.util.TreeMap;

import android.os.Build;

import app.cache.ApiServiceHolder;
import app.numberpick.NotificationPrefs;
import app.numberpick.NumberPickStore;
import app.sign.ChoiceUtil;
import device.DeviceIds;
import okhttp3.ResponseBody;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class AppServices {
    public static void finishAllActivities() {
        // The size is read once before the loop; entries leave the shared list in
        // BaseActivity.onDestroy, not here.
        int size = ((ArrayList) BaseApplication.activityList$delegate.getValue()).size();
        for (int i = 0; i < size; i++) {
            ((Activity) ((ArrayList) BaseApplication.activityList$delegate.getValue()).get(i)).finish();
        }
    }

    public static Context getAppContext() {
        Context mContext = BaseApplication.mContext;
        if (mContext == null) {
            // Throws when BaseApplication.mContext was never set; the throw null after it is never
            // reached because the Kotlin helper always throws.
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        return mContext;
    }

    /**
     * Synchronized so concurrent calls on the same instance cannot both pass the
     * umengCoreInitialized or pushSdkInitialized checks. Analytics collection is switched off
     * first on every call, whatever happens next.
     */
    public final synchronized void initAnalytics() {
        MobclickAgent.disable();
        // Nothing more happens until the user has accepted the current consent version.
        if (!ConsentManager.isVersionAccepted()) {
            return;
        }
        ConsentManager.disableAnalytics();
        SharedPreferences sharedPreferences = getAppContext().getApplicationContext().getSharedPreferences("czt_push_preferences", Context.MODE_PRIVATE);
        int enabled;
        // Push counts as enabled when the reminder-work flag is set, or when master_enabled is
        // stored and true; otherwise the method stops here. Example: master_enabled stored false
        // with the flag set gives enabled = 1, while master_enabled false with the flag unset
        // gives 0.
        if ((sharedPreferences.contains("master_enabled") ? !sharedPreferences.getBoolean("master_enabled", false) : !PrefsStore.getFlag("native_number_pick_reminder_work_enabled")) && !PrefsStore.getFlag("native_number_pick_reminder_work_enabled")) {
            enabled = 0;
        } else {
            enabled = 1;
        }
        if (enabled == 0) {
            return;
        }
        // The Umeng core is configured once per process; later calls go straight to the push
        // registration check.
        if (!BaseApplication.umengCoreInitialized) {
            UMConfigure.preInit(getAppContext(), "YOUR_UMENG_APP_KEY", "normal");
            UMConfigure.init(getAppContext(), "YOUR_UMENG_APP_KEY", "normal", 1, "YOUR_UMENG_MESSAGE_SECRET");
            Context context = getAppContext();
            MobclickAgent.disable();
            PushAgent pushAgent = PushAgent.getInstance(context.getApplicationContext());
            pushAgent.setPackageListenerEnable(false);
            pushAgent.setSmartEnable(false);
            BaseApplication.umengCoreInitialized = true;
        }
        if (enabled != 0 && !BaseApplication.pushSdkInitialized) {
            // The flag is set before registering, so a second call does not register again.
            BaseApplication.pushSdkInitialized = true;
            Context context = getAppContext();
            // A second guard: handlers are attached and register() is called only while
            // PushState.registered is still false.
            if (!PushState.registered) {
                PushState.registered = true;
                PushAgent pushAgent = PushAgent.getInstance(context.getApplicationContext());
                pushAgent.setNotificationOnForeground(true);
                pushAgent.setNotificationChannelName("寻宝蟾消息通知");
                pushAgent.setMessageHandler(new PushMessageHandler());
                pushAgent.setNotificationClickHandler(new NumberPickClickHandler());
                pushAgent.register(new PushRegisterCallback(context, false));
            }
        }
    }

    /**
     * Reports this device to /api/push/device/register (or /api/push/device/disable while
     * notifications are off) when the account, the provider token or the preferences differ from
     * the synced_* values in czt_push_device; the values are recorded once the server accepts them.
     */
    public final void syncPushDevice() {
        Context context = getAppContext().getApplicationContext();
        String token = PrefsStore.getString2("TOKEN");
        // Without a login token there is nothing to send and nothing is recorded.
        if (token.trim().isEmpty()) {
            return;
        }
        SharedPreferences device = context.getSharedPreferences("czt_push_device", Context.MODE_PRIVATE);
        String providerToken = device.getString("provider_token", "");
        String account = PrefsStore.getString2("uid");
        NotificationPrefs settings = NumberPickStore.loadReminderSettings(context);
        // Eight settings joined with '|' form the comparison key, e.g.
        // true|true|false|true|true|1320|420|480; a change in any one of them triggers a new
        // request.
        String preferences = settings.notificationsEnabled + "|" + settings.drawReminderEnabled + "|" + settings.storePostEnabled + "|" + settings.systemEnabled + "|" + settings.quietEnabled + "|" + settings.quietStartMinute + "|" + settings.quietEndMinute + "|" + settings.offsetMinutes;
        // The stored values default to null, which never equals a string, so the first call on a
        // device always sends.
        if (account.equals(device.getString("synced_account", null)) && providerToken.equals(device.getString("synced_provider_token", null)) && preferences.equals(device.getString("synced_preferences", null))) {
            return;
        }
        // TreeMap keeps the keys in sorted order when the map is passed to ChoiceUtil.getSign.
        TreeMap map = new TreeMap();
        map.put("app_instance_id", DeviceIds.getAppInstanceId(context));
        // The disable endpoint is used when notifications are off or no provider token is saved
        // yet; that request carries only app_instance_id and current.
        String url = "/api/push/device/disable";
        if (settings.notificationsEnabled && !providerToken.isEmpty()) {
            url = "/api/push/device/register";
            map.put("provider_token", providerToken);
            map.put("device_name", Build.MANUFACTURER + " " + Build.MODEL);
            map.put("os_version", "Android " + Build.VERSION.RELEASE);
            map.put("platform", "android");
            map.put("draw_enabled", String.valueOf(settings.drawReminderEnabled));
            map.put("store_post_enabled", String.valueOf(settings.storePostEnabled));
            map.put("system_enabled", String.valueOf(settings.systemEnabled));
            map.put("quiet_enabled", String.valueOf(settings.quietEnabled));
            map.put("quiet_start_minute", String.valueOf(settings.quietStartMinute));
            map.put("quiet_end_minute", String.valueOf(settings.quietEndMinute));
            map.put("timezone_offset_minute", String.valueOf(settings.offsetMinutes));
        }
        String current = String.valueOf(System.currentTimeMillis());
        // current must be in the map before the signature is computed, and the same timestamp is
        // also passed to post alongside the sign.
        map.put("current", current);
        String sign = ChoiceUtil.getSign(map);
        // The request runs on the io scheduler; errors are ignored, so the synced_* values stay
        // unchanged and the next call retries.
        ApiServiceHolder.client.post(url, map, token, current, sign).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.observers.DisposableObserver() {
            @Override
            public void onNext(Object value) {
                ResponseBody body = (ResponseBody) value;
                try {
                    // Only a JSON body with code 0 records the sent values; a missing code reads
                    // as -1 and parse failures are swallowed, so the next call sends again.
                    if (new JSONObject(body.string()).optInt("code", -1) == 0) {
                        // The values captured at send time are stored, not re-read, so settings
                        // changed while the request was in flight still differ next time.
                        device.edit().putString("synced_account", account).putString("synced_provider_token", providerToken).putString("synced_preferences", preferences).apply();
                    }
                } catch (Exception ignored) {
                } finally {
                    // The body is closed whether parsing succeeded or not.
                    body.close();
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }
}

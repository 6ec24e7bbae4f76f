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
import kotlin.jvm.internal.Intrinsics;

public final class AppServices {
    /**
     * Finishes every activity that BaseActivity.onCreate added; redirected community pages are
     * never in the list.
     */
    public static void finishAllActivities() {
        int size = ((ArrayList) BaseApplication.activityList$delegate.getValue()).size();
        for (int i = 0; i < size; i++) {
            ((Activity) ((ArrayList) BaseApplication.activityList$delegate.getValue()).get(i)).finish();
        }
    }

    /**
     * Never returns null; with mContext unset the call fails instead.
     */
    public static Context getAppContext() {
        Context mContext = BaseApplication.mContext;
        if (mContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        return mContext;
    }

    /**
     * Synchronized so concurrent calls cannot both pass the init flags. MobclickAgent.disable runs
     * first, even without consent.
     */
    public final synchronized void initAnalytics() {
        MobclickAgent.disable();
        if (!ConsentManager.isVersionAccepted()) {
            return;
        }
        ConsentManager.disableAnalytics();
        SharedPreferences sharedPreferences = getAppContext().getApplicationContext().getSharedPreferences("czt_push_preferences", 0);
        int enabled;
        // Push is disabled only when the reminder flag is off and a stored master_enabled is false
        // or absent; for example master_enabled true with the flag off still enables it.
        if ((sharedPreferences.contains("master_enabled") ? !sharedPreferences.getBoolean("master_enabled", false) : !PrefsStore.getFlag("native_number_pick_reminder_work_enabled")) && !PrefsStore.getFlag("native_number_pick_reminder_work_enabled")) {
            enabled = 0;
        } else {
            enabled = 1;
        }
        if (enabled == 0) {
            return;
        }
        // Core setup runs once per process, guarded by umengCoreInitialized.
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
            BaseApplication.pushSdkInitialized = true;
            Context context = getAppContext();
            if (!PushState.registered) {
                // Set before register so a second pass skips registration.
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
}

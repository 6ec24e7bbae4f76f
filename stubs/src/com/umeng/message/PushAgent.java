// Stand-in for Umeng's push agent (com.umeng.message.PushAgent): the push SDK is not served by any registry and no
// push service can be reached here. It keeps the app's settings and handlers; registration hands out a device token
// made on this device (kept in the app's preferences), so the app's own code that reports push devices runs.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class PushAgent {
    private static PushAgent instance;
    private final Context context;
    boolean packageListenerEnable;
    boolean smartEnable;
    boolean notificationOnForeground;
    String notificationChannelName;
    UmengMessageHandler messageHandler;
    UmengNotificationClickHandler notificationClickHandler;

    private PushAgent(Context context) {
        this.context = context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context.getApplicationContext());
        }
        return instance;
    }

    public void setPackageListenerEnable(boolean enable) {
        packageListenerEnable = enable;
    }

    public void setSmartEnable(boolean enable) {
        smartEnable = enable;
    }

    public void setNotificationOnForeground(boolean enable) {
        notificationOnForeground = enable;
    }

    public void setNotificationChannelName(String name) {
        notificationChannelName = name;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public void register(UPushRegisterCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences("push_stand_in", Context.MODE_PRIVATE);
        String token = prefs.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_token", token).apply();
        }
        callback.onSuccess(token);
    }

    public void onAppStart() {
    }
}

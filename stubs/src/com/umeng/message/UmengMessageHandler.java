// Stand-in for Umeng's message handler (com.umeng.message.UmengMessageHandler): the push SDK is not served by any
// registry. The app subclasses it to handle the messages that arrive.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void handleMessage(Context context, UMessage message) {
        // as the SDK does by default: the message is shown as a notification on its push channel
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("umeng_push", "推送消息", NotificationManager.IMPORTANCE_DEFAULT));
        manager.notify((int) (System.nanoTime() & 0x7fffffff), new Notification.Builder(context, "umeng_push")
            .setSmallIcon(android.R.drawable.stat_notify_chat).setContentTitle(message.title).setContentText(message.text).build());
    }
}

// Stand-in for Umeng's notification click handler (com.umeng.message.UmengNotificationClickHandler): the push SDK is
// not served by any registry. The app subclasses it; a click on a push notification is handed to one of these.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void dealWithCustomAction(Context context, UMessage message) {
    }

    public void launchApp(Context context, UMessage message) {
    }
}

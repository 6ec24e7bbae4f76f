// Stand-in for Umeng's message handler (com.umeng.message.UmengMessageHandler): the push SDK is not served by any
// registry. The app subclasses it to handle the messages that arrive.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void handleMessage(Context context, UMessage message) {
    }
}

// Stand-in for Umeng's common SDK (com.umeng.commonsdk.UMConfigure): the SDK is not served by any registry.
// Only the members the app calls; it records the configuration and contacts no server.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    static String appKey;
    static String channel;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        preInit(context, appKey, channel);
    }
}

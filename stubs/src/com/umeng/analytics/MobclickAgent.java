// Stand-in for Umeng's analytics SDK (com.umeng.analytics.MobclickAgent): the SDK is not served by any registry.
// Only the members the app calls; it collects and sends nothing.
package com.umeng.analytics;

public final class MobclickAgent {
    private static boolean disabled;

    private MobclickAgent() {
    }

    /** Turns analytics collection off for this process. */
    public static void disable() {
        disabled = true;
    }
}

/*
 * Sends taps on push notifications to AppHelper.openPushRoute. The custom-action callback and the
 * launch-app callback do the same thing: each passes the message's extra map, or an empty map when
 * extra is null, so both open the same route.
 */
package app.numberpick;

import android.content.Context;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.Map;

import kotlin.collections.MapsKt;
import app.ui.layout.AppHelper;

public final class NumberPickClickHandler extends UmengNotificationClickHandler {
    @Override
    public void dealWithCustomAction(Context clickContext, UMessage message) {
        Map<String, String> extra = message.extra;
        AppHelper.openPushRoute(clickContext, extra == null ? MapsKt.emptyMap() : extra);
    }

    @Override
    public void launchApp(Context clickContext, UMessage message) {
        Map<String, String> extra = message.extra;
        AppHelper.openPushRoute(clickContext, extra == null ? MapsKt.emptyMap() : extra);
    }
}

package message;

import android.content.Context;

import app.numberpick.NotificationPrefs;
import app.numberpick.NumberPickStore;

import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import java.util.Calendar;
import java.util.Map;

/** Drops a push while notifications are off, its category is switched off, or the quiet hours are on; shows the rest. */
public final class PushMessageHandler extends UmengMessageHandler {
    @Override
    public void handleMessage(Context context, UMessage message) {
        NotificationPrefs settings = NumberPickStore.loadReminderSettings(context);
        if (!settings.notificationsEnabled) {
            return;
        }
        Map<String, String> extra = message.extra;
        String routeType = extra == null || extra.get("route_type") == null ? "" : extra.get("route_type").trim();
        if ("store_post".equals(routeType) && !settings.storePostEnabled) {
            return;
        }
        if (("number_pick_result".equals(routeType) || "sports_result".equals(routeType)) && !settings.drawReminderEnabled) {
            return;
        }
        if (!"store_post".equals(routeType) && !"number_pick_result".equals(routeType) && !"sports_result".equals(routeType) && !settings.systemEnabled) {
            return;
        }
        if (settings.quietEnabled && isQuiet(settings.quietStartMinute, settings.quietEndMinute)) {
            return;
        }
        super.handleMessage(context, message);
    }

    /** Whether the current minute of the day falls in [start, end); a start after the end spans midnight. */
    public static boolean isQuiet(int start, int end) {
        Calendar now = Calendar.getInstance();
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        if (start == end) {
            return false;
        }
        return start < end ? minute >= start && minute < end : minute >= start || minute < end;
    }
}

/*
 * Feeds UMessage pushes to PushMessageHandler.handleMessage and reads back what reached
 * Robolectric's shadow NotificationManager. Settings are changed by clicking the parent rows of a
 * real NotificationSettingsActivity's switches. A separately built handler then follows those
 * settings for later pushes, so the two share stored state outside both objects. The quiet-hours
 * test moves the JVM-wide default time zone so the local clock reads a chosen minute, and restores
 * the zone afterwards.
 */
package message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import com.nortaza.caizhantong.Backend;
import com.nortaza.caizhantong.ui.activity.setting.NotificationSettingsActivity;
import com.umeng.message.entity.UMessage;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushMessageHandlerTest {
    @Before
    public void setUp() {
        Backend.base();
        // the process start creates the manifest's startup provider, which starts WorkManager
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.nortaza.caizhantong.androidx-startup");
    }

    /**
     * The extra map holds only route_type; store_post and account_sessions are followed separately
     * below.
     */
    static UMessage push(String routeType, String title) {
        UMessage message = new UMessage(Map.of("route_type", routeType));
        message.title = title;
        message.text = title + "，点击查看";
        return message;
    }

    /**
     * Sorting makes the assertions ignore posting order; String.valueOf turns a missing title into
     * the text "null" instead of failing.
     */
    static List<String> shown(Application app) {
        List<String> titles = new ArrayList<>();
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            titles.add(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
        }
        java.util.Collections.sort(titles);
        return titles;
    }

    @Test
    public void arrivingPushesFollowTheNotificationSwitches() {
        Application app = RuntimeEnvironment.getApplication();
        PushMessageHandler handler = new PushMessageHandler();
        // Without the notification permission and before the master switch row is clicked, nothing
        // is shown.
        handler.handleMessage(app, push("store_post", "店铺新动态"));
        assertEquals(List.of(), shown(app));

        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        NotificationSettingsActivity settings = Robolectric.buildActivity(NotificationSettingsActivity.class, new Intent()).setup().get();
        ((View) settings.masterSwitch.getParent()).performClick();
        handler.handleMessage(app, push("store_post", "店铺新动态"));
        ((View) settings.storePostSwitch.getParent()).performClick();
        // The storePostSwitch row was just clicked, which turns store posts off, so this push is
        // dropped while the account_sessions push below still shows.
        handler.handleMessage(app, push("store_post", "店铺又一条动态"));
        handler.handleMessage(app, push("account_sessions", "新设备登录提醒"));
        List<String> expected = new ArrayList<>(List.of("店铺新动态", "新设备登录提醒"));
        java.util.Collections.sort(expected);
        assertEquals(expected, shown(app));
    }
    /** Sets the default time zone so that the local clock now reads minuteOfDay:00. */
    static void at(int minuteOfDay) {
        // UTC milliseconds already passed today; floorMod keeps the value in 0 to 86,399,999.
        long dayMs = Math.floorMod(java.time.Instant.now().toEpochMilli(), 86_400_000L);
        // The offset is the wanted time minus dayMs, e.g. 23:00 (82,800,000 ms) at 10:00 UTC
        // (36,000,000 ms) gives +46,800,000, thirteen hours ahead; it can be negative, and the
        // clock drifts on from minuteOfDay:00 after this call.
        java.util.TimeZone.setDefault(new java.util.SimpleTimeZone((int) (minuteOfDay * 60_000L - dayMs), "quiet-test"));
    }

    @Test
    public void quietHoursDropPushesInsideTheWindowAlsoAcrossMidnight() {
        // Saved so finally can undo at(); otherwise the shifted zone would leak into later tests
        // in the same JVM.
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        try {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
            PushMessageHandler handler = new PushMessageHandler();
            NotificationSettingsActivity settings = Robolectric.buildActivity(NotificationSettingsActivity.class, new Intent()).setup().get();
            ((View) settings.masterSwitch.getParent()).performClick();
            ((View) settings.quietSwitch.getParent()).performClick();
            // the user sets the start to 23:00; the end stays at the default 08:00, so the window spans midnight
            settings.quietStart.performClick();
            android.app.TimePickerDialog picker = (android.app.TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            picker.updateTime(23, 0);
            // The positive button commits the picked time, which the start field then shows as
            // 23:00.
            picker.onClick(picker, android.content.DialogInterface.BUTTON_POSITIVE);
            assertEquals("23:00", settings.quietStart.getText().toString());

            // Around the 23:00 to 08:00 window, 22:59 and 08:00 are shown while 23:00 and 07:59
            // are dropped, so the start is inclusive and the end exclusive.
            at(22 * 60 + 59);
            handler.handleMessage(app, push("account_sessions", "22:59 提醒"));
            at(23 * 60);
            handler.handleMessage(app, push("account_sessions", "23:00 提醒"));
            at(7 * 60 + 59);
            handler.handleMessage(app, push("account_sessions", "07:59 提醒"));
            at(8 * 60);
            handler.handleMessage(app, push("account_sessions", "08:00 提醒"));
            assertEquals(List.of("08:00 提醒", "22:59 提醒"), shown(app));

            // a window within one day: 08:00 to 22:30; start equal to end means no quiet hours
            at(12 * 60);
            // isQuiet takes minutes of the day: 480 is 08:00 and 1350 is 22:30, so noon lies
            // inside.
            org.junit.Assert.assertTrue(PushMessageHandler.isQuiet(480, 1350));
            org.junit.Assert.assertFalse(PushMessageHandler.isQuiet(480, 480));
            // At exactly 22:30 the end is reached and the time counts as outside, so a same-day
            // window also has an exclusive end.
            at(22 * 60 + 30);
            org.junit.Assert.assertFalse(PushMessageHandler.isQuiet(480, 1350));
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }
}

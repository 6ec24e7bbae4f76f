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

    static UMessage push(String routeType, String title) {
        UMessage message = new UMessage(Map.of("route_type", routeType));
        message.title = title;
        message.text = title + "，点击查看";
        return message;
    }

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
        handler.handleMessage(app, push("store_post", "店铺新动态"));
        assertEquals(List.of(), shown(app));

        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        NotificationSettingsActivity settings = Robolectric.buildActivity(NotificationSettingsActivity.class, new Intent()).setup().get();
        ((View) settings.masterSwitch.getParent()).performClick();
        handler.handleMessage(app, push("store_post", "店铺新动态"));
        ((View) settings.storePostSwitch.getParent()).performClick();
        handler.handleMessage(app, push("store_post", "店铺又一条动态"));
        handler.handleMessage(app, push("account_sessions", "新设备登录提醒"));
        List<String> expected = new ArrayList<>(List.of("店铺新动态", "新设备登录提醒"));
        java.util.Collections.sort(expected);
        assertEquals(expected, shown(app));
    }
}

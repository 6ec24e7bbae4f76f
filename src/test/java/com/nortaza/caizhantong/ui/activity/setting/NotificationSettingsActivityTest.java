/*
 * Tests notification settings for a logged-in user. It opens the page from the settings menu row,
 * turns the master switch on and simulates the push SDK reporting a device token. It then reopens
 * the page to find this device listed as enabled, switches it off, and checks that a third opening
 * shows it disabled. Each reopening is a new activity, so the state it shows is loaded again
 * instead of carried over from the previous instance.
 */
package com.nortaza.caizhantong.ui.activity.setting;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import com.nortaza.caizhantong.Backend;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import support.PushRegisterCallback;

@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsActivityTest {
    @Before
    public void setUp() {
        Backend.base();
        // the process start creates the manifest's startup provider, which starts WorkManager
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.nortaza.caizhantong.androidx-startup");
        Backend.logIn();
    }

    @Test
    public void turningNotificationsOnRegistersThisDeviceAndOffStopsIt() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the switch is touched, so turning notifications on does not wait on a
        // runtime permission prompt.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // from the settings page (as "我的" opens it), the notification row
        SettingActivity menu = Robolectric.buildActivity(SettingActivity.class, new Intent()).setup().get();
        // The row is picked by position as the fourth child, and the next line confirms it is the
        // notification row.
        View row = menu.getContentLayout().getChildAt(3);
        assertTrue(Backend.texts(row).startsWith("通知设置"));
        row.performClick();
        Intent open = shadowOf(menu).getNextStartedActivity();
        NotificationSettingsActivity settings = Robolectric.buildActivity(NotificationSettingsActivity.class, open).setup().get();
        // The device list first shows a loading text; waiting for it to go avoids tapping before
        // the settings have loaded.
        Backend.idleUntil(() -> !Backend.texts(settings.devicesBox).contains("正在读取"));
        ((View) settings.masterSwitch.getParent()).performClick();
        assertTrue(settings.masterSwitch.isChecked());
        // Turning the master switch on also leaves the draw switch enabled.
        assertTrue(settings.drawSwitch.isEnabled());
        // the push SDK hands this install its device token
        new PushRegisterCallback(app, false).onSuccess("umeng-" + System.nanoTime());

        // A fresh instance with an empty intent has to load the device list again, which by now
        // includes this install.
        NotificationSettingsActivity again = Robolectric.buildActivity(NotificationSettingsActivity.class, new Intent()).setup().get();
        Backend.idleUntil(() -> Backend.texts(again.devicesBox).contains("当前设备"));
        assertTrue(Backend.texts(again.devicesBox), Backend.texts(again.devicesBox).contains("已启用接收"));

        ((View) again.masterSwitch.getParent()).performClick();
        NotificationSettingsActivity third = Robolectric.buildActivity(NotificationSettingsActivity.class, new Intent()).setup().get();
        // After the master switch is turned off, a new opening must report this device as
        // disabled.
        Backend.idleUntil(() -> Backend.texts(third.devicesBox).contains("已停用"));
    }
}

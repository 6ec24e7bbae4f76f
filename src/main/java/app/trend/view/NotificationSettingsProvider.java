/*
 * Supplies views and actions for the notification settings screen as a Function0, with the index
 * at construction choosing the branch. The return type depends on the index (a View, a
 * LinearLayout, Boolean.TRUE or Unit), so each caller must expect the type that its own branch
 * returns.
 */
package app.trend.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import com.nortaza.caizhantong.ui.activity.setting.NotificationSettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotificationSettingsProvider implements Function0 {
    public final int index;
    public final NotificationSettingsActivity activity;

    public NotificationSettingsProvider(NotificationSettingsActivity notificationSettingsActivity, int i) {
        this.index = i;
        this.activity = notificationSettingsActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        NotificationSettingsActivity activity = this.activity;
        switch (this.index) {
            case 0:
                int i = NotificationSettingsActivity.initialMode;
                return new View(activity);
            case 1:
                // On API 33 and later, an ungranted POST_NOTIFICATIONS permission is requested
                // with code 9301. The branch then returns without setting awaitingPermissionReturn
                // or opening the settings page.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (activity.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) {
                        activity.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 9301);
                        return Boolean.TRUE;
                    }
                }
                // The flag is set just before the system app notification settings page for this
                // package is opened.
                activity.awaitingPermissionReturn = true;
                String packageName = activity.getPackageName();
                activity.startActivity(new Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                        .putExtra("android.provider.extra.APP_PACKAGE", packageName));
                return Boolean.TRUE;
            case 2:
                LinearLayout rootLayout = new LinearLayout(activity);
                rootLayout.setOrientation(LinearLayout.VERTICAL);
                rootLayout.setBackgroundColor(Color.parseColor("#F5F7FA"));
                // The header view comes from the activity's lazy delegate and is laid out full
                // width, with its height taken from a dimension resource.
                rootLayout.addView((View) activity.headerView$delegate.getValue(),
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rootLayout.getResources().getDimensionPixelSize(2131100674)));
                return rootLayout;
            case 3:
                LinearLayout contentLayout = new LinearLayout(activity);
                contentLayout.setOrientation(LinearLayout.VERTICAL);
                // Padding is 14 dp on the left, top and right, and 28 dp at the bottom.
                contentLayout.setPadding(activity.dpToPx(14), activity.dpToPx(14), activity.dpToPx(14), activity.dpToPx(28));
                return contentLayout;
            case 4:
                activity.showTimePicker(true);
                return unit;
            // Any index other than 0 to 4 opens the end-time picker.
            default:
                activity.showTimePicker(false);
                return unit;
        }
    }
}

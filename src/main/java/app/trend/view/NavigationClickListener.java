/*
 * Click listener for two navigation actions on the notification settings screen: index 0 closes
 * the activity, and every other index opens the sports result history screen with an explicit
 * Intent.
 */
package app.trend.view;

import android.content.Intent;
import android.view.View;

import com.nortaza.caizhantong.ui.activity.setting.NotificationSettingsActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.SportsResultHistoryActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final int index;
    public final NotificationSettingsActivity activity;

    public NavigationClickListener(NotificationSettingsActivity notificationSettingsActivity, int i) {
        this.index = i;
        this.activity = notificationSettingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NotificationSettingsActivity activity = this.activity;
        // Only 0 is matched exactly; negative and larger indexes all take the history branch.
        switch (this.index) {
            case 0:
                int i = NotificationSettingsActivity.initialMode;
                activity.finish();
                return;
            default:
                activity.startActivity(new Intent(activity, SportsResultHistoryActivity.class));
                return;
        }
    }
}

/*
 * Runs navigation actions from the settings screen as a Function0 that returns Unit. Index 0 and
 * every index not otherwise matched open the account settings through startLoggedInActivity. Index
 * 1 opens the notification settings through openPage, and index 2 starts the app update screen
 * with a plain explicit Intent.
 */
package app.trend.view;

import android.content.Intent;

import com.nortaza.caizhantong.ui.activity.account.AccountSettingActivity;
import com.nortaza.caizhantong.ui.activity.setting.NotificationSettingsActivity;
import com.nortaza.caizhantong.ui.activity.setting.SettingActivity;
import com.nortaza.caizhantong.ui.activity.update.AppUpdateActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SettingsNavigation implements Function0 {
    public final int index;
    public final SettingActivity activity;

    public SettingsNavigation(SettingActivity settingActivity, int i) {
        this.index = i;
        this.activity = settingActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        SettingActivity activity = this.activity;
        switch (this.index) {
            case 0:
                int i = SettingActivity.DEFAULT_VALUE;
                activity.startLoggedInActivity(AccountSettingActivity.class);
                return unit;
            case 1:
                activity.openPage(NotificationSettingsActivity.class);
                return unit;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "context");
                activity.startActivity(new Intent(activity, AppUpdateActivity.class));
                return unit;
            // This uses the same target and call as index 0, so indexes below 0 or above 2 behave
            // like 0.
            default:
                activity.startLoggedInActivity(AccountSettingActivity.class);
                return unit;
        }
    }
}

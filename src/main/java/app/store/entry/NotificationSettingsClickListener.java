/*
 * Opens NotificationSettingsActivity from the stored activity when its dialog button is pressed,
 * whichever dialog or button fired; SaveResultCallback attaches it to the positive button of its
 * notifications-off prompt.
 */
package app.store.entry;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.nortaza.caizhantong.ui.activity.setting.NotificationSettingsActivity;

public final class NotificationSettingsClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public NotificationSettingsClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity act = this.activity;
        Intent intent = new Intent(act, NotificationSettingsActivity.class);
        act.startActivity(intent);
    }
}

/*
 * Click listener for the app-update page, where the int chosen at construction selects the action.
 * Id 0 closes the activity, as used by the back icon; any other id starts an update check through
 * the activity's UpdateManager.
 */
package app.update;

import android.view.View;

import com.nortaza.caizhantong.ui.activity.update.AppUpdateActivity;

public final class AppUpdateClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final AppUpdateActivity f$0;

    public AppUpdateClickListener(AppUpdateActivity appUpdateActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = appUpdateActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                AppUpdateActivity this$0 = this.f$0;
                int i = AppUpdateActivity.INITIAL_STATE;
                this$0.finish();
                return;
            // Any id other than 0 runs checkUpdateDefault on the UpdateManager held in the
            // activity's updateManager holder.
            default:
                AppUpdateActivity this$02 = this.f$0;
                UpdateManager.checkUpdateDefault((UpdateManager) this$02.updateManager.getValue(), 3);
                return;
        }
    }
}

/*
 * Both click kinds on the deletion-success screen do the same thing: call
 * AppServices.finishAllActivities, start MainActivity and finish this screen. The user therefore
 * lands on a newly started main screen whichever control was tapped.
 */
package account;

import android.content.Intent;
import android.view.View;

import app.base.AppServices;

import com.nortaza.caizhantong.ui.activity.account.LogOffSuccessActivity;
import com.nortaza.caizhantong.ui.activity.main.MainActivity;

public final class LogOffSuccessClickListener implements View.OnClickListener {
    public final int kind;
    public final LogOffSuccessActivity activity;

    public LogOffSuccessClickListener(LogOffSuccessActivity logOffSuccessActivity, int i) {
        this.kind = i;
        this.activity = logOffSuccessActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LogOffSuccessActivity logOffSuccessActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = LogOffSuccessActivity.DEFAULT_FLAG;
                logOffSuccessActivity.getClass();
                AppServices.finishAllActivities();
                // startActivity is called before finish, so this activity is still running when it
                // launches MainActivity.
                logOffSuccessActivity.startActivity(new Intent(logOffSuccessActivity, MainActivity.class));
                logOffSuccessActivity.finish();
                return;
            default:
                logOffSuccessActivity.getClass();
                AppServices.finishAllActivities();
                logOffSuccessActivity.startActivity(new Intent(logOffSuccessActivity, MainActivity.class));
                logOffSuccessActivity.finish();
                return;
        }
    }
}

/*
 * Handles clicks on the About Us screen, with one listener class serving several views that are
 * told apart by the index given at construction.
 */
package app.trend.view;

import android.content.Intent;
import android.view.View;

import com.nortaza.caizhantong.ui.activity.privacy.PrivacyItemActivity;
import com.nortaza.caizhantong.ui.activity.privacy.UserAgreementItemActivity;
import com.nortaza.caizhantong.ui.activity.setting.AboutUsActivity;
import com.nortaza.caizhantong.ui.activity.update.AppUpdateActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AboutUsClickListener implements View.OnClickListener {
    public final int index;
    public final AboutUsActivity activity;

    public AboutUsClickListener(AboutUsActivity aboutUsActivity, int i) {
        this.index = i;
        this.activity = aboutUsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        AboutUsActivity activity = this.activity;
        // Index 0 closes the screen, 1 opens the privacy page and 2 opens the user agreement page,
        // both of these through the activity's openPage.
        switch (this.index) {
            case 0:
                int i = AboutUsActivity.defaultValue;
                activity.finish();
                return;
            case 1:
                activity.openPage(PrivacyItemActivity.class);
                return;
            case 2:
                activity.openPage(UserAgreementItemActivity.class);
                return;
            // Every other index, negative ones included, starts the app update screen with a plain
            // explicit Intent instead of openPage.
            default:
                Intrinsics.checkNotNullParameter(activity, "context");
                activity.startActivity(new Intent(activity, AppUpdateActivity.class));
                return;
        }
    }
}

package app.click;

import android.content.Intent;
import android.view.View;

import com.nortaza.caizhantong.ui.activity.page.AppPageActivity;
import com.nortaza.caizhantong.ui.activity.privacy.PrivacyItemActivity;

/** Clicks of the content page: mode 0 opens the full privacy policy, mode 1 goes back a page. */
public final class ActionClickListener implements View.OnClickListener {
    public final AppPageActivity activity;
    public final int mode;

    public ActionClickListener(AppPageActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        if (this.mode == 0) {
            this.activity.startActivity(new Intent(this.activity, PrivacyItemActivity.class));
            return;
        }
        this.activity.onBackPressed();
    }
}

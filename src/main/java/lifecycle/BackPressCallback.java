package lifecycle;

import androidx.activity.OnBackPressedCallback;

import com.nortaza.caizhantong.ui.activity.tool.select.NumberPickHistoryActivity;

/** Back on the pick history page: from a draw's detail back to the list, else leave the page. */
public final class BackPressCallback extends OnBackPressedCallback {
    public final NumberPickHistoryActivity activity;

    public BackPressCallback(NumberPickHistoryActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        NumberPickHistoryActivity activity = this.activity;
        if (activity.reminderId > 0) {
            activity.reminderId = 0;
            activity.reminderDetail = null;
            activity.detailError = "";
            activity.renderPage();
        } else {
            activity.finish();
        }
    }
}

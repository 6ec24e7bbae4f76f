/*
 * A click listener that leaves the sports result history screen. Kind 0 acts as a back action that
 * may first open the number-pick history, and any other kind simply finishes the activity.
 */
package app.alvalia;

import android.content.Intent;
import android.view.View;

import com.nortaza.caizhantong.ui.activity.alvalia.SportsResultHistoryActivity;
import com.nortaza.caizhantong.ui.activity.tool.select.NumberPickHistoryActivity;

public final class HistoryNavListener implements View.OnClickListener {
    public final int kind;
    public final SportsResultHistoryActivity activity;

    public HistoryNavListener(SportsResultHistoryActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SportsResultHistoryActivity this$0 = this.activity;
        switch (this.kind) {
            case 0:
                // If the screen was not opened from history (a missing extra counts as false), the
                // number-pick history opens on its sports tab before this screen finishes, so the
                // user lands there.
                if (!this$0.getIntent().getBooleanExtra("from_history", false)) {
                    this$0.startActivity(new Intent(this$0, (Class<?>) NumberPickHistoryActivity.class).putExtra("history_tab", "sports"));
                }
                this$0.finish();
                return;
            default:
                this$0.finish();
                return;
        }
    }
}

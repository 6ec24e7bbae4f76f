/*
 * Click handler for a HistoryListActivity whose action depends on kind. It closes the screen,
 * opens HistorySearchActivity for the current lottery type, or shows a dialog and starts a history
 * refresh through a new ViewAnimatorTask.
 */
package app.lottery;

import android.content.Intent;
import android.view.View;

import app.alvalia.DispatchCallback;

import com.nortaza.caizhantong.ui.activity.history.HistoryListActivity;
import com.nortaza.caizhantong.ui.activity.history.HistorySearchActivity;

import sync.ViewAnimatorTask;

import text.ActivityCallback;

public final class HistoryListClickListener implements View.OnClickListener {
    public final HistoryListActivity activity;
    public final int kind;

    public HistoryListClickListener(HistoryListActivity historyListActivity, int i) {
        this.kind = i;
        this.activity = historyListActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HistoryListActivity historyListActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = HistoryListActivity.DEFAULT_INDEX;
                historyListActivity.finish();
                return;
            case 1:
                // The search screen receives the current type's id under the same type extra that
                // the list screen reads from its own intent.
                historyListActivity.startActivity(new Intent(historyListActivity, (Class<?>) HistorySearchActivity.class).putExtra("type", historyListActivity.getLotteryType().getId()));
                return;
            default:
                // The dialog is posted before the refresh starts. Each click builds a new
                // ViewAnimatorTask, and both callbacks are constructed with this activity.
                historyListActivity.postShowDialog();
                new ViewAnimatorTask(historyListActivity, historyListActivity.getViewModel()).refreshHistory(historyListActivity.getLotteryType(), new DispatchCallback(22, historyListActivity), new ActivityCallback(3, historyListActivity));
                return;
        }
    }
}

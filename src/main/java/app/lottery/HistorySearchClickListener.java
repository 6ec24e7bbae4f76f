/*
 * Handles clicks on the history search screen by mode: 0 closes the screen, 1 runs a search, 2
 * refreshes stored history, and any other value switches between issue search and number search.
 */
package app.lottery;

import android.view.View;

import com.nortaza.caizhantong.ui.activity.history.HistorySearchActivity;

import app.alvalia.DispatchCallback;

import app.ui.layout.ErrorCallback;

import sync.ViewAnimatorTask;

public final class HistorySearchClickListener implements View.OnClickListener {
    public final int mode;
    public final HistorySearchActivity activity;

    public HistorySearchClickListener(HistorySearchActivity historySearchActivity, int i) {
        this.mode = i;
        this.activity = historySearchActivity;
    }

    @Override
    public final void onClick(View view) {
        HistorySearchActivity historySearchActivity = this.activity;
        switch (mode) {
            case 0:
                int i = HistorySearchActivity.TYPE_COUNT;
                historySearchActivity.finish();
                return;
            case 1:
                historySearchActivity.search();
                return;
            case 2:
                // The screen enters its refreshing state and shows a progress message before the
                // task starts; the task then reports back through the success or error callback.
                historySearchActivity.beginRefresh();
                historySearchActivity.getBinding().statusText.setText("正在更新历史数据...");
                new ViewAnimatorTask(historySearchActivity, historySearchActivity.getViewModel()).refresh(historySearchActivity.getLotteryType(), new DispatchCallback(23, historySearchActivity), new ErrorCallback(4, historySearchActivity));
                return;
            default:
                // Flips the mode, then clears the input before updating the UI, so text typed for
                // one mode is not carried into the other.
                historySearchActivity.issueMode ^= true;
                historySearchActivity.getBinding().searchInput.getText().clear();
                historySearchActivity.updateModeUi();
                historySearchActivity.onReady();
                return;
        }
    }
}

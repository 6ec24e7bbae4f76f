/*
 * Runs the history search when the keyboard's search action is pressed.
 */
package app.lottery;

import android.view.KeyEvent;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.history.HistorySearchActivity;

public final class HistorySearchEditorActionListener implements TextView.OnEditorActionListener {
    public final HistorySearchActivity activity;

    public HistorySearchEditorActionListener(HistorySearchActivity historySearchActivity) {
        this.activity = historySearchActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 3 is EditorInfo.IME_ACTION_SEARCH; returning false leaves every other action to default
        // handling, and returning true marks the search action as consumed.
        if (i != 3) {
            return false;
        }
        this.activity.search();
        return true;
    }
}

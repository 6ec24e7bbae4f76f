package app.alvalia;

import android.view.View;

import com.nortaza.caizhantong.ui.activity.alvalia.SportsResultHistoryActivity;

import org.json.JSONObject;

/**
 * Click on a cloud result entry: HistoryActionListener's action for it (1 opens the plan's detail,
 * 2 offers to stop the plan's result reminders).
 */
public final class HistoryItemClickListener implements View.OnClickListener {
    public final HistoryActionListener listener;

    public HistoryItemClickListener(SportsResultHistoryActivity activity, JSONObject item, int action) {
        this.listener = new HistoryActionListener(activity, item, action);
    }

    @Override
    public final void onClick(View view) {
        this.listener.onClick(view);
    }
}

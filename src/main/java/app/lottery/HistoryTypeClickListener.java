/*
 * Handles the two row actions of the lottery type list. Mode 0 starts the history list activity
 * and any other mode starts the history search activity. Both put the type id in the "type" extra,
 * and when the host's lotteryTypeLazy yields a non-null StoreBrandContext, it writes its data into
 * the same intent.
 */
package app.lottery;

import android.content.Intent;
import android.view.View;

import app.store.StoreBrandContext;

import com.nortaza.caizhantong.ui.activity.history.HistoryHomeActivity;
import com.nortaza.caizhantong.ui.activity.history.HistoryListActivity;
import com.nortaza.caizhantong.ui.activity.history.HistoryLotteryType;
import com.nortaza.caizhantong.ui.activity.history.HistorySearchActivity;

import common.ActivityReference;

public final class HistoryTypeClickListener implements View.OnClickListener {
    public final int mode;
    public final HistoryTypeAdapter adapter;
    public final HistoryLotteryType type;

    public HistoryTypeClickListener(HistoryTypeAdapter historyTypeAdapter, HistoryLotteryType historyLotteryType, int i) {
        this.mode = i;
        this.adapter = historyTypeAdapter;
        this.type = historyLotteryType;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (this.mode) {
            case 0:
                // The adapter's host is read at click time, so a host set after binding still
                // works, and a null host makes the click do nothing.
                ActivityReference activityReference = this.adapter.host;
                if (activityReference != null) {
                    HistoryLotteryType historyLotteryType = this.type;
                    // The host's activity is cast to HistoryHomeActivity, so a host holding any
                    // other activity fails here with a ClassCastException.
                    HistoryHomeActivity historyHomeActivity = (HistoryHomeActivity) activityReference.activity;
                    intent = new Intent(historyHomeActivity, HistoryListActivity.class);
                    // The receiving screen reads this key; the search screen's binding factory
                    // resolves it through LotteryTypes.findById.
                    intent.putExtra("type", historyLotteryType.getId());
                    // The value may be null, and then the intent carries only the type extra.
                    StoreBrandContext storeBrandContext = historyHomeActivity.lotteryTypeLazy.getValue();
                    if (storeBrandContext != null) {
                        storeBrandContext.writeTo(intent);
                    }
                    historyHomeActivity.startActivity(intent);
                }
                return;
            default:
                ActivityReference activityReference2 = this.adapter.host;
                if (activityReference2 != null) {
                    HistoryLotteryType historyLotteryType2 = this.type;
                    HistoryHomeActivity historyHomeActivity2 = (HistoryHomeActivity) activityReference2.activity;
                    intent = new Intent(historyHomeActivity2, HistorySearchActivity.class);
                    intent.putExtra("type", historyLotteryType2.getId());
                    StoreBrandContext storeBrandContext2 = historyHomeActivity2.lotteryTypeLazy.getValue();
                    if (storeBrandContext2 != null) {
                        storeBrandContext2.writeTo(intent);
                    }
                    historyHomeActivity2.startActivity(intent);
                }
                return;
        }
    }
}

/*
 * Runnable meant for a worker thread: it calls estimateBonus with the given list and bet config,
 * then posts a SportsBetSplitTask carrying the activity, index, string, layout and resulting model
 * to the activity's UI thread, so the view work happens there.
 */
package app.alvalia;

import android.widget.LinearLayout;


import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaImagePreviewActivity;

import java.util.ArrayList;

public final class LotteryBackgroundTask implements Runnable {
    /**
     * Selects the branch in run; the one constructor always sets it to 0.
     */
    public final int kind;
    public final Object source;
    public final Object host;
    public final int index;
    public final Object receiver;
    public final Object items;
    public final Object container;

    public LotteryBackgroundTask(ArrayList arrayList, AlvaLiaBetConfig alvaLiaBetConfig, AlvaLiaImagePreviewActivity alvaLiaImagePreviewActivity, int i, String str, LinearLayout linearLayout) {
        this.kind = 0;
        this.source = arrayList;
        this.host = alvaLiaBetConfig;
        this.receiver = alvaLiaImagePreviewActivity;
        this.index = i;
        this.items = str;
        this.container = linearLayout;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Model model = com.bumptech.glide.d_2.estimateBonus((ArrayList) this.source, (AlvaLiaBetConfig) this.host);
                // An interrupted worker skips the hand-off, so an abandoned estimate never reaches
                // the layout; note that the check comes only after estimateBonus has returned.
                if (!Thread.currentThread().isInterrupted()) {
                    String str = (String) this.items;
                    LinearLayout linearLayout = (LinearLayout) this.container;
                    AlvaLiaImagePreviewActivity alvaLiaImagePreviewActivity = (AlvaLiaImagePreviewActivity) this.receiver;
                    int i = this.index;
                    alvaLiaImagePreviewActivity.runOnUiThread(new SportsBetSplitTask(alvaLiaImagePreviewActivity, i, str, linearLayout, model));
                }
                break;
            // Kind 1 (the older optimisation screen's avatar load) and its constructor moved to LotteryBackgroundTaskOlderKinds, out of the build.
        }
    }
}

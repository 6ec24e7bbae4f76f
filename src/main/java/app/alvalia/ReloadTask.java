/*
 * Runnable that refreshes a TraditionalFootballActivity. Kind 0 refreshes directly; any other kind
 * first records a failed schedule load.
 */
package app.alvalia;

import com.nortaza.caizhantong.ui.activity.alvalia.TraditionalFootballActivity;

public final class ReloadTask implements Runnable {
    public final int kind;
    public final TraditionalFootballActivity activity;

    public ReloadTask(TraditionalFootballActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        TraditionalFootballActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.scheduleRefresh();
                return;
            default:
                // A finishing or destroyed activity is left alone. Otherwise the loading flag and
                // pending snapshot call are cleared and a failure status text is set before the
                // refresh.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.loading = false;
                    activity.snapshotCall = null;
                    activity.statusOverride = "赛程加载失败，请点击刷新重试";
                    activity.scheduleRefresh();
                    return;
                }
                return;
        }
    }
}

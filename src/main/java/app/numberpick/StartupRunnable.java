package app.numberpick;

import com.nortaza.caizhantong.ui.activity.tool.select.SelectActivity;

/** Posted by SelectActivity on a first start without draft: shows the plan summary and loads the latest draw. */
public final class StartupRunnable implements Runnable {
    public final SelectActivity activity;
    public final int kind;

    public StartupRunnable(SelectActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.activity.isFinishing()) {
            return;
        }
        this.activity.refreshSummary();
    }
}

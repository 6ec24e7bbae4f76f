package app.numberpick;

import com.nortaza.caizhantong.ui.activity.tool.select.SelectActivity;

/** Posted to the content scroll after the pick panel opens: scrolls so the panel shows (kind 1), or to the top (kind 0). */
public final class RevealAction implements Runnable {
    public final SelectActivity activity;
    public final int kind;

    public RevealAction(SelectActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 1) {
            this.activity.binding().contentScroll.smoothScrollTo(0, this.activity.binding().pickPanel.getTop());
            return;
        }
        this.activity.binding().contentScroll.smoothScrollTo(0, 0);
    }
}

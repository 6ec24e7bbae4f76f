/*
 * Reacts to a popup being dismissed according to kind. Only kind 3 does anything: it clears
 * SelectActivity's lotteryPopup reference and sets the window alpha back to full opacity, 1.0.
 * Every other kind ignores the dismissal.
 */
package app.alvalia;

import android.widget.PopupWindow;

import com.nortaza.caizhantong.ui.activity.tool.select.SelectActivity;

/** Popup dismiss listeners; kind 3: SelectActivity's lottery popup restores the window alpha. */
public final class ActivityDismissListener implements PopupWindow.OnDismissListener {
    public final int kind;
    public final Object owner;

    public ActivityDismissListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        if (this.kind == 3) {
            SelectActivity activity = (SelectActivity) this.owner;
            activity.lotteryPopup = null;
            activity.setWindowAlpha(1.0F);
        }
    }
}

/*
 * A click listener that dismisses the PopupWindow it was built with. The stored index selects a
 * switch branch, but every branch, including default, calls the same dismiss, so any index value
 * behaves the same.
 */
package app.store;

import android.view.View;
import android.widget.PopupWindow;

public final class DismissClickListener implements View.OnClickListener {
    public final int index;
    public final PopupWindow popup;

    public DismissClickListener(PopupWindow popupWindow, int index) {
        this.index = index;
        this.popup = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                this.popup.dismiss();
                break;
            case 1:
                this.popup.dismiss();
                break;
            case 2:
                this.popup.dismiss();
                break;
            case 3:
                this.popup.dismiss();
                break;
            default:
                this.popup.dismiss();
                break;
        }
    }
}

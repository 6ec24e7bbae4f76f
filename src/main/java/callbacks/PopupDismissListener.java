/*
 * When a popup closes, sets the window alpha of the PopupHelper's activity back to 1.0. The owner
 * is cast to PopupHelper whatever the kind, and a null activity is skipped.
 */
package callbacks;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

import popup.PopupHelper;

/** Popup dismiss listeners; kind 4 lifts the dimming that the avatar popup put on its window. */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final int kind;
    public final Object owner;

    public PopupDismissListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        Activity activity = ((PopupHelper) owner).activity;
        if (activity != null) {
            // The changed attributes only reach the window through setAttributes, so they are
            // written back after the alpha is set.
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.alpha = 1.0f;
            activity.getWindow().setAttributes(attributes);
        }
    }
}

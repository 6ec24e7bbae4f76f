package popup;

import android.app.Activity;
import android.widget.PopupWindow;

import bindings.PopupMenuBinding;

import listeners.ResultListener;

/** The bottom popup of the avatar screen: its window, views, host and the listener of its entries. */
public final class PopupHelper {
    public Activity activity;
    public PopupMenuBinding binding;
    public PopupWindow popupWindow;
    public ResultListener listener;

    public final void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}

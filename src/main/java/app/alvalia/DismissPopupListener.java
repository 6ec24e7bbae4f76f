/*
 * Closes a PopupWindow held in a shared Ref.ObjectRef when a view is clicked. Because the ref is
 * read only at click time, the popup may be stored in it after the listener is built.
 */
package app.alvalia;

import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Ref;

// every kind closes the popup held in the ref, if there is one
public final class DismissPopupListener implements View.OnClickListener {
    public final int kind;
    /**
     * Shared with the code that creates the popup. Its element may still be null when the click
     * comes, and then the click does nothing.
     */
    public final Ref.ObjectRef holder;

    public DismissPopupListener(Ref.ObjectRef holder, int kind) {
        // kind only selects a branch of onClick; values outside 0 to 5 fall to the default branch.
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Ref.ObjectRef ref = this.holder;
        switch (this.kind) {
            case 0:
                // Reading the element now rather than in the constructor means a popup assigned or
                // replaced later is the one that gets dismissed.
                PopupWindow popupWindow = (PopupWindow) ref.element;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                return;
            case 1:
                PopupWindow popupWindow2 = (PopupWindow) ref.element;
                if (popupWindow2 != null) {
                    popupWindow2.dismiss();
                }
                return;
            case 2:
                PopupWindow popupWindow3 = (PopupWindow) ref.element;
                if (popupWindow3 != null) {
                    popupWindow3.dismiss();
                }
                return;
            case 3:
                PopupWindow popupWindow4 = (PopupWindow) ref.element;
                if (popupWindow4 != null) {
                    popupWindow4.dismiss();
                }
                return;
            case 4:
                PopupWindow popupWindow5 = (PopupWindow) ref.element;
                if (popupWindow5 != null) {
                    popupWindow5.dismiss();
                }
                return;
            case 5:
                PopupWindow popupWindow6 = (PopupWindow) ref.element;
                if (popupWindow6 != null) {
                    popupWindow6.dismiss();
                }
                return;
            default:
                PopupWindow popupWindow7 = (PopupWindow) ref.element;
                if (popupWindow7 != null) {
                    popupWindow7.dismiss();
                }
                return;
        }
    }
}

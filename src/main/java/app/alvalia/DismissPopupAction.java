package app.alvalia;

import android.widget.PopupWindow;

/**
 * Both kinds dismiss the popup held in holder. When holder holds null, nothing is dismissed and
 * the same result is returned.
 */
public final class DismissPopupAction implements H5.a_2 {
    public final int kind;
    public final I5.r_2 holder;

    public DismissPopupAction(I5.r_2 ref, int kind) {
        this.kind = kind;
        this.holder = ref;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0: {
                PopupWindow popupWindow = (PopupWindow) this.holder.a;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                return s5.m_2.a;
            }
            default: {
                PopupWindow popupWindow = (PopupWindow) this.holder.a;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                return s5.m_2.a;
            }
        }
    }
}

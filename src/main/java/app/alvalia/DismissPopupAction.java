/*
 * Kotlin function object that dismisses the PopupWindow held in a shared Ref when invoked and
 * returns Unit; every kind behaves the same.
 */
package app.alvalia;

import android.widget.PopupWindow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;

public final class DismissPopupAction implements Function0 {
    public final int kind;
    public final Ref.ObjectRef holder;

    public DismissPopupAction(Ref.ObjectRef ref, int kind) {
        this.kind = kind;
        this.holder = ref;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The holder is read at call time, so a window stored after construction is still
                // dismissed, and an empty holder is skipped.
                PopupWindow popupWindow = (PopupWindow) this.holder.element;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                return Unit.INSTANCE;
            }
            default: {
                PopupWindow popupWindow = (PopupWindow) this.holder.element;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

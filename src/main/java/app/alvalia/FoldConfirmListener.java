/*
 * Validates the custom multiple typed into the fold sheet and saves it for the tab with
 * AlvaLiaCalculator.setFold. It then dismisses the popup held in overlay and invokes onChanged so
 * the screen refreshes.
 */
package app.alvalia;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import app.util.ToastHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/** The confirm button of the custom multiple: accepts 1 to 50000, stores it for the tab, closes the sheet and refreshes. */
public final class FoldConfirmListener implements View.OnClickListener {
    public final EditText input;
    public final Ref.ObjectRef overlay;
    public final Activity host;
    public final PlayType tab;
    public final Function0 onChanged;
    public final int kind;

    public FoldConfirmListener(EditText input, Ref.ObjectRef overlay, Activity host, PlayType tab, Function0 onChanged, int kind) {
        this.input = input;
        this.overlay = overlay;
        this.host = host;
        this.tab = tab;
        this.onChanged = onChanged;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        String text = this.input.getText().toString().trim();
        int fold;
        // Text that is not an int, such as empty text, letters or digits beyond int range, becomes
        // 0. The range check then rejects it with a toast, so nothing is saved.
        try {
            fold = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            fold = 0;
        }
        if (fold < 1 || fold > 50000) {
            ToastHelper.show("请输入1-50000的倍数");
            return;
        }
        AlvaLiaCalculator.setFold(fold, this.tab);
        // When overlay holds no popup, the dismiss is skipped, but the saved value and the
        // onChanged refresh still go ahead.
        PopupWindow popup = (PopupWindow) this.overlay.element;
        if (popup != null) {
            popup.dismiss();
        }
        this.onChanged.invoke();
    }
}

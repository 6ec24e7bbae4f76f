/*
 * Applies a preset multiple chosen from the fold sheet. Every non-digit is stripped from the
 * label, so "20倍" yields 20, and setFold saves that number for the tab. The sheet in overlay is
 * then dismissed and onChanged is invoked.
 */
package app.alvalia;

import android.app.Activity;
import android.widget.PopupWindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/** Picks a preset multiple ("20倍") in the fold sheet: stores it for the tab, closes the sheet and refreshes. */
public final class FoldOptionCallback implements Function1<String, Unit> {
    public final Ref.ObjectRef overlay;
    public final Activity host;
    public final PlayType tab;
    public final Function0 onChanged;
    public final int kind;

    public FoldOptionCallback(Ref.ObjectRef overlay, Activity host, PlayType tab, Function0 onChanged, int kind) {
        this.overlay = overlay;
        this.host = host;
        this.tab = tab;
        this.onChanged = onChanged;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(String label) {
        String digits = String.valueOf(label).replaceAll("[^0-9]", "");
        // A label with no digits saves nothing, but the sheet still closes and onChanged still
        // runs. A digit string beyond int range makes parseInt throw before the sheet closes.
        if (!digits.isEmpty()) {
            AlvaLiaCalculator.setFold(Integer.parseInt(digits), this.tab);
        }
        PopupWindow popup = (PopupWindow) this.overlay.element;
        if (popup != null) {
            popup.dismiss();
        }
        this.onChanged.invoke();
        return Unit.INSTANCE;
    }
}

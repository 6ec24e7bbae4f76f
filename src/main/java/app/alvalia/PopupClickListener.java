/*
 * Handles the stake popup's buttons, choosing the action by index. Index 0 marks the stake input
 * so the next digit replaces it, 1 and 2 step the stake down or up by one, and any other index
 * confirms through onConfirm. The step buttons first check popup.availability.a(); on false they
 * hide the popup instead of changing the stake.
 */
package app.alvalia;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupClickListener implements View.OnClickListener {

    public final int index;

    public final OptimizationPopup popup;

    public PopupClickListener(OptimizationPopup quickStakeSelector, int i) {
        this.index = i;
        this.popup = quickStakeSelector;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // Only sets the flag. QuantityInput.appendDigit then starts fresh on the next
                // digit, and adjustBy also sets it.
                this.popup.stakeState.replaceOnInput = true;
                return;
            case 1:
                OptimizationPopup quickStakeSelector = this.popup;
                // When availability.a() yields false, showing is cleared and the window is
                // dismissed if one exists, and the stake is left unchanged.
                if (!((Boolean) quickStakeSelector.availability.a()).booleanValue()) {
                    quickStakeSelector.showing = false;
                    PopupWindow popupWindow = quickStakeSelector.popupWindow;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        return;
                    }
                    return;
                }
                QuantityInput quantityInput = quickStakeSelector.stakeState;
                // Order matters: the value changes first, refreshState redraws from it, and then
                // the sink gets the new text together with parseValue(). That value is null when
                // the text is outside 1..50000.
                quantityInput.adjustBy(-1);
                quickStakeSelector.refreshState();
                String text = (String) quantityInput.text;
                Integer numParseValue = quantityInput.parseValue();
                quickStakeSelector.selectionSink.onStakeChanged(text, numParseValue);
                return;
            case 2:
                OptimizationPopup quickStakeSelector2 = this.popup;
                if (!((Boolean) quickStakeSelector2.availability.a()).booleanValue()) {
                    quickStakeSelector2.showing = false;
                    PopupWindow popupWindow2 = quickStakeSelector2.popupWindow;
                    if (popupWindow2 != null) {
                        popupWindow2.dismiss();
                        return;
                    }
                    return;
                }
                QuantityInput quantityInput2 = quickStakeSelector2.stakeState;
                quantityInput2.adjustBy(1);
                quickStakeSelector2.refreshState();
                String text2 = (String) quantityInput2.text;
                Integer numParseValue2 = quantityInput2.parseValue();
                quickStakeSelector2.selectionSink.onStakeChanged(text2, numParseValue2);
                return;
            default:
                OptimizationPopup quickStakeSelector3 = this.popup;
                // Any index above 2 confirms, passing a SelectionAction bound to this popup with
                // index 0.
                quickStakeSelector3.onConfirm(new SelectionAction(quickStakeSelector3, 0));
                return;
        }
    }
}

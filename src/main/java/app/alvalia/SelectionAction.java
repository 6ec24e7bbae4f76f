/*
 * Keypad actions on the popup's stake input, chosen by mode. Modes 0 and 1 delete the last
 * character, mode 2 types the digit 0, and any other mode closes the popup once the input holds a
 * parsable value.
 */
package app.alvalia;

import android.widget.PopupWindow;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlin.Unit;

public final class SelectionAction implements Function0 {
  public final int mode;
  public final OptimizationPopup owner;

  public SelectionAction(OptimizationPopup owner, int mode) {
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    switch (mode) {
      // Clears replaceOnInput and drops one character. On empty text, dropLast yields empty text.
      case 0x0: {
        QuantityInput stake = this.owner.stakeState;
        stake.replaceOnInput = false;
        stake.setText(StringsKt.dropLast((String) stake.text, 1));
        return Unit.INSTANCE;
      }
      // Identical to mode 0.
      case 0x1: {
        QuantityInput stake = this.owner.stakeState;
        stake.replaceOnInput = false;
        stake.setText(StringsKt.dropLast((String) stake.text, 1));
        return Unit.INSTANCE;
      }
      // Same as appending any digit: if the popup is unavailable it closes and reports no value.
      case 0x2: {
        OptimizationPopup owner = this.owner;
        if (!(Boolean) owner.availability.get()) {
          owner.showing = false;
          PopupWindow popupWindow = owner.popupWindow;
          if (popupWindow != null) popupWindow.dismiss();
        } else {
          QuantityInput stake = owner.stakeState;
          stake.appendDigit(0);
          owner.refreshState();
          String text = (String) stake.text;
          Integer parsed = stake.parseValue();
          owner.selectionSink.onValueChanged(text, parsed);
        }
        return Unit.INSTANCE;
      }
      default: {
        OptimizationPopup owner = this.owner;
        // If the text does not parse, the popup stays open.
        if (owner.stakeState.parseValue() != null) {
          PopupWindow popupWindow = owner.popupWindow;
          if (popupWindow != null) popupWindow.dismiss();
        }
        return Unit.INSTANCE;
      }
    }
  }
}

/*
 * One callback object for the stake keypad that sets the stake to a preset, or appends a digit.
 * mode picks the behaviour: mode 0 applies a preset amount, mode 1 runs mode 0 through the popup's
 * confirm path, and any other mode types the digit in value.
 */
package app.alvalia;

import android.widget.PopupWindow;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class OptionInputAction implements Function0 {
  public final int mode;
  public final OptimizationPopup owner;
  public final int value;

  public OptionInputAction(OptimizationPopup owner, int value, int mode) {
    this.mode = mode;
    this.owner = owner;
    this.value = value;
  }

  @Override
  public final Object invoke() {
    switch (mode) {
      case 0x0: {
        QuantityInput stake = this.owner.stakeState;
        stake.getClass();
        int number = this.value;
        // Presets outside 1 to 50000 are ignored, and the text stays as it was.
        if (1 <= number && number < 50001) {
          // Sets the replaceOnInput flag before the text is written.
          stake.replaceOnInput = true;
          stake.setText(String.valueOf(number));
        }
        return Unit.INSTANCE;
      }
      case 0x1: {
        OptimizationPopup popup;
        (popup = this.owner).onConfirm(new OptionInputAction(popup, this.value, 0));
        return Unit.INSTANCE;
      }
      default: {
        OptimizationPopup owner = this.owner;
        // Same path as a digit key: if the popup is no longer available it closes and reports no
        // value. Otherwise the digit is appended, the popup refreshes and the sink gets both the
        // raw text and its parsed value.
        if (!(Boolean) owner.availability.get()) {
          owner.showing = false;
          PopupWindow popupWindow = owner.popupWindow;
          if (popupWindow != null) popupWindow.dismiss();
        } else {
          QuantityInput stake = owner.stakeState;
          stake.appendDigit(this.value);
          owner.refreshState();
          String text = (String) stake.text;
          Integer parsed = stake.parseValue();
          owner.selectionSink.onValueChanged(text, parsed);
        }
        return Unit.INSTANCE;
      }
    }
  }
}

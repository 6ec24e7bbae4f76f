/*
 * Turns hardware key presses made while the stake keypad popup is open into edits of the popup's
 * stake input. Back closes the popup, digit keys append a digit and delete removes the last
 * character. Every other key is passed on unhandled.
 */
package app.alvalia;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

public final class AlvaLiaKeyListener implements View.OnKeyListener {
  public final OptimizationPopup owner;

  public AlvaLiaKeyListener(OptimizationPopup owner) {
    this.owner = owner;
  }

  @Override
  public final boolean onKey(View view, int keyCode, KeyEvent event) {
    OptimizationPopup owner = this.owner;
    // 4 is KEYCODE_BACK. Both its press and its release are consumed so nothing behind the popup
    // sees them, but only the release (action 1) dismisses.
    if (keyCode == 4) {
      if (event.getAction() == 1) {
        PopupWindow popupWindow = owner.popupWindow;
        if (popupWindow != null) popupWindow.dismiss();
      }
      return true;
    }
    // Codes 7 to 16 are KEYCODE_0 to KEYCODE_9, so keyCode - 7 gives the digit; for example, 12
    // gives 5. Only the press (action 0) counts.
    if (event.getAction() == 0 && 7 <= keyCode && keyCode < 17) {
      if (!(Boolean) owner.availability.get()) {
        // Clearing showing first makes the dismiss listener report no value.
        owner.showing = false;
        PopupWindow popupWindow = owner.popupWindow;
        if (popupWindow != null) popupWindow.dismiss();
      } else {
        QuantityInput stake = owner.stakeState;
        stake.appendDigit(keyCode - 7);
        owner.refreshState();
        String text = (String) stake.text;
        Integer parsed = stake.parseValue();
        owner.selectionSink.onValueChanged(text, parsed);
      }
      return true;
    }
    // 67 is KEYCODE_DEL. It goes through onConfirm with SelectionAction mode 1, which drops the
    // last character.
    if (event.getAction() == 0 && keyCode == 67) {
      owner.onConfirm(new SelectionAction(owner, 1));
      return true;
    }
    return false;
  }
}

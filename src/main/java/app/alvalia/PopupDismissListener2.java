/*
 * One popup-dismiss listener that kind routes to different targets. The targets are the stake
 * keypad popup, the play popup, window dimming on two activity types, several delegate callbacks,
 * an arrow rotation and an editor scroll refresh. target must be the type its kind expects, or the
 * cast throws ClassCastException.
 */
package app.alvalia;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import app.action.Action;
import app.base.BaseActivity;
import app.emoji.EmojiMetadataRepo;
import app.popup.PopupCloseHandler;
import app.store.DismissCallback;

import com.nortaza.caizhantong.ui.activity.community.CommunityEditorActivity;
import com.nortaza.caizhantong.ui.activity.tool.select.SelectActivity;

public final class PopupDismissListener2 implements PopupWindow.OnDismissListener {
  public final int kind;
  public final Object target;

  public PopupDismissListener2(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onDismiss() {
    Object target = this.target;
    // Kinds 0 to 7 are listed below. Any other value reaches the default case and targets
    // CommunityEditorActivity.
    switch (this.kind) {
      case 0x0: {
        OptimizationPopup popup = (OptimizationPopup) target;
        DismissCallback callback = popup.callback;
        Integer value;
        // A value is reported only when the popup closed while showing and still available. Before
        // reporting, the text is reset to the stored value. In all other cases the callback gets
        // null.
        if (popup.showing && (Boolean) popup.availability.get()) {
          QuantityInput stake = popup.stakeState;
          stake.setText(String.valueOf(stake.value));
          value = stake.value;
        } else {
          value = null;
        }
        callback.invoke(value);
        // The popup reference is cleared after the callback, so the callback still sees it.
        popup.popupWindow = null;
        return;
      }
      case 0x1: {
        PlayPopup holder = (PlayPopup) target;
        holder.popupWindow = null;
        holder.currentMatch = null;
        Activity activity = holder.activity;
        // The holder is always reset, but the listener is told only when the activity is still
        // alive.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
          holder.listener.onDismissed();
        }
        return;
      }
      case 0x2: {
        Activity activity = (BaseActivity) target;
        Window window = activity.getWindow();
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        // Restores full window opacity once the popup has closed.
        attributes.alpha = 1.0F;
        window.setAttributes(attributes);
        return;
      }
      // Kind 3 does the same as kind 2 through the activity's own method.
      case 0x3: {
        ((SelectActivity) target).setWindowAlpha(1.0F);
        return;
      }
      case 0x4:
        ((PopupCloseHandler) target).onClosed();
        return;
      case 0x5:
        ((EmojiMetadataRepo) target).onPopupDismissed();
        return;
      case 0x6:
        ((Action) target).perform();
        return;
      case 0x7: {
        // Turns the arrow from 180 to 360 degrees over 300 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(((EmojiMetadataRepo) target).arrowView, "rotation", new float[]{180.0F, 360.0F});
        animator.setDuration(300L);
        animator.start();
        return;
      }
      default: {
        ((CommunityEditorActivity) target).refreshScroll(false, false);
        return;
      }
    }
  }
}

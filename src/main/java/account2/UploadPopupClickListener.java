/*
 * Click handler for the upload-icon screen. Kind 0 opens the update list and kind 1 closes the
 * screen. Any other kind shows the bottom popup held by the activity's cropHandlerLazy. Showing it
 * also dims the window of the activity stored on that PopupHelper.
 */
package account2;

import android.view.Gravity;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.nortaza.caizhantong.ui.activity.info.UploadIconActivity;
import com.nortaza.caizhantong.ui.activity.info.update_list.AccountInfoUpdateListActivity;

import bindings.PopupMenuBinding;

import popup.PopupHelper;

public final class UploadPopupClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The activity whose lazy popup helper and navigation the clicks use.
     */
    public final UploadIconActivity activity;

    public UploadPopupClickListener(UploadIconActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UploadIconActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.startLoggedInActivity(AccountInfoUpdateListActivity.class);
                return;
            case 1:
                activity.finish();
                return;
            default:
                // Show the popup at the bottom (gravity 80) and dim the window behind it.
                PopupHelper showPopupWindow = (PopupHelper) activity.cropHandlerLazy.getValue();
                PopupWindow popupWindow2 = showPopupWindow.popupWindow;
                // Nothing is shown if the helper has no window yet; the anchor is the popup
                // binding's root.
                if (popupWindow2 != null) {
                    PopupMenuBinding popupMenuBinding = showPopupWindow.binding;
                    popupWindow2.showAtLocation(popupMenuBinding != null ? popupMenuBinding.root : null, Gravity.BOTTOM, 0, 0);
                }
                // Dimming depends on the helper's window and on the helper's own activity
                // reference, not on the activity handling the click.
                if (showPopupWindow.popupWindow != null) {
                    Activity activity2 = showPopupWindow.activity;
                    if (activity2 != null) {
                        WindowManager.LayoutParams attributes = activity2.getWindow().getAttributes();
                        Intrinsics.checkNotNullExpressionValue(attributes, "getAttributes(...)");
                        // An alpha of 0.35 leaves the window behind the popup at 35% opacity.
                        attributes.alpha = 0.35f;
                        activity2.getWindow().setAttributes(attributes);
                    }
                }
                return;
        }
    }
}

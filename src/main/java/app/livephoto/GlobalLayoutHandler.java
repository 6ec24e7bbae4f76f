package app.livephoto;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

import menu.NestedMenuEntry;
import menu.NestedMenuPopup;
import menu.SingleMenuPopup;

import widget.PopupSpinner;
import widget.SpinnerDropdown;

/**
 * A single listener class dispatching on type. target must match the type: 0 ShopPosterActivity, 1
 * NestedMenuPopup, 2 SingleMenuPopup, 3 PopupSpinner, anything else SpinnerDropdown. A mismatch
 * throws ClassCastException.
 */
public final class GlobalLayoutHandler implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int type;
    public final Object target;

    public GlobalLayoutHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (type) {
            case 0:
                ShopPosterActivity shopPosterActivity = (ShopPosterActivity) target;
                // One-shot: it unregisters on the first layout pass.
                shopPosterActivity.getBinding().captureView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                shopPosterActivity.getBinding().captureView.getMeasuredWidth();
                shopPosterActivity.getBinding().captureView.getMeasuredHeight();
                break;
            case 1:
                NestedMenuPopup menuPopup = (NestedMenuPopup) target;
                ArrayList showingMenus = menuPopup.showingMenus;
                // Only showing, non-modal menus follow their anchor. A missing or hidden anchor
                // dismisses the popup. Otherwise every open level is shown again to reposition it.
                if (menuPopup.isShowing() && showingMenus.size() > 0 && !((NestedMenuEntry) showingMenus.get(0)).window.modal) {
                    View view = menuPopup.anchorView;
                    if (view == null || !view.isShown()) {
                        menuPopup.dismiss();
                        break;
                    } else {
                        for (NestedMenuEntry entry : (ArrayList<NestedMenuEntry>) showingMenus) {
                            entry.window.show();
                        }
                    }
                }
                break;
            case 2:
                SingleMenuPopup singlePopup = (SingleMenuPopup) target;
                // The same rule applies for a single popup: it is dismissed when the anchor is
                // gone, and re-shown to track its position otherwise.
                if (singlePopup.isShowing() && !singlePopup.popup.modal) {
                    View view2 = singlePopup.anchorView;
                    if (view2 == null || !view2.isShown()) {
                        singlePopup.dismiss();
                        break;
                    } else {
                        singlePopup.popup.show();
                        break;
                    }
                }
                break;
            case 3:
                PopupSpinner spinner = (PopupSpinner) target;
                // The popup is opened once layout has happened, then the listener unregisters so
                // this runs a single time.
                if (!spinner.getInternalPopup().isShowing()) {
                    int textDirection = spinner.getTextDirection();
                    int textAlignment = spinner.getTextAlignment();
                    spinner.popup.show(textDirection, textAlignment);
                }
                ViewTreeObserver viewTreeObserver = spinner.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                    break;
                }
                break;
            default:
                SpinnerDropdown dropdown = (SpinnerDropdown) target;
                View view3 = dropdown.ownerView;
                // The owner must be attached and at least partly on screen. getGlobalVisibleRect
                // also fills visibleRect, ready for prepareShow.
                if (view3.isAttachedToWindow() && view3.getGlobalVisibleRect(dropdown.visibleRect)) {
                    dropdown.prepareShow();
                    dropdown.show();
                } else {
                    dropdown.dismiss();
                }
                break;
        }
    }
}

/*
 * Routes view clicks for many screens through one class. The kind given at construction picks a
 * branch in onClick, and the target is cast to the type that branch expects, so a kind paired with
 * the wrong target type throws ClassCastException on the click. Some branches only finish, dismiss
 * or start a screen. Others hand off to DispatchTask or change flags on the target activity or
 * manager.
 */
package app.dispatch2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

import app.constraint.DialogBuilder;
import app.livephoto.ShopPosterActivity;
import app.trends.popup.Action;
import app.update.UpdateManager;

import com.nortaza.caizhantong.ui.activity.account.phone.PhoneLoginActivity;
import com.nortaza.caizhantong.ui.activity.main.MainActivity;
import com.nortaza.caizhantong.ui.activity.start.StartActivity;
import com.nortaza.caizhantong.ui.activity.update.AppUpdateDownloadService;

import kotlin.jvm.functions.Function0;

/** Merged click listeners: {@code kind} selects what a click does with {@code target}. */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as Object because its real type depends on kind; each branch casts it.
     */
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.kind) {
            case 6:
                // The whole settings row toggles its switch, which fires the switch's listener.
                ((CompoundButton) target).toggle();
                return;
            case 9:
                ((Dialog) target).dismiss();
                return;
            // Three kinds share this branch: the target is any Kotlin no-argument function, and
            // its return value is ignored.
            case 10:
            case 20:
            case 21:
                ((Function0) target).invoke();
                return;
            case 13: {
                // The start button moves on at once, unless the launch already ran.
                StartActivity activity = (StartActivity) target;
                if (!activity.hasStarted) {
                    // DispatchTask kind 14 runs at once on the click thread rather than being
                    // posted.
                    new DispatchTask(14, activity).run();
                }
                return;
            }
            case 14: {
                Activity activity = (Activity) target;
                activity.startActivity(new Intent(activity, MainActivity.class));
                // Finishing after starting MainActivity takes this screen off the back stack, so
                // back from the main screen does not return here.
                activity.finish();
                return;
            }
            case 15: {
                // Cancel download: the download service stops and the dialog closes.
                UpdateManager manager = (UpdateManager) target;
                manager.activity.stopService(new Intent(manager.activity, AppUpdateDownloadService.class));
                // Clearing the flag lets a later download start; the dismiss below is skipped when
                // no dialog was built.
                manager.downloading = false;
                DialogBuilder dialog = manager.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            case 17: {
                Activity activity = (Activity) target;
                activity.startActivity(new Intent(activity, PhoneLoginActivity.class));
                return;
            }
            case 23: {
                // A tap saves the poster: the numbers stop changing while DispatchTask 26 draws it.
                ShopPosterActivity activity = (ShopPosterActivity) target;
                // isSaving blocks double taps until OverlayEndListener resets it when the overlay
                // animation ends.
                if (activity.isSaving) {
                    return;
                }
                activity.isSaving = true;
                activity.isLoading = true;
                // isLoading also makes RepeatingRunnable's poster loop stop re-posting, and
                // removing resumeCallback drops a pending callback, so the numbers hold still
                // while the image is drawn.
                activity.mainHandler.removeCallbacks(activity.resumeCallback);
                if (activity.shutterSound != null) {
                    activity.shutterSound.play(0);
                }
                activity.mainHandler.post(new DispatchTask(26, activity));
                return;
            }
            case 24:
            case 25:
            case 26:
            case 28: {
                // Picks the avatar image shown on the poster; onActivityResult loads it.
                ShopPosterActivity activity = (ShopPosterActivity) target;
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                // Four kinds share this branch, so any of those buttons opens the same gallery
                // picker.
                activity.startActivityForResult(intent, activity.requestCode);
                return;
            }
            case 27: {
                PopupWindow popupWindow = ((Action) target).popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                return;
            }
            case 29:
                ((Runnable) target).run();
                return;
            default:
                // Back buttons: 3, 4, 5, 7, 8, 11 and 16.
                ((Activity) target).finish();
                return;
        }
    }
}

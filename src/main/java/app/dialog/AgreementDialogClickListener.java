/*
 * Handles a tap on either agreement dialog button by dismissing the dialog first, then telling the
 * stored callback agree or disagree, chosen by kind.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

/** Agreement dialog buttons: kind 0 is the exit button (disagree), kind 1 the confirm button (agree). */
public final class AgreementDialogClickListener implements View.OnClickListener {
    public final AgreementDialog agreementDialog;
    public final int kind;

    public AgreementDialogClickListener(AgreementDialog agreementDialog, int kind) {
        this.agreementDialog = agreementDialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The dialog closes even when no callback is set, so a null callback only skips the
        // answer.
        Dialog dialog = this.agreementDialog.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        AgreementCallback callback = this.agreementDialog.callback;
        if (callback == null) {
            return;
        }
        if (this.kind == 0) {
            callback.onDisagree();
        } else {
            callback.onAgree();
        }
    }
}

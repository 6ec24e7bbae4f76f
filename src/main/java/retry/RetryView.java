/*
 * Builds, shows and answers a two-button dialog. attach must run first: it inflates the layout,
 * wires both buttons and stores the dialog. show does nothing before that, or while the dialog is
 * already showing.
 */
package retry;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nortaza.caizhantong.R;

import dialog.ActionListener;

/** The prompt "read and agree to the user agreement and privacy policy first" (view_dialog_privacy_tip); agreeing tells the listener. */
public final class RetryView {
    public Dialog dialog;
    public ActionListener listener;

    public final void attach(Activity activity) {
        Dialog prompt = new Dialog(activity);
        prompt.requestWindowFeature(1);
        View root = LayoutInflater.from(activity).inflate(R.layout.view_dialog_privacy_tip, null, false);
        ((TextView) root.findViewById(R.id.tv_cancel)).setOnClickListener(this::onCancel);
        ((TextView) root.findViewById(R.id.tv_sure)).setOnClickListener(this::onAgree);
        prompt.setContentView(root);
        this.dialog = prompt;
    }

    public final void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    private void onCancel(View view) {
        // Cancel only closes the dialog; the listener is not told.
        dialog.dismiss();
    }

    private void onAgree(View view) {
        dialog.dismiss();
        // The listener is read at tap time, so it may be set any time before the tap; if none is
        // set, agreeing just closes the dialog.
        if (listener != null) {
            listener.onAction();
        }
    }
}

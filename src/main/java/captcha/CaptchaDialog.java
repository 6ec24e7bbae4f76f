package captcha;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import app.click.ClickHandler;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.view.CaptchaView;

/** The captcha dialog (layout view_dialog_captcha): its dialog, its views and the listener told when the code is passed. */
public final class CaptchaDialog {
    public Dialog dialog;
    public CaptchaDialogBinding binding;
    public CaptchaListener listener;

    /** Builds the dialog; its confirm button checks the typed code (ClickHandler kind 19). */
    public final void attach(Context context) {
        Dialog captcha = new Dialog(context);
        captcha.requestWindowFeature(1);
        View root = LayoutInflater.from(context).inflate(R.layout.view_dialog_captcha, null, false);
        this.binding = new CaptchaDialogBinding(root.findViewById(R.id.etCaptcha), root.findViewById(R.id.captchaView));
        root.findViewById(R.id.tv_sure).setOnClickListener(new ClickHandler(this, 19, context));
        root.findViewById(R.id.tv_cancel).setOnClickListener(this::onCancel);
        captcha.setContentView(root);
        this.dialog = captcha;
    }

    /** Shows a fresh captcha with an empty input. */
    public final void show() {
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        ((EditText) binding.input).setText("");
        ((CaptchaView) binding.captcha).refreshCaptcha();
        dialog.show();
    }

    private void onCancel(View view) {
        dialog.cancel();
    }
}

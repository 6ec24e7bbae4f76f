package captcha;

import android.app.Dialog;

/** The captcha dialog (layout view_dialog_captcha): its dialog, its views and the listener told when the code is passed. */
public final class CaptchaDialog {
    public Dialog dialog;
    public CaptchaDialogBinding binding;
    public CaptchaListener listener;
}

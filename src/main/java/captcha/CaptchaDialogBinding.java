package captcha;

import android.view.View;

/** Views of the captcha dialog: the code input (etCaptcha) and the captcha image (captchaView). */
public final class CaptchaDialogBinding {
    public final View input;
    public final View captcha;

    public CaptchaDialogBinding(View input, View captcha) {
        this.input = input;
        this.captcha = captcha;
    }
}

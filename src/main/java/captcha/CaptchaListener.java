package captcha;

/** Told when the typed code matches the captcha. */
public interface CaptchaListener {
    void onPassed();
}

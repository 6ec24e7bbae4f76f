package app.dialog;

/** Hears the answer given in the privacy agreement dialog. */
public interface AgreementCallback {
    void onAgree();

    void onDisagree();
}

package app.dialog;

import android.app.Dialog;

import app.databinding.AgreementDialogBinding;

/** The privacy and user agreement dialog of the start screen; its two buttons close it and tell the callback. */
public final class AgreementDialog {
    public Dialog dialog;
    public AgreementDialogBinding binding;
    public AgreementCallback callback;
}

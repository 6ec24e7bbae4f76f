package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of the agreement dialog layout (view_dialog_privacy): the content text and the exit and confirm buttons. */
public final class AgreementDialogBinding {
    public final LinearLayout root;
    public final TextView content;
    public final TextView firstButton;
    public final TextView secondButton;

    public AgreementDialogBinding(LinearLayout root, TextView content, TextView firstButton, TextView secondButton) {
        this.root = root;
        this.content = content;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
}

package app.alvalia;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Reference to PlayPopup.updateFooter for one match (kind 0 for the score groups, 1 for the other
 * plays): after a pick in the play popup, the footer shows the new count and button text.
 */
public final class SelectionRefreshCallback extends FunctionReferenceImpl implements Function0 {
    public final int kind;
    public final PlayPopup popup;
    public final AlvaLiaMatch match;
    public final TextView selectedText;
    public final TextView confirmButton;

    public SelectionRefreshCallback(PlayPopup popup, AlvaLiaMatch match, TextView selectedText, TextView confirmButton, int kind) {
        super(0, popup, PlayPopup.class, "updateFooter", "updateFooter(Lapp/alvalia/PlayPopup;Lapp/alvalia/AlvaLiaMatch;Landroid/widget/TextView;Landroid/widget/TextView;)V", 0);
        this.kind = kind;
        this.popup = popup;
        this.match = match;
        this.selectedText = selectedText;
        this.confirmButton = confirmButton;
    }

    @Override
    public final Object invoke() {
        PlayPopup.updateFooter(this.popup, this.match, this.selectedText, this.confirmButton);
        return Unit.INSTANCE;
    }
}

/*
 * Function0 bound to one BetLine that steps that line's multiple in an AlvaLiaSelectionActivity.
 * Kind 0 calls adjustMultiple with -1 and any other kind calls it with +1, returning Unit either
 * way.
 */
package app.alvalia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaSelectionActivity;

public final class SelectionStepAction implements Function0 {
    public final int kind;
    public final AlvaLiaSelectionActivity item;
    public final BetLine key;

    /**
     * The kind is the last argument here.
     */
    public SelectionStepAction(AlvaLiaSelectionActivity alvaLiaSelectionActivity, BetLine betLine, int i) {
        this.kind = i;
        this.item = alvaLiaSelectionActivity;
        this.key = betLine;
    }

    @Override // app.function.Supplier
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        AlvaLiaSelectionActivity activity = this.item;
        BetLine line = this.key;
        switch (this.kind) {
            case 0:
                activity.adjustMultiple(line, -1);
                return unit;
            default:
                activity.adjustMultiple(line, 1);
                return unit;
        }
    }
}

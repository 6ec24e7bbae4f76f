package app.numberpick;

import app.dispatch2.DispatchTask;

import com.nortaza.caizhantong.ui.activity.tool.select.NumberPickImagePreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Positive button of the period check on the pick preview (kind 3): the image is saved once the user confirmed. */
public final class SaveListener implements Function0<Unit> {
    public final NumberPickImagePreviewActivity activity;
    public final int kind;

    public SaveListener(NumberPickImagePreviewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        // The same capture as a save without periods to check (DispatchAdapter's default kind).
        this.activity.getBinding().captureContainer.post(new DispatchTask(19, this.activity));
        return Unit.INSTANCE;
    }
}

/*
 * Kotlin two-argument callback whose step, fixed at construction, picks one of two actions. The
 * home-screen branch runs a condition and then either selects a play or resets the summary. The
 * safety-screen branch clears an input field and asks for the profile safety list again. Both
 * branches return Unit.
 */
package app.alvalia;

import android.widget.EditText;

import com.nortaza.caizhantong.ui.activity.community.CommunitySafetyActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;

import app.base.BaseActivity;
import app.community.editor.SafetyResponseHandler;
import app.store.ActionTask;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * state and activity are cast per step. Step 0 expects an ActionTask and a
 * AlvaLiaHomeActivity; any other step expects an EditText and a CommunitySafetyActivity.
 */
public final class AlvaLiaHomeCallback implements Function2 {
    /**
     * 0 takes the home branch; any other value takes the safety branch.
     */
    public final int step;
    public final Object state;
    public final BaseActivity activity;

    public AlvaLiaHomeCallback(Object obj, BaseActivity baseActivity, int i) {
        this.step = i;
        this.state = obj;
        this.activity = baseActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.step) {
            case 0:
                ActionTask condition = (ActionTask) this.state;
                // The first argument is not used, but it must be a non-null String or the call
                // throws before the condition runs.
                Intrinsics.checkNotNullParameter((String) obj, "<unused var>");
                // When the condition returns false nothing happens and Unit is returned.
                if (((Boolean) condition.invoke()).booleanValue()) {
                    AlvaLiaHomeActivity alvaLiaHomeActivity = (AlvaLiaHomeActivity) this.activity;
                    Integer num = (Integer) obj2;
                    // A null second argument resets the summary with two nulls instead of choosing
                    // a play.
                    if (num != null) {
                        alvaLiaHomeActivity.selectPlay(num);
                    } else {
                        alvaLiaHomeActivity.refreshSummary(null, null);
                    }
                }
                return Unit.INSTANCE;
            default:
                EditText editText = (EditText) this.state;
                editText.getText().clear();
                CommunitySafetyActivity communitySafetyActivity = (CommunitySafetyActivity) this.activity;
                // No extra parameters are sent; the response goes to a handler built with the same
                // activity and 0.
                communitySafetyActivity.requestSafetyList("profile", MapsKt.emptyMap(), new SafetyResponseHandler(communitySafetyActivity, 0));
                return Unit.INSTANCE;
        }
    }
}

/*
 * Function0 used as a lazy initializer. Invoke inflates the log-off success binding from the
 * owner's layout inflater and casts owner to LogOffSuccessActivity whatever the kind is.
 */
package app.init;

import app.databinding.LogOffSuccessBinding;

import com.nortaza.caizhantong.ui.activity.account.LogOffSuccessActivity;

import kotlin.jvm.functions.Function0;

/** Lazy values of the log-off screens; kind 2 inflates the success page. */
public final class LogOffSuccessInitializer implements Function0 {
    public final int kind;
    public final Object owner;

    public LogOffSuccessInitializer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return LogOffSuccessBinding.inflate(((LogOffSuccessActivity) owner).getLayoutInflater());
    }
}

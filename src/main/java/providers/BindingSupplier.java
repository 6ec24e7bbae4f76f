/*
 * Builds a view binding on demand for one of two activities, chosen by kind. invoke casts owner to
 * that kind's activity and inflates with the activity's layout inflater, so each call returns a
 * new binding.
 */
package providers;

import bindings.FeedbackBinding;
import bindings.FootballHomeBinding;

import com.nortaza.caizhantong.ui.activity.feedback.FeedBackActivity;
import com.nortaza.caizhantong.ui.activity.football.FootballHomeActivity;

import kotlin.jvm.functions.Function0;

/** Lazy binding suppliers by kind; 7 inflates the feedback screen, 8 the football home. */
public final class BindingSupplier implements Function0 {
    public final int kind;
    public final Object owner;

    public BindingSupplier(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 7 or 8 throws. owner must be the activity its kind expects, or the
        // cast fails with ClassCastException.
        switch (this.kind) {
            case 7:
                return FeedbackBinding.inflate(((FeedBackActivity) this.owner).getLayoutInflater());
            case 8:
                return FootballHomeBinding.inflate(((FootballHomeActivity) this.owner).getLayoutInflater());
            default:
                throw new IllegalStateException("BindingSupplier kind " + this.kind);
        }
    }
}

/*
 * Kotlin Function0 that builds a view binding when invoked, choosing the layout by kind.
 */
package factory;

import com.nortaza.caizhantong.ui.activity.setting.AboutUsActivity;

import databinding.AboutUsBinding;
import kotlin.jvm.functions.Function0;

/** Lazy binding suppliers by kind; 4 inflates the about page. */
public final class BindingFactory implements Function0 {
    public final int kind;
    public final Object owner;

    public BindingFactory(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 4:
                // The owner must be an AboutUsActivity or the cast throws; each call inflates a
                // new binding.
                return AboutUsBinding.inflate(((AboutUsActivity) this.owner).getLayoutInflater());
            default:
                throw new IllegalStateException("BindingFactory kind " + this.kind);
        }
    }
}

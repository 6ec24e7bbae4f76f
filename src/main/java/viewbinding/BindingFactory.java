/*
 * On invoke, supplies the change-password screen's view binding, inflated with the owner
 * activity's layout inflater.
 */
package viewbinding;

import com.nortaza.caizhantong.ui.activity.account.ChangePassWordActivity;

import databinding.ChangePassWordBinding;

import kotlin.jvm.functions.Function0;

/** Lazy view bindings; kind 1 inflates the change-password screen. */
public final class BindingFactory implements Function0 {
    public final int kind;
    public final Object owner;

    public BindingFactory(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // owner must be a ChangePassWordActivity, whatever kind holds, or the cast throws
        // ClassCastException.
        return ChangePassWordBinding.inflate(((ChangePassWordActivity) owner).getLayoutInflater());
    }
}

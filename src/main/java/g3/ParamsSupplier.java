/*
 * Kotlin Function0 that inflates one of two profile-editor bindings on demand, taking the layout
 * inflater from owner.
 */
package g3;

import com.nortaza.caizhantong.ui.activity.info.ChangeAccountActivity;
import com.nortaza.caizhantong.ui.activity.info.ChangeNickNameActivity;

import d3.ChangeAccountBinding;
import d3.NickNameBinding;

import kotlin.jvm.functions.Function0;

/** Lazy view bindings of the profile editors: kind 11 the change-account screen, kind 12 the nickname screen. */
public final class ParamsSupplier implements Function0 {
    public final int kind;
    public final Object owner;

    public ParamsSupplier(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        if (kind == 11) {
            return ChangeAccountBinding.inflate(((ChangeAccountActivity) owner).getLayoutInflater());
        }
        // Every kind other than 11 lands here, so owner must then be a ChangeNickNameActivity or
        // the cast throws.
        return NickNameBinding.inflate(((ChangeNickNameActivity) owner).getLayoutInflater());
    }
}

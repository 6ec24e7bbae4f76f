/*
 * Kotlin Function0 that inflates a view binding on demand; kind selects the layout and owner
 * supplies the layout inflater.
 */
package factory;

import com.nortaza.caizhantong.ui.activity.community.CommunityPublishConfirmActivity;

import databinding.CommunityPublishConfirmBinding;
import kotlin.jvm.functions.Function0;

/** Lazy suppliers by kind; 6 inflates the publish confirmation binding. */
public final class PublishSupplier implements Function0 {
    public final int kind;
    public final Object owner;

    public PublishSupplier(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 6:
                // Owner must be a CommunityPublishConfirmActivity, or the cast throws
                // ClassCastException; every invoke inflates a new binding rather than reusing one.
                return CommunityPublishConfirmBinding.inflate(((CommunityPublishConfirmActivity) this.owner).getLayoutInflater());
            default:
                throw new IllegalStateException("PublishSupplier kind " + this.kind);
        }
    }
}

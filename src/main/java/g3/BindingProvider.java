/*
 * Kotlin Function0 that inflates a view binding when invoked, choosing the layout by kind.
 */
package g3;

import com.nortaza.caizhantong.ui.activity.notice.DataNoticeActivity;

import d3.StoreBrand;
import kotlin.jvm.functions.Function0;

/** Lazy binding suppliers by kind; 13 inflates the data notice page. */
public final class BindingProvider implements Function0 {
    public final int kind;
    public final Object owner;

    public BindingProvider(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 13:
                // Owner must be a DataNoticeActivity; StoreBrand is inflated with that activity's
                // inflater, a new one on each call.
                return StoreBrand.inflate(((DataNoticeActivity) this.owner).getLayoutInflater());
            default:
                throw new IllegalStateException("BindingProvider kind " + this.kind);
        }
    }
}

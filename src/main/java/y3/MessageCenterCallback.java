/*
 * One Function0 class serves three call sites by switching on kind. Its return type therefore
 * depends on kind: Unit, a MessageAdapter or a MessageCenterBinding. Each caller must cast the
 * result to what its kind yields.
 */
package y3;

import com.nortaza.caizhantong.ui.activity.message.MessageCenterActivity;

import d3.MessageCenterBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Message centre suppliers by kind: 0 ends the loading state, 1 makes the list adapter, 2 inflates the binding. */
public final class MessageCenterCallback implements Function0 {
    public final MessageCenterActivity activity;
    /**
     * Any value other than 0 or 1 falls to the binding branch.
     */
    public final int kind;

    public MessageCenterCallback(MessageCenterActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.activity.hideLoading();
                return Unit.INSTANCE;
            case 1:
                return new MessageAdapter(this.activity);
            default:
                return MessageCenterBinding.inflate(this.activity.getLayoutInflater());
        }
    }
}

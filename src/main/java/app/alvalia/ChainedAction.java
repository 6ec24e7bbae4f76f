/*
 * Function0 wrapper that runs the held function and discards its result. It returns Boolean.TRUE
 * for kind 0 and Unit for any other kind, so one action can serve callers that expect either
 * return type.
 */
package app.alvalia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChainedAction implements Function0 {
    public final int kind;
    public final Function0 key;

    public ChainedAction(int i, Function0 supplier) {
        this.kind = i;
        this.key = supplier;
    }

    @Override // app.function.Supplier
    public final Object invoke() {
        Function0 supplier = this.key;
        switch (this.kind) {
            case 0:
                supplier.invoke();
                return Boolean.TRUE;
            default:
                supplier.invoke();
                return Unit.INSTANCE;
        }
    }
}

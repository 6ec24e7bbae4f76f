package app.alvalia;

import app.core.Unit;
import app.function.Supplier;

/**
 * Runs the wrapped Supplier and discards its result. Kind 0 returns Boolean.TRUE, and any other
 * kind returns Unit.
 */
public final class ChainedAction implements Supplier {
    public final int kind;
    public final Supplier key;

    public ChainedAction(int i, Supplier supplier) {
        this.kind = i;
        this.key = supplier;
    }

    @Override // app.function.Supplier
    public final Object get() {
        Supplier supplier = this.key;
        switch (this.kind) {
            case 0:
                supplier.get();
                return Boolean.TRUE;
            default:
                supplier.get();
                return Unit.INSTANCE;
        }
    }
}

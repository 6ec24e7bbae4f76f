package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Small functions by kind: 23 writes a byte as two lowercase hex digits, 24 takes a growth-event answer and keeps nothing. */
public final class IndexedFunction implements Function1 {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 23:
                return String.format("%02x", ((Byte) obj).byteValue() & 0xFF);
            default:
                // The event is fire-and-forget: the answer is not used.
                return Unit.INSTANCE;
        }
    }
}

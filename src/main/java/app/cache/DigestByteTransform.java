package app.cache;

import kotlin.jvm.functions.Function1;

/** Renders one digest byte as two lowercase hex characters. */
public final class DigestByteTransform implements Function1 {
    public final int kind;

    public DigestByteTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        return String.format("%02x", Byte.valueOf(((Number) obj).byteValue()));
    }
}

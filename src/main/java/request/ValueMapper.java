package request;

import kotlin.jvm.functions.Function1;

import lottery.LotteryType;

/** Maps one value for joinToString: kind 15 gives a LotteryType's trend code. */
public final class ValueMapper implements Function1 {
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 15:
                return ((LotteryType) value).code;
            default:
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}

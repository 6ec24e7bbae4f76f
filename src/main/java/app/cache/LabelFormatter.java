package app.cache;

import kotlin.jvm.functions.Function1;

/** joinToString transform: kind 5 shows each message line as it is. */
public final class LabelFormatter implements Function1<Object, CharSequence> {
    public final int kind;

    public LabelFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final CharSequence invoke(Object obj) {
        return (CharSequence) obj;
    }
}

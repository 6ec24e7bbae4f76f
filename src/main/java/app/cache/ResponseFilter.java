package app.cache;

import kotlin.jvm.functions.Function1;

/** Drops a private response when the account's private cache was cleared after the request started. */
public final class ResponseFilter implements Function1 {
    public final int kind;
    public final long generation;
    public final long startedAt = System.currentTimeMillis();

    public ResponseFilter(int kind, long generation) {
        this.kind = kind;
        this.generation = generation;
    }

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(SharedHolder.privateClearedAt < this.startedAt);
    }
}

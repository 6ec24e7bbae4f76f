package app.store;

import app.tasks.TrendGroup;

import kotlin.jvm.functions.Function1;

/** Text of a list item for joinToString; kind 27: a trend group's label. */
public final class MappingLambda implements Function1 {
    public final int kind;

    public MappingLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            default:
                return ((TrendGroup) obj).label;
        }
    }
}

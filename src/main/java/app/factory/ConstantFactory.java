package app.factory;

import app.trends.ui.LazyRegistry;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/** Suppliers of LazyRegistry's slots: kind 3 builds the shared registry, the other kinds an empty list. */
public final class ConstantFactory implements Function0 {
    public final int kind;

    public ConstantFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 3:
                return new LazyRegistry();
            default:
                return new ArrayList();
        }
    }
}

package D4;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initialiser by kind; kind 4 (the home page's popupLazy) starts as a new, empty list.
 */
public final class LazyValueFactory implements Function0 {
    public final int kind;

    public LazyValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return new ArrayList();
    }
}

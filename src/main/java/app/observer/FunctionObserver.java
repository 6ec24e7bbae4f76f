package app.observer;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** LiveData observer of the fj22x5 trend screen that hands each value to its callback (kind 1). */
public final class FunctionObserver implements Observer {
    public final Function1 callback;
    public final int kind;

    public FunctionObserver(Function1 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        this.callback.invoke(value);
    }
}

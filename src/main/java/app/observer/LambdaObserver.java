package app.observer;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** LiveData observer that hands each value to its caller's callback; kind tells the callers apart (2 to 29), all kinds forward alike. */
public final class LambdaObserver implements Observer {
    public final Function1 callback;
    public final int kind;

    public LambdaObserver(Function1 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        this.callback.invoke(value);
    }
}

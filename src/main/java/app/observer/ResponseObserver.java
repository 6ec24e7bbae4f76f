package app.observer;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** LiveData observer that hands each response to its caller's callback (kind 8). */
public final class ResponseObserver implements Observer {
    public final Function1 callback;
    public final int kind;

    public ResponseObserver(Function1 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        this.callback.invoke(value);
    }
}

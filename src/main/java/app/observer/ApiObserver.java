package app.observer;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** LiveData observer of API results (DataBean) that hands each one to its caller's callback; kind tells the callers apart (0 to 28). */
public final class ApiObserver implements Observer {
    public final Function1 callback;
    public final int kind;

    public ApiObserver(Function1 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        this.callback.invoke(value);
    }
}

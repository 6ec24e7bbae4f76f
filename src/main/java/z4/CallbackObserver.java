package z4;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** LiveData observer of the 海南4+1 trend screen that hands each value to its callback (kind 0). */
public final class CallbackObserver implements Observer {
    public final Function1 callback;
    public final int kind;

    public CallbackObserver(Function1 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        this.callback.invoke(value);
    }
}

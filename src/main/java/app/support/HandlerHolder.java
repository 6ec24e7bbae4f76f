package app.support;

import android.os.Handler;

/** Holds the handler that ExecutorWrapper's holder kind posts to. */
public final class HandlerHolder {
    public final Handler handler;

    public HandlerHolder(Handler handler) {
        this.handler = handler;
    }
}

package app.concurrent;

import android.os.Handler;

import java.util.concurrent.RejectedExecutionException;

/** Runs tasks on the looper of a handler (the main looper for the shared main scheduler). */
public final class HandlerScheduler implements TaskExecutor {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        if (!this.handler.post(runnable)) {
            throw new RejectedExecutionException(this.handler + " is shutting down");
        }
    }
}

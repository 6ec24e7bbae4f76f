/*
 * Routes each task by a fixed kind: kinds 0 and 2 run it inline on the calling thread, kind 1
 * posts it to the main-thread Handler, and any other value starts a new thread for every task.
 */
package app.concurrent;

import app.looper.MainThread;

import java.util.concurrent.Executor;

public final class DispatchExecutor implements Executor {
    public static volatile DispatchExecutor instance;
    public final int kind;

    public DispatchExecutor(int kind) {
        this.kind = kind;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (kind) {
            case 0:
                runnable.run();
                return;
            case 1:
                MainThread.getHandler().post(runnable);
                return;
            case 2:
                runnable.run();
                return;
            default:
                new Thread(runnable).start();
                return;
        }
    }
}

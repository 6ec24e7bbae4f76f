package app.concurrent;

import java.util.concurrent.Executor;

/** An executor that runs tasks on one worker thread's handler. */
public interface TaskExecutor extends Executor {
}

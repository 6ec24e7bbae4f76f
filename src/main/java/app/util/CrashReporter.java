/*
 * Uncaught exceptions are first stored as "crash" events through ReliabilityMonitor.recordError,
 * with the exception's simple class name as the message and its stack trace as the detail.
 */
package app.util;

import app.utils.ViewBinder;

/**
 * 未捕获异常先记录为崩溃事件，再交给原有的默认处理器。
 */
public final class CrashReporter implements Thread.UncaughtExceptionHandler {
    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        ReliabilityMonitor.recordError(
                "crash",
                exception.getClass().getSimpleName(),
                ViewBinder.stackTraceOf(exception)
        );
        // When no earlier handler was saved, nothing runs after the event is stored.
        Thread.UncaughtExceptionHandler previous = ReliabilityMonitor.previousHandler;
        if (previous != null) {
            previous.uncaughtException(thread, exception);
        }
    }
}

/*
 * The meaning of target and arg depends on kind. Kind 0 uses arg as the activity. Kind 1 takes
 * target as the focused view and arg as the activity. Kind 17 takes target as a WorkManagerImpl
 * and arg as the work UUID. Kinds 0 and 1 first clear the activity field that held them, so that
 * field only points at a task still waiting to run.
 */
package app.base;

import android.graphics.Rect;
import android.view.View;

import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;

import java.util.UUID;

/**
 * Kind 0: BaseActivity's first-show setup on the next animation frame; kind 1: brings a focused
 * field into view; kind 17: cancels one piece of work by id inside WorkManager's transaction.
 */
public final class WorkTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;

    public WorkTask(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                BaseActivity activity = (BaseActivity) arg;
                activity.pendingAnimation = null;
                // The initialized flag makes first-show setup run at most once. It is skipped for
                // an activity that is already finishing or destroyed. onFirstShow runs before
                // onReady.
                if (!activity.initialized && !activity.isFinishing() && !activity.isDestroyed()) {
                    activity.initialized = true;
                    activity.onFirstShow();
                    activity.onReady();
                }
                return;
            }
            case 1: {
                BaseActivity activity = (BaseActivity) arg;
                activity.pendingRunnable = null;
                View focused = (View) target;
                if (focused.hasFocus() && !activity.isFinishing()) {
                    // The rectangle is in the view's own coordinates and covers the whole view.
                    // Passing false lets the parent scroll it into view without jumping.
                    Rect rect = new Rect(0, 0, focused.getWidth(), focused.getHeight());
                    focused.requestRectangleOnScreen(rect, false);
                }
                return;
            }
            case 17:
                CancelWorkRunnable.forId((UUID) arg, (WorkManagerImpl) target).run();
                return;
            default:
                // Any kind other than 0, 1 and 17 fails loudly.
                throw new IllegalStateException("WorkTask kind " + kind);
        }
    }
}

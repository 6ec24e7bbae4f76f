package app.dispatch;

import android.os.SystemClock;
import android.util.Log;

import app.concurrent.SerialExecutor;
import app.livephoto.ShopPosterActivity;
import app.update.AppUpdateLifecycleObserver;
import app.update.UpdateManager;

import com.nortaza.caizhantong.ui.activity.alvalia.TraditionalFootballActivity;
import com.nortaza.caizhantong.ui.activity.shop.StorePinnedNoticesActivity;

/** Merged runnables that re-post themselves or drain a queue: {@code kind} selects the job on {@code target}. */
public final class RepeatingRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public RepeatingRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (this.kind) {
            case 3: {
                // Pinned notices expire by time, so the visible list is redrawn every 30 s.
                StorePinnedNoticesActivity activity = (StorePinnedNoticesActivity) target;
                if (!activity.visible || activity.isFinishing()) {
                    return;
                }
                activity.renderNotices();
                activity.mainHandler.postDelayed(this, 30000L);
                return;
            }
            case 5: {
                // The snapshot is reloaded every 60 s while the screen is resumed.
                TraditionalFootballActivity activity = (TraditionalFootballActivity) target;
                activity.refreshData();
                activity.mainHandler.postDelayed(this, 60000L);
                return;
            }
            case 7:
                drain((SerialExecutor) target);
                return;
            case 13: {
                // A quick update check on resume, at most once in 5 minutes.
                AppUpdateLifecycleObserver observer = (AppUpdateLifecycleObserver) target;
                if (!observer.resumed) {
                    return;
                }
                long lastCheck;
                synchronized (AppUpdateLifecycleObserver.sFactory) {
                    lastCheck = AppUpdateLifecycleObserver.minIntervalMs;
                }
                if (SystemClock.elapsedRealtime() - lastCheck >= 300000L) {
                    UpdateManager.checkUpdateDefault(observer.updater, 0);
                }
                return;
            }
            default: {
                // The numbers keep changing while the poster page is resumed and not loading.
                ShopPosterActivity activity = (ShopPosterActivity) target;
                if (!activity.isResumed || activity.isLoading) {
                    return;
                }
                activity.initViews();
                activity.mainHandler.postDelayed(this, 90L);
                return;
            }
        }
    }

    /** Runs the queued commands one after another; the executor's state goes 4 (running) and back to 1 (idle). */
    public static void drain(SerialExecutor executor) {
        boolean claimed = false;
        boolean interrupted = false;
        try {
            while (true) {
                Runnable next;
                synchronized (executor.queue) {
                    if (!claimed) {
                        if (executor.state == 4) {
                            return;
                        }
                        executor.runCount++;
                        executor.state = 4;
                        claimed = true;
                    }
                    next = (Runnable) executor.queue.poll();
                    if (next == null) {
                        executor.state = 1;
                        return;
                    }
                }
                interrupted |= Thread.interrupted();
                try {
                    next.run();
                } catch (RuntimeException e) {
                    Log.e("SerialExecutor", "Exception while running " + next, e);
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}

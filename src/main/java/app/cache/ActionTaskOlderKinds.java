/*
 * The default mode moved out of app.cache.ActionTask. Nothing constructs an app.cache.ActionTask
 * with a mode other than 0 (LifecycleAwareLiveData) or 1 (MyPostsPostAction), so the kind is
 * constructed by nothing. It is a copy of a library internal (WorkManager's foreground promotion in
 * WorkForegroundUpdater/Processor, reading their private mWorkSpecDao, mForegroundProcessor, mLock,
 * mEnqueuedWorkMap, mForegroundLock, mForegroundWorkMap, mAppContext), so this file stays out of
 * the build (build-tools/stays-out.txt).
 */
package app.cache;

import android.content.Context;
import android.content.Intent;

import androidx.work.ForegroundInfo;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.foreground.SystemForegroundService;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.WakeLocks;
import androidx.work.impl.utils.WorkForegroundUpdater;

import app.util2.AppHelper;

import java.util.UUID;

final class ActionTaskOlderKinds {
    int mode;
    Object owner;
    Object target;
    Object data;
    Object context;

    Object invoke() {
        switch (this.mode) {
            default: {
                WorkForegroundUpdater updater = (WorkForegroundUpdater) this.owner;
                UUID uuid = (UUID) this.target;
                ForegroundInfo foregroundInfo = (ForegroundInfo) this.data;
                Context context = (Context) this.context;
                String id = uuid.toString();
                WorkSpec spec = updater.mWorkSpecDao.getWorkSpec(id);
                // A job with no spec, or in a finished state, can no longer be promoted, so this
                // throws.
                if (spec == null || spec.state.isFinished()) {
                    throw new IllegalStateException(
                            "Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result."
                    );
                }
                Processor processor = (Processor) updater.mForegroundProcessor;
                // Under the processor lock, the job moves from the enqueued map to the foreground
                // map. A wake lock is created and acquired only the first time, and a foreground
                // start intent is sent. A job not in the enqueued map skips this step but still
                // gets the notify intent below.
                synchronized (processor.mLock) {
                    WorkerWrapper wrapper = (WorkerWrapper) processor.mEnqueuedWorkMap.remove(id);
                    if (wrapper != null) {
                        if (processor.mForegroundLock == null) {
                            (processor.mForegroundLock = WakeLocks.a(processor.mAppContext)).acquire();
                        }
                        processor.mForegroundWorkMap.put(id, wrapper);
                        Intent intent = SystemForegroundDispatcher.createStartForegroundIntent(processor.mAppContext,
                                AppHelper.convertToItem(wrapper.getWorkSpec()), foregroundInfo);
                        processor.mAppContext.startForegroundService(intent);
                    }
                }
                WorkGenerationalId generationalId = AppHelper.convertToItem(spec);
                // ACTION_NOTIFY carries the notification, its id, the service type and the spec's
                // id and generation, so the foreground service can show or update it.
                Intent intent = new Intent(context, SystemForegroundService.class);
                intent.setAction("ACTION_NOTIFY");
                intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.getNotificationId());
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.getForegroundServiceType());
                intent.putExtra("KEY_NOTIFICATION", foregroundInfo.getNotification());
                intent.putExtra("KEY_WORKSPEC_ID", generationalId.getWorkSpecId());
                intent.putExtra("KEY_GENERATION", generationalId.getGeneration());
                context.startService(intent);
                return null;
            }
        }
    }
}

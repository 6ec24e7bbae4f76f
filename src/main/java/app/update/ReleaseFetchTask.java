/*
 * Runs a download-related step for a release JSON item and posts the outcome back through the
 * UpdateManager's handler, where the int chosen at construction selects the step. Id 0 reads the
 * item's download snapshot and picks the matching APK file. Any other id starts a download unless
 * a file already exists. Each outcome, or any thrown exception wrapped as a kotlin failure, goes
 * to a follow-up runnable along with f$2.
 */
package app.update;

import app.alvalia.TaskRunnable;

import app.store.UiRunnable;

import java.io.File;

import org.json.JSONObject;

import kotlin.Pair;

import kotlin.Unit;
import kotlin.ResultKt;

public final class ReleaseFetchTask implements Runnable {
    public final int $r8$classId;
    public final JSONObject f$0;
    public final UpdateManager f$1;
    public final int f$2;

    public ReleaseFetchTask(UpdateManager updateManager, JSONObject jSONObject, int i, int i2) {
        this.$r8$classId = i2;
        this.f$1 = updateManager;
        this.f$0 = jSONObject;
        this.f$2 = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj;
        DownloadSnapshot state;
        File apk;
        switch (this.$r8$classId) {
            case 0:
                UpdateManager this$0 = this.f$1;
                JSONObject item = this.f$0;
                try {
                    // The APK file depends on the snapshot state's ordinal. Ordinal 0 uses
                    // existingFile, ordinal 3 uses completedFile, and every other state yields
                    // null.
                    state = this$0.appHelper.readSnapshot(item);
                    int ordinal = state.state.ordinal();
                    AppContextClient appHelper = this$0.appHelper;
                    if (ordinal == 0) {
                        apk = appHelper.existingFile(item);
                    } else if (ordinal != 3) {
                        apk = null;
                    } else {
                        apk = appHelper.completedFile(item);
                    }
                    // The snapshot and the chosen file travel together as one Pair; an exception
                    // anywhere above replaces them with a failure.
                    obj = new Pair(state, apk);
                } catch (Throwable th) {
                    obj = ResultKt.createFailure(th);
                }
                // The handler hands the result to TaskRunnable together with f$2 and the item.
                this$0.handler.post(new TaskRunnable(this$0, this.f$2, obj, item, 5));
                return;
            default:
                UpdateManager this$02 = this.f$1;
                JSONObject item2 = this.f$0;
                Object obj2 = Unit.INSTANCE;
                try {
                    // A download is started only when no file exists yet for this item, so running
                    // the task twice does not download an already present APK again.
                    if (this$02.appHelper.existingFile(item2) == null) {
                        this$02.appHelper.startDownload(item2);
                    }
                } catch (Throwable th3) {
                    obj2 = ResultKt.createFailure(th3);
                }
                // The outcome is Unit on success or a failure holding the exception.
                this$02.handler.post(new UiRunnable(this$02, this.f$2, obj2, 4));
                return;
        }
    }
}

/*
 * Delivers the result of one release check to an UpdateManager. A result from an outdated check,
 * or one arriving when no dialog can be shown, is dropped. A newer release is cached in
 * preferences and shown in the update dialog. When the fetch failed, a cached release is shown
 * only if it is both newer and marked as a forced update. The force flag suppresses the status
 * toasts.
 */
package app.update;

import app.util.ToastHelper;

import org.json.JSONObject;
import kotlin.Result.Failure;
import kotlin.ResultKt;

public final class ReleaseCheckTask implements Runnable {
    public final boolean force;
    public final int requestId;
    /**
     * This holds either the fetched JSONObject (or null) or a kotlin Result failure wrapper.
     */
    public final Object result;
    public final UpdateManager updater;

    public ReleaseCheckTask(UpdateManager updateManager, int i, Object obj, boolean z) {
        this.updater = updateManager;
        this.requestId = i;
        this.result = obj;
        this.force = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        UpdateManager updater = this.updater;
        int requestId = this.requestId;
        Object result = this.result;
        boolean force = this.force;
        // ignore results of outdated checks
        if (updater.canShowDialog() && requestId == updater.generation) {
            // Clearing checking only for the current generation leaves a newer in-flight check
            // marked as running.
            updater.checking = false;
            boolean failed = result instanceof Failure;
            String fallback = "";
            if (!failed) {
                JSONObject release = (JSONObject) result;
                // A null or not-newer release counts as "up to date"; in that case the cached
                // release is removed so the offline path cannot show it later.
                if (release != null && updater.isNewerVersion(release)) {
                    updater.updateInfo = release;
                    updater.prefs.edit().putString("last_release", release.toString()).apply();
                    updater.showUpdateDialog("");
                    return;
                }
                // The cache entry is removed before the toast and the clearCallback call.
                updater.prefs.edit().remove("last_release").apply();
                if (!force) {
                    ToastHelper.showToast("当前已是最新版本");
                }
                updater.clearCallback();
                return;
            }
            // offline: fall back to the last cached release
            Object cached;
            // Any parse error in the cached string, including a missing or malformed entry,
            // becomes a failure and leaves release null.
            try {
                String string = updater.prefs.getString("last_release", "");
                cached = new JSONObject(string != null ? string : fallback);
            } catch (Throwable e) {
                cached = ResultKt.createFailure(e);
            }
            JSONObject release = (JSONObject) (!(cached instanceof Failure) ? cached : null);
            // Offline, a cached release is shown only when it is newer and flagged as a forced
            // update; an optional cached update is not offered without a network.
            if (release != null && updater.isNewerVersion(release) && UpdateManager.isForceUpdate(release)) {
                updater.updateInfo = release;
                updater.showUpdateDialog("网络暂不可用，当前版本仍需更新；请联网后重试。");
            } else {
                // The failure toast shows only when force is false; clearCallback runs either way.
                if (!force) {
                    ToastHelper.showToast("检查更新失败，请检查网络后重试");
                }
                updater.clearCallback();
            }
        }
    }
}

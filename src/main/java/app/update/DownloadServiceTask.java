/*
 * Runs one of two actions on an update download service, chosen by taskType. Type 0 starts a
 * release check on the service's executor, passing the current pollGeneration. Any other type ends
 * the service with finishWith(null) when the downloader has no active snapshot.
 */
package app.update;

import app.store.UiRunnable;

import com.nortaza.caizhantong.ui.activity.update.AppUpdateDownloadService;

import org.json.JSONObject;

public final class DownloadServiceTask implements Runnable {
    public final int taskType;
    public final AppUpdateDownloadService service;

    public DownloadServiceTask(AppUpdateDownloadService appUpdateDownloadService, int taskType) {
        this.taskType = taskType;
        this.service = appUpdateDownloadService;
    }

    @Override
    public final void run() {
        AppUpdateDownloadService appUpdateDownloadService = this.service;
        switch (this.taskType) {
            case 0:
                JSONObject release = appUpdateDownloadService.release;
                // A missing release, a stopped service or a check already under way makes this run
                // a no-op.
                if (release == null || appUpdateDownloadService.stopped || appUpdateDownloadService.checkPending) {
                    return;
                }
                // Set before queuing, so a second type-0 run cannot queue an overlapping check.
                appUpdateDownloadService.checkPending = true;
                UiRunnable uiRunnable = new UiRunnable(appUpdateDownloadService, release, appUpdateDownloadService.pollGeneration, 5);
                appUpdateDownloadService.executor.execute(uiRunnable);
                break;
            default:
                if (appUpdateDownloadService.downloader().activeSnapshot() == null) {
                    appUpdateDownloadService.finishWith(null);
                }
                break;
        }
    }
}

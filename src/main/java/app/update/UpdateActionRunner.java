/*
 * Maps one int, chosen at construction, to an UpdateManager action run through invoke. Id 0
 * installs the downloaded APK. Ids 1 to 3 report the dialog as dismissed. Id 4 and any higher id
 * install the file if it is already present, or otherwise start a download. The install and
 * download actions return Boolean.FALSE, and the dismiss actions return Unit.
 */
package app.update;

import java.io.File;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class UpdateActionRunner implements Function0 {
    public final int $r8$classId;
    public final UpdateManager f$0;

    public UpdateActionRunner(UpdateManager updateManager, int i) {
        this.$r8$classId = i;
        this.f$0 = updateManager;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // Installs directly without checking downloading or whether apkFile exists.
                this.f$0.installDownloadedApk();
                return Boolean.FALSE;
            case 1:
                // Ids 1, 2 and 3 all do the same thing: call onDialogDismissed.
                this.f$0.onDialogDismissed();
                return Unit.INSTANCE;
            case 2:
                this.f$0.onDialogDismissed();
                return Unit.INSTANCE;
            case 3:
                this.f$0.onDialogDismissed();
                return Unit.INSTANCE;
            case 4:
                UpdateManager this$0 = this.f$0;
                // While a download is running the tap does nothing. Otherwise an existing apkFile
                // is installed, and a missing or null one triggers startDownload.
                if (!this$0.downloading) {
                    File file = this$0.apkFile;
                    if (file != null && file.exists()) {
                        this$0.installDownloadedApk();
                    } else {
                        this$0.startDownload();
                    }
                }
                return Boolean.FALSE;
            default:
                UpdateManager this$02 = this.f$0;
                if (!this$02.downloading) {
                    File file2 = this$02.apkFile;
                    if (file2 != null && file2.exists()) {
                        this$02.installDownloadedApk();
                    } else {
                        this$02.startDownload();
                    }
                }
                return Boolean.FALSE;
        }
    }
}

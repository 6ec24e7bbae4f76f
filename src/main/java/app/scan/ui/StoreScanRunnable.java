/*
 * Runs deferred steps for StoreScanActivity, chosen by kind. Kind 0 continues setup if camera
 * permission is held, and otherwise shows the permission panel and asks for permission. Kinds 1
 * and 2 are posted by ScanActionHandler after an invalid code: they restore the matching tip and
 * clear qrScanner's processing and handled flags.
 */
package app.scan.ui;

import android.view.View;
import com.nortaza.caizhantong.ui.activity.storeaccess.StoreScanActivity;

public final class StoreScanRunnable implements Runnable {
    public final int kind;

    public final StoreScanActivity activity;

    public StoreScanRunnable(StoreScanActivity activity, int i) {
        this.kind = i;

        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                StoreScanActivity layoutInflater = this.activity;
                int i = StoreScanActivity.INITIAL_STATE;

				// 0 is PackageManager.PERMISSION_GRANTED.
				if (androidx.core.app.ActivityCompat.checkSelfPermission(layoutInflater, "android.permission.CAMERA") == 0) {
					layoutInflater.getBinding().permissionLayout.setVisibility(View.GONE);
					// The permission panel is hidden before bindStore runs, so it never covers the
					// view once permission is held.
					layoutInflater.bindStore();
					return;
				}
				layoutInflater.getBinding().permissionLayout.setVisibility(View.VISIBLE);
				// 1825 matches the request code used by StoreScanClickListener's retry button.
				androidx.core.app.ActivityCompat.requestPermissions(layoutInflater, new String[]{"android.permission.CAMERA"}, 1825);
				return;
			case 1:
                layoutInflater = this.activity;
                i = StoreScanActivity.INITIAL_STATE;
				// Kind 1 follows a failed store-binding scan.
				layoutInflater.getBinding().tipText.setText("\u5c06\u5f69\u7ad9\u63d0\u4f9b\u7684\u5e97\u94fa\u4e8c\u7ef4\u7801\u653e\u5165\u6846\u5185");
				layoutInflater.qrScanner.processing = false;
				// handled is cleared too: QrHandler skips every frame while either flag is set.
				layoutInflater.qrScanner.handled = false;
				break;
			default:
                layoutInflater = this.activity;
                i = StoreScanActivity.INITIAL_STATE;
				// Any kind other than 0 and 1 follows a failed store-login scan.
				layoutInflater.getBinding().tipText.setText("\u5c06\u5e97\u94fa\u7535\u8111\u4e0a\u7684\u767b\u5f55\u4e8c\u7ef4\u7801\u653e\u5165\u6846\u5185");
				layoutInflater.qrScanner.processing = false;
				// handled is cleared too: QrHandler skips every frame while either flag is set.
				layoutInflater.qrScanner.handled = false;
        }
    }
}

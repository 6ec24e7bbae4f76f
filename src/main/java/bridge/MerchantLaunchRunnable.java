package bridge;

import app.concurrent.AppUtils;

import com.nortaza.caizhantong.ui.activity.merchantbridge.MerchantAppBridgeActivity;

/** Delayed merchant bridge steps: 0 opens the installed merchant app, 1 starts the install of the downloaded package again. */
public final class MerchantLaunchRunnable implements Runnable {
    public final MerchantAppBridgeActivity activity;
    public final int kind;

    public MerchantLaunchRunnable(MerchantAppBridgeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.activity.isFinishing() || this.activity.isDestroyed()) {
            return;
        }
        if (this.kind == 0) {
            this.activity.launchMerchantApp();
            return;
        }
        AppUtils.installApk(this.activity, this.activity.pendingText);
    }
}

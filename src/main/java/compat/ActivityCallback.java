package compat;

import app.concurrent.AppUtils;
import app.util.ToastHelper;

import com.nortaza.caizhantong.ui.activity.merchantbridge.MerchantAppBridgeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Result of a download on a screen. Kind 2: the merchant package download of MerchantAppBridgeActivity (true when saved). */
public final class ActivityCallback implements Function1 {
    public final int kind;
    public final Object activity;

    public ActivityCallback(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean saved = Boolean.TRUE.equals(obj);
        MerchantAppBridgeActivity activity = (MerchantAppBridgeActivity) this.activity;
        activity.runOnUiThread(() -> {
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            activity.hideLoading();
            if (!saved) {
                activity.showStatus("商家版下载失败，请重试");
                ToastHelper.showToast("下载失败，请重试！");
                return;
            }
            activity.showStatus("下载完成，正在安装商家版…");
            // onResume starts the install again once the user comes back from the permission page.
            activity.installCheckPending = true;
            AppUtils.installApk(activity, activity.pendingText);
        });
        return Unit.INSTANCE;
    }
}

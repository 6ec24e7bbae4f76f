/*
 * Handles many unrelated buttons with one listener class: the int `kind` picks the action, and
 * `target` is cast to the type that action expects. A kind paired with a target of the wrong type
 * throws ClassCastException only when the button is clicked.
 */
package com.google.android.material.datepicker;

import android.app.Activity;
import android.view.View;

import app.util.ToastHelper;

import com.nortaza.caizhantong.ui.activity.info.InfoActivity;
import com.nortaza.caizhantong.ui.activity.info.UploadIconActivity;
import com.nortaza.caizhantong.ui.activity.merchantbridge.MerchantAppBridgeActivity;
import com.nortaza.caizhantong.ui.view.CaptchaView;

/** The app's merged click listeners: {@code kind} selects what a click does with {@code target}. */
public final class ScreenClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ScreenClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.kind) {
            case 1:
                // A tap on the captcha draws a new code.
                CaptchaView.onCaptchaClick((CaptchaView) target, view);
                return;
            case 9:
                ((InfoActivity) target).startLoggedInActivity(UploadIconActivity.class);
                return;
            // Opens the other app if isMerchantAppInstalled reports it present; otherwise it only
            // shows a toast, and nothing is launched.
            case 11: {
                MerchantAppBridgeActivity activity = (MerchantAppBridgeActivity) target;
                if (activity.isMerchantAppInstalled()) {
                    activity.launchMerchantApp();
                } else {
                    ToastHelper.showToast("请先下载安装星河商家版");
                }
                return;
            }
            // Every kind other than 1, 9 and 11 lands here, so a new kind without its own case
            // also finishes the target activity.
            default:
                // Back buttons: 3, 4, 5, 6, 7, 8, 10 and 12.
                ((Activity) target).finish();
                return;
        }
    }
}

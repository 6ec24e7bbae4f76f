/*
 * Runs one of two share actions for ShareAppActivity as a Kotlin Function0 that returns Unit. The
 * copy action puts the download page address on the system clipboard and shows a toast. The share
 * action builds a plain-text SEND intent with a localized message plus that address and opens a
 * chooser. If starting the chooser throws, it falls back to the same copy-and-toast steps.
 */
package app.share;

import android.content.Intent;
import android.text.ClipboardManager;

import app.base.AppServices;
import app.util.ToastHelper;

import com.nortaza.caizhantong.ui.activity.share.ShareAppActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Result;
import kotlin.Unit;

import kotlin.ResultKt;

/**
 * Mode 0 copies the download link; any other mode opens the share sheet and
 * falls back to copying the link when no chooser can be started.
 */
public final class ShareAppAction implements Function0 {
    public final int mode;
    public final ShareAppActivity activity;

    public ShareAppAction(ShareAppActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Object result;
        int i = this.mode;
        ShareAppActivity shareAppActivity = this.activity;
        switch (i) {
            case 0:
                shareAppActivity.getClass();
                // getSystemService may return null; then nothing is copied, but the toast is still
                // shown.
                ClipboardManager clipboardManager =
                        (ClipboardManager) AppServices.getAppContext().getSystemService("clipboard");
                if (clipboardManager != null) {
                    clipboardManager.setText("https://share-download.example/download/user.html");
                }
                ToastHelper.showToast("下载页面地址已复制");
                return Unit.INSTANCE;
            default:
                shareAppActivity.getClass();
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                // The text joins a string resource, the address and a trailing instruction line,
                // separated by newlines.
                intent.putExtra(
                        "android.intent.extra.TEXT",
                        shareAppActivity.getString(2131755039)
                                + "\nhttps://share-download.example/download/user.html\n请使用手机系统浏览器打开");
                // Any Throwable, such as an ActivityNotFoundException, is caught into a
                // Result.Failure, much as Kotlin's runCatching would do.
                try {
                    shareAppActivity.startActivity(Intent.createChooser(intent, "分享应用"));
                    result = Unit.INSTANCE;
                } catch (Throwable error) {
                    result = ResultKt.createFailure(error);
                }
                // Only a Failure carries an exception and success yields null, so the copy
                // fallback runs only when the chooser could not start.
                if ((result instanceof Result.Failure ? ((Result.Failure) result).exception : null) != null) {
                    ClipboardManager clipboardManager2 =
                            (ClipboardManager) AppServices.getAppContext()
                                    .getSystemService("clipboard");
                    if (clipboardManager2 != null) {
                        clipboardManager2.setText("https://share-download.example/download/user.html");
                    }
                    ToastHelper.showToast("下载页面地址已复制");
                }
                // Unit is returned whether or not the fallback ran, so callers cannot tell the two
                // outcomes apart.
                return Unit.INSTANCE;
        }
    }
}

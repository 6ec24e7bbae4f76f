/*
 * Handles WebView download requests for a BaseActivity host in one of two modes. Mode 0 enqueues
 * ordinary URLs with the system DownloadManager into the public Downloads folder. It also decodes
 * base64 data: URLs in memory and writes them through ViewBinder.saveToDownloads, showing a toast
 * on failure. Any other mode treats the host as a MerchantAppBridgeActivity: it records a fixed
 * APK path in pendingText, shows loading and status, and downloads the file asynchronously with
 * Retrofit, passing that path to an ActivityTask.
 */
package app.util;

import app.base.ApiHost;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import com.nortaza.caizhantong.http.HttpServer;
import com.nortaza.caizhantong.ui.activity.merchantbridge.MerchantAppBridgeActivity;

import app.base.BaseActivity;
import app.utils.ViewBinder;
import kotlin.jvm.internal.Intrinsics;
import compat.ActivityCallback;
import kotlin.text.StringsKt;
import tasks.ActivityTask;
import retrofit2.Retrofit;

import java.io.File;
import java.util.concurrent.Executors;

public final class DownloadListenerImpl implements DownloadListener {
    /** 0: save through DownloadManager (or decode data: URLs); otherwise download the merchant APK. */
    public final int mode;
    public final BaseActivity host;

    public DownloadListenerImpl(BaseActivity host, int i) {
        this.mode = i;
        this.host = host;
    }

    @Override // android.webkit.DownloadListener
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long j) {
        BaseActivity baseActivity = this.host;
        switch (this.mode) {
            case 0:
                try {
                    // A null url, userAgent, contentDisposition or mimetype throws here and ends
                    // in the outer catch's toast instead of crashing.
                    Intrinsics.checkNotNull(url);
                    if (!StringsKt.startsWith(url, "data:", false)) {
                        Intrinsics.checkNotNull(userAgent);
                        Intrinsics.checkNotNull(contentDisposition);
                        Intrinsics.checkNotNull(mimetype);
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                        // The file name is guessed from the URL, the Content-Disposition header
                        // and the MIME type together.
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));
                        request.addRequestHeader("User-Agent", userAgent);
                        // 1 is VISIBILITY_VISIBLE_NOTIFY_COMPLETED, and 3 is NETWORK_MOBILE (1) OR
                        // NETWORK_WIFI (2).
                        request.setNotificationVisibility(1);
                        request.setAllowedNetworkTypes(3);
                        DownloadManager downloadManager = (DownloadManager) baseActivity.getSystemService("download");
                        // If the service is unavailable, nothing is enqueued and no message is
                        // shown.
                        if (downloadManager != null) {
                            downloadManager.enqueue(request);
                        }
                        return;
                    } else {
                        Intrinsics.checkNotNull(mimetype);
                        Intrinsics.checkNotNull(contentDisposition);
                        // data: URL, the payload after the first comma is base64
                        try {
                            // For "data:<mime>;base64,<payload>" only "<payload>" remains; with no
                            // comma, indexOf gives -1, so substring starts at 0 and the whole URL
                            // reaches the decoder.
                            String base64 = url.substring(StringsKt.indexOf(url, ",", 0, false) + 1);
                            Intrinsics.checkNotNullExpressionValue(base64, "substring(...)");
                            // Flag 0 is Base64.DEFAULT; a decode error lands in the inner catch
                            // and shows the same toast.
                            byte[] data = Base64.decode(base64, 0);
                            Intrinsics.checkNotNullExpressionValue(data, "decode(...)");
                            ViewBinder.saveToDownloads(baseActivity, data, ViewBinder.guessFileName(contentDisposition, mimetype), mimetype);
                            return;
                        } catch (Exception e) {
                            ToastHelper.showToast("下载失败，请重试！");
                            return;
                        }
                    }
                } catch (Exception e2) {
                    ToastHelper.showToast("下载失败，请重试！");
                    return;
                }
            default:
                int i = MerchantAppBridgeActivity.defaultCode;
                Intrinsics.checkNotNull(url);
                MerchantAppBridgeActivity activity = (MerchantAppBridgeActivity) baseActivity;
                // A blank URL shows a toast and starts no download.
                if (StringsKt.isBlank(url)) {
                    ToastHelper.showToast("下载地址无效");
                } else {
                    // The file goes into a MerchantApp subfolder of the app's external Downloads
                    // directory under a fixed name, so every request targets the same path.
                    File dir = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "MerchantApp");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // pendingText keeps the target path on the activity so it can locate the file
                    // after the asynchronous download; each call overwrites it.
                    activity.pendingText = new File(dir, "czt-merchant.apk").getAbsolutePath();
                    activity.hideLoading();
                    activity.showLoading();
                    activity.showStatus("正在下载商家版，请稍候…");
                    String path = activity.pendingText;
                    // Each request builds a fresh Retrofit instance whose callbacks run on a new
                    // single-thread executor, not the main thread; the ActivityTask receives the
                    // callback and the target path.
                    ActivityCallback callback = new ActivityCallback(2, activity);
                    new Retrofit.Builder().baseUrl(ApiHost.of("https://api.example/"))
                            .callbackExecutor(Executors.newSingleThreadExecutor()).build().create(HttpServer.class)
                            .downloadCall(url).enqueue(new ActivityTask(callback, 8, path));
                }
                return;
        }
    }
}

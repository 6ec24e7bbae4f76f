/*
 * Follows the app update flow. In the first test an optional release is put off at start, and the
 * app goes on to MainActivity. Later the user accepts it on AppUpdateActivity, which starts
 * AppUpdateDownloadService; the service queues a DownloadManager request, which systemDownloads
 * completes by hand, and the page then starts an install intent for the package's FileProvider
 * URI. The second test checks that a forced release offers only to exit the app. Each test chooses
 * the release the backend offers before launching StartActivity, and updateDialog waits for the
 * newest showing AlertDialog.
 */
package com.nortaza.caizhantong.ui.activity.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.ViewGroup;
import androidx.appcompat.app.AlertDialog;
import app.util.ConsentManager;
import com.nortaza.caizhantong.Backend;
import com.nortaza.caizhantong.ui.activity.main.MainActivity;
import com.nortaza.caizhantong.ui.activity.start.StartActivity;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateActivityTest {
    @Before
    public void setUp() {
        Backend.base();
        // consent was given on an earlier start
        ((android.content.SharedPreferences) ConsentManager.prefs.getValue()).edit().putString("required_version", "2026-11-06-push-only-v6").commit();
    }

    /**
     * Launches the app with the MAIN/LAUNCHER intent the home screen uses.
     */
    private static StartActivity launch() {
        return Robolectric.buildActivity(StartActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    private static AlertDialog updateDialog() {
        // getLatestDialog returns the most recent dialog, so a later call picks up the page's new
        // dialog instead of the start screen's offer.
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void anOptionalUpdateIsPutOffAtStartThenDownloadedAndInstalledFromTheUpdatePage() throws Exception {
        // Sets through "_stub/release" the release the start screen will be offered; des is
        // URL-encoded because it holds Chinese text.
        Backend.get("_stub/release?vCode=160&vName=1.1.160&des=" + java.net.URLEncoder.encode("修复开奖提醒", "UTF-8"));
        StartActivity start = launch();
        AlertDialog offer = updateDialog();
        String shown = Backend.texts(offer.getWindow().getDecorView());
        assertTrue(shown, shown.contains("发现新版本") && shown.contains("1.1.160") && shown.contains("修复开奖提醒"));
        assertEquals("稍后更新", offer.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        offer.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Putting the update off lets the start screen continue to MainActivity.
        Backend.idleUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        // later, from the settings: the update page checks again and the user takes the update
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Granting install permission lets the page go on to start the install intent.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        AppUpdateActivity page = Robolectric.buildActivity(AppUpdateActivity.class, new Intent()).setup().get();
        // The installed version shown, 1.1.147, is below the offered 1.1.160, so an update is due.
        assertTrue(Backend.texts(page.getContentView()).contains("当前版本 1.1.147"));
        ViewGroup content = (ViewGroup) ((ViewGroup) page.getContentView()).getChildAt(2);
        // Tapping this child of the page's content starts a fresh update check, which shows the
        // offer dialog again.
        content.getChildAt(2).performClick();
        AlertDialog dialog = updateDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Accepting only records the service start; the test then runs the service itself with
        // startId 1.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(AppUpdateDownloadService.class.getName(), service.getComponent().getClassName());
        AppUpdateDownloadService downloader = Robolectric.buildService(AppUpdateDownloadService.class, service).create().startCommand(0, 1).get();
        // The expected file name, xbc-160.apk, carries the offered version code 160.
        File apk = systemDownloads(app, 160);
        Backend.idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent install = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.nortaza.caizhantong.provider", install.getData().getAuthority());
        // the FileProvider's paths (res/xml/file_paths) give the downloaded package under its external-files root
        assertEquals("/external_files/updates/" + apk.getName(), install.getData().getPath());
        assertEquals("xbc-160.apk", apk.getName());
        // The service sets stopped once the download is handled; the test waits for it before
        // reading the final notification.
        Backend.idleUntil(() -> downloader.stopped);
        assertEquals("下载完成，点击查看并安装", progress(app));
    }

    @Test
    public void aForcedUpdateLeavesNoWayPastIt() {
        // force=1 makes the release mandatory.
        Backend.get("_stub/release?vCode=161&force=1");
        StartActivity start = launch();
        AlertDialog dialog = updateDialog();
        assertTrue(Backend.texts(dialog.getWindow().getDecorView()).contains("需要更新版本"));
        assertEquals("退出应用", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Backend.idleUntil(start::isFinishing);
        // Exiting finishes the start screen without opening any other activity.
        assertTrue(shadowOf(start).peekNextStartedActivity() == null);
    }

    private static String progress(android.app.Application app) {
        android.app.Notification shown = shadowOf(app.getSystemService(android.app.NotificationManager.class)).getNotification(AppUpdateDownloadService.NOTIFICATION_ID);
        // Returns "" when no notification is posted yet, so the startsWith poll in systemDownloads
        // can fail and retry.
        return shown == null ? "" : String.valueOf(shown.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
    }

    /** Acts as the system's download manager (which Robolectric does not run): fetches the queued package from the stand-in. */
    private static File systemDownloads(android.app.Application app, int vCode) throws Exception {
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(manager);
        Backend.idleUntil(() -> shadow.getRequestCount() > 0);
        // The service stores its download id under "download_id"; -1 is returned if no id was
        // saved.
        long id = app.getSharedPreferences("xbc_app_update_download", 0).getLong("download_id", -1);
        DownloadManager.Request request = shadow.getRequest(id);
        // a real download takes a while: it ends after the service has shown its progress
        Backend.idleUntil(() -> progress(app).startsWith("已下载"));
        File file = new File(shadowOf(request).getDestination().getPath());
        file.getParentFile().mkdirs();
        // The bytes come from the request's own URI, so the file holds what the service asked the
        // backend for.
        try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
            Files.write(file.toPath(), in.readAllBytes());
        }
        // the system's package parser reads the package's name, version and signatures
        Signature[] signatures = {new Signature("3082010a")};
        // The installed package and the archive get the same signature array, so their signatures
        // match.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = signatures;
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        // The archive's version code is the offered one, 160.
        archive.setLongVersionCode(vCode);
        archive.signatures = signatures;
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(file.getAbsolutePath(), archive);
        shadowOf(request).setTotalSize(file.length());
        shadowOf(request).setBytesSoFar(file.length());
        // Equal total and received sizes plus a successful status mark the download complete.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        return file;
    }
}

/*
 * Tracks one release download through the system DownloadManager. startDownload enqueues the
 * download and stores its id and version code in prefs. readSnapshot and activeSnapshot query that
 * id. existingFile and completedFile check the APK on disk against the release's size, and
 * handleUpdateInfo cancels a tracked download of the same version. startDownload and
 * handleUpdateInfo lock on the class, so they are serialized against each other.
 */
package app.update;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;

import kotlin.text.StringsKt;

import org.json.JSONObject;

/** Release APK downloads through the system DownloadManager; the current download's id and version code are kept in prefs. */
public final class AppContextClient {
    /**
     * The application context avoids holding an Activity past its life.
     */
    public final Context context;
    /**
     * download_id and download_code together say which release's download is tracked. A mismatched
     * code makes readSnapshot report NONE.
     */
    public final SharedPreferences prefs;

    public AppContextClient(Context context) {
        this.context = context.getApplicationContext();
        this.prefs = this.context.getSharedPreferences("xbc_app_update_download", Context.MODE_PRIVATE);
    }

    private static int versionCode(JSONObject release) {
        // vCode wins over v_code. A release with neither gives -1, so its file is named
        // "xbc--1.apk".
        return release.optInt("vCode", release.optInt("v_code", -1));
    }

    private DownloadManager downloadManager() {
        return (DownloadManager) this.context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    private File apkFile(JSONObject release) {
        // When external storage is unavailable, the path falls back to internal files.
        // startDownload still refuses in that case, so only existing-file checks use the fallback.
        File dir = this.context.getExternalFilesDir("updates");
        if (dir == null) {
            dir = new File(this.context.getFilesDir(), "updates");
        }
        return new File(dir, "xbc-" + versionCode(release) + ".apk");
    }

    private static boolean sizeMatches(JSONObject release, File file) {
        long size = release.optLong("fileSize", release.optLong("file_size"));
        // fileSize wins over file_size. A missing or zero size accepts any length. With fileSize
        // 1000, a 999-byte file fails.
        return size <= 0 || file.length() == size;
    }

    private DownloadSnapshot query(long id) {
        Cursor cursor = downloadManager().query(new DownloadManager.Query().setFilterById(id));
        if (cursor == null) {
            // The same empty NONE snapshot is returned when the id is unknown to DownloadManager.
            return new DownloadSnapshot(DownloadState.NONE, 0L, 0L, "", 26);
        }
        try {
            if (!cursor.moveToFirst()) {
                return new DownloadSnapshot(DownloadState.NONE, 0L, 0L, "", 26);
            }
            int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            long bytes = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            long total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            // Pending and running both fall into default and report RUNNING.
            switch (status) {
                case DownloadManager.STATUS_SUCCESSFUL:
                    return new DownloadSnapshot(DownloadState.COMPLETE, id, bytes, total, "");
                case DownloadManager.STATUS_PAUSED:
                    return new DownloadSnapshot(DownloadState.PAUSED, id, bytes, total, "等待网络恢复，自动继续下载");
                case DownloadManager.STATUS_FAILED:
                    int reason = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_REASON));
                    // Only a lack of space gets its own message. Every other failure reason shares
                    // the retry text.
                    return new DownloadSnapshot(DownloadState.FAILED, id, bytes, total, reason == DownloadManager.ERROR_INSUFFICIENT_SPACE ? "无法保存安装包，请检查可用空间" : "下载失败，请稍后重试");
                default:
                    return new DownloadSnapshot(DownloadState.RUNNING, id, bytes, total, "");
            }
        } finally {
            // finally closes the cursor on every return path, including a thrown
            // getColumnIndexOrThrow.
            cursor.close();
        }
    }

    public final DownloadSnapshot readSnapshot(JSONObject release) {
        long id = this.prefs.getLong("download_id", -1L);
        // A download stored for another version code is ignored, so a new release never reports an
        // older release's progress.
        if (id < 0 || this.prefs.getInt("download_code", -1) != versionCode(release)) {
            return new DownloadSnapshot(DownloadState.NONE, 0L, 0L, "", 26);
        }
        return query(id);
    }

    /**
     * Unlike readSnapshot, this ignores the version code. It returns a snapshot only while the
     * stored download is running or paused, and null otherwise.
     */
    public final DownloadSnapshot activeSnapshot() {
        long id = this.prefs.getLong("download_id", -1L);
        if (id < 0) {
            return null;
        }
        DownloadSnapshot snapshot = query(id);
        if (snapshot.state == DownloadState.RUNNING || snapshot.state == DownloadState.PAUSED) {
            return snapshot;
        }
        return null;
    }

    /**
     * The three checks are tried in order, each throwing IllegalStateException with a message
     * ready to show the user.
     */
    public final File completedFile(JSONObject release) {
        File file = apkFile(release);
        if (!file.isFile()) {
            throw new IllegalStateException("下载不完整，请重试");
        }
        if (file.length() <= 0) {
            throw new IllegalStateException("安装包内容为空");
        }
        if (!sizeMatches(release, file)) {
            throw new IllegalStateException("安装包大小不一致");
        }
        return file;
    }

    public final File existingFile(JSONObject release) {
        File file = apkFile(release);
        if (!file.isFile() || file.length() <= 0 || !sizeMatches(release, file)) {
            return null;
        }
        // A file is not reported while this release's download is still running or paused, so only
        // a finished download counts.
        DownloadState state = readSnapshot(release).state;
        if (state == DownloadState.RUNNING || state == DownloadState.PAUSED) {
            return null;
        }
        return file;
    }

    public final void startDownload(JSONObject release) {
        // Locking on the class object covers every instance, so two calls cannot both enqueue the
        // same release.
        synchronized (AppContextClient.class) {
            DownloadState state = readSnapshot(release).state;
            // The method is a no-op if the download is in progress or a valid file already exists.
            if (state == DownloadState.RUNNING || state == DownloadState.PAUSED || existingFile(release) != null) {
                return;
            }
            String path = release.optString("path");
            if (StringsKt.isBlank(path)) {
                throw new IllegalStateException("安装包路径不正确");
            }
            // setDestinationInExternalFilesDir needs the external directory, so apkFile's internal
            // fallback is not usable here.
            if (this.context.getExternalFilesDir("updates") == null) {
                throw new IllegalStateException("无法保存安装包，请检查可用空间");
            }
            File file = apkFile(release);
            // A leftover file of the same name is cleared first, so the new download writes to the
            // name apkFile and existingFile expect.
            file.delete();
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(path));
            request.setDestinationInExternalFilesDir(this.context, "updates", file.getName());
            request.setTitle("寻宝蟾更新");
            request.setMimeType("application/vnd.android.package-archive");
            DownloadManager downloadManager = downloadManager();
            long id = downloadManager.enqueue(request);
            // commit writes synchronously. If the id cannot be stored, the download is removed, so
            // none runs untracked.
            if (!this.prefs.edit().putLong("download_id", id).putInt("download_code", versionCode(release)).commit()) {
                downloadManager.remove(id);
                throw new IllegalStateException("无法保存下载进度，请重试");
            }
        }
    }

    public final void handleUpdateInfo(JSONObject release) {
        synchronized (AppContextClient.class) {
            long id = this.prefs.getLong("download_id", -1L);
            // The tracked download is cancelled and forgotten only when it belongs to this
            // release's version code. apply saves asynchronously.
            if (id >= 0 && this.prefs.getInt("download_code", -1) == versionCode(release)) {
                downloadManager().remove(id);
                this.prefs.edit().remove("download_id").remove("download_code").apply();
            }
        }
    }
}

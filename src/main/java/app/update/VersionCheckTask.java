/*
 * Checks for a newer release on the shared update executor and posts the outcome to the main
 * thread as a ReleaseCheckTask tagged with seq. The outcome is the release's "data" object, null
 * when there is nothing to offer, or a Kotlin Result failure wrapping any exception. A quick check
 * gets a shorter call timeout and quietly drops optional releases that the user deferred or that
 * are already downloading. The live call is stored on the manager so dismissal or destroy can
 * cancel it.
 */
package app.update;

import app.base.ApiHost;

import kotlin.collections.ArraysKt;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.ResultKt;
import app.device.DeviceIds;
import kotlin.text.StringsKt;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class VersionCheckTask implements Runnable {
    public final UpdateManager manager;
    public final boolean quick;
    public final int seq;

    public VersionCheckTask(UpdateManager manager, boolean quick, int seq) {
        this.manager = manager;
        this.quick = quick;
        this.seq = seq;
    }

    @Override
    public final void run() {
        JSONObject data;
        boolean quick = this.quick;
        UpdateManager updateManager = this.manager;
        Object result;
        try {
            Context context = updateManager.activity;
            String installId = DeviceIds.getDeviceId(context);
            // The query carries the app kind, a fixed current_version of 153 and the package name.
            // The install id is URL-encoded because it comes from the device.
            String url = StringsKt.trimEnd(ApiHost.of("https://api.app.example/"), '/') + "/api/version/public_new_version?app_kind=" + (StringsKt.endsWith(context.getPackageName(), ".merchant", false) ? "merchant" : "user") + "&current_version=153&app_package=" + context.getPackageName() + "&install_id=" + URLEncoder.encode(installId, "UTF-8");
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            requestBuilder.get();
            Request request = requestBuilder.build();
            OkHttpClient.Builder clientBuilder = UpdateManager.httpClient.newBuilder();
            // A quick check gives up after 2.5 s and a user-started check after 8 s, on top of the
            // base client's connect and read timeouts.
            long timeout = quick ? 2500L : 8000L;
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            clientBuilder.callTimeout(timeout, timeUnit);
            Call call = clientBuilder.build().newCall(request);
            // Published before execute(), so a cancel from the main thread can stop the blocking
            // call.
            updateManager.call = call;
            Response response = call.execute();
            try {
                // A non-2xx status and a non-zero "code" both become exceptions, so they end up as
                // failures rather than "no update".
                if (!response.isSuccessful()) {
                    throw new IllegalStateException("\u6682\u65f6\u65e0\u6cd5\u68c0\u67e5\u66f4\u65b0");
                }
                ResponseBody responseBody = response.body();
                String string = responseBody != null ? responseBody.string() : null;
                // A missing body becomes "", and the JSONObject constructor then throws on it,
                // which also yields a failure.
                if (string == null) {
                    string = "";
                }
                JSONObject jsonObject = new JSONObject(string);
                if (jsonObject.optInt("code", -1) != 0) {
                    throw new IllegalStateException("\u7248\u672c\u670d\u52a1\u6682\u65f6\u4e0d\u53ef\u7528");
                }
                data = jsonObject.optJSONObject("data");
                // Forced updates are never filtered out.
                if (quick && data != null && !UpdateManager.isForceUpdate(data)) {
                    SharedPreferences sharedPreferences = updateManager.prefs;
                    boolean keep = false;
                    // The release is dropped if the user deferred this vCode and the deferral has
                    // not expired. For example, a defer_code of 154 with defer_until in the future
                    // hides vCode 154. Otherwise it is dropped only when its download snapshot is
                    // RUNNING or PAUSED.
                    if (sharedPreferences.getInt("defer_code", -1) != data.optInt("vCode", data.optInt("v_code", -1)) || sharedPreferences.getLong("defer_until", 0L) <= System.currentTimeMillis()) {
                        DownloadState downloadState = updateManager.appHelper.readSnapshot(data).state;
                        keep = !ArraysKt.toSet(new DownloadState[]{DownloadState.RUNNING, DownloadState.PAUSED}).contains(downloadState);
                    }
                    if (!keep) {
                        data = null;
                    }
                }
            } catch (Throwable error) {
                try {
                    throw error;
                } catch (Throwable rethrown) {
                    // The response is handed to DeviceIds.closeFinally with the original error,
                    // and then the error is rethrown to the outer catch.
                    DeviceIds.closeFinally(response, error);
                    throw rethrown;
                }
            }
            response.close();
            result = data;
        } catch (Throwable failure) {
            // The exception is wrapped so that ReleaseCheckTask receives one value, whether
            // success or failure.
            result = ResultKt.createFailure(failure);
        }
        // Runs on the main looper. seq lets the result be matched to the check that started it.
        updateManager.handler.post(new ReleaseCheckTask(updateManager, this.seq, result, quick));
    }
}

/*
 * Runnable for the home activity whose phase picks one action: refresh at once (0), refresh with a
 * delay of 800 (any phase other than 0 or 1), or phase 1. Phase 1 starts an HTTP fetch of the
 * snapshot and opens the live WebSocket feed, storing the pending call in call2 and the socket in
 * socketSession on the activity. Both requests use the client from httpClient and hand their
 * results to listeners built with the activity.
 */
package app.alvalia;

import app.base.ApiHost;

import store.SocketListener;
import app.dispatch.DispatchAdapter;
import strings.StringConcat;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;

import kotlin.text.StringsKt;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class AlvaLiaHomeTask implements Runnable {
    public final int phase;
    public final AlvaLiaHomeActivity homeActivity;

    public AlvaLiaHomeTask(AlvaLiaHomeActivity alvaLiaHomeActivity, int i) {
        this.phase = i;
        this.homeActivity = alvaLiaHomeActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AlvaLiaHomeActivity activity = this.homeActivity;
        switch (this.phase) {
            case 0:
                activity.scheduleRefresh(0L);
                return;
            case 1:
                // Throws NullPointerException here if no activity was given, before any request
                // starts.
                activity.getClass();
                // Fetch the snapshot over HTTP, then open the live feed over a WebSocket
                Request.Builder httpRequestBuilder = new Request.Builder();
                httpRequestBuilder.url(StringsKt.trimEnd(ApiHost.of("https://api.lottery.example/"), '/') + "/api/sports-lottery/nami/mock/snapshot");
                httpRequestBuilder.get();
                Request snapshotRequest = httpRequestBuilder.build();
                // The call is kept on the activity and enqueued, so its result arrives later on an
                // OkHttp thread through the DispatchAdapter built with 9; this method returns
                // without waiting.
                activity.call2 = ((OkHttpClient) activity.httpClient.getValue()).newCall(snapshotRequest);
                activity.call2.enqueue(new DispatchAdapter(9, activity));
                Request.Builder httpRequestBuilder2 = new Request.Builder();
                String baseUrl = StringsKt.trimEnd(ApiHost.of("https://api.lottery.example/"), '/');
                httpRequestBuilder2.url((StringsKt.startsWith(baseUrl, "https://", false) ? StringConcat.concat("wss://", StringsKt.removePrefix(baseUrl, "https://"), "/ws/sports-lottery/nami/mock") : StringsKt.startsWith(baseUrl, "http://", false) ? StringConcat.concat("ws://", StringsKt.removePrefix(baseUrl, "http://"), "/ws/sports-lottery/nami/mock") : StringConcat.concat("ws://", baseUrl, "/ws/sports-lottery/nami/mock")));
                Request socketRequest = httpRequestBuilder2.build();
                // newWebSocket connects asynchronously; its events go to a SocketListener built
                // with 1 and the activity, and the handle is kept on the activity.
                activity.socketSession = ((OkHttpClient) activity.httpClient.getValue()).newWebSocket(socketRequest, new SocketListener(1, activity));
                return;
            default:
                // The value is passed the same way 0 is in phase 0, so its unit is whatever
                // scheduleRefresh expects.
                activity.scheduleRefresh(800L);
                return;
        }
    }
}

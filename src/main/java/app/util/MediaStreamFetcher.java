/*
 * Glide data fetcher that downloads a remote image stream with OkHttp, sending the account id as
 * the "token" header along with a media scope header. A load fails early if accountProvider no
 * longer returns the account the fetcher was made for. cancel() can arrive from another thread, so
 * the call, the response and the cancel flag are volatile. cleanup() closes whatever response the
 * field holds and clears it.
 */
package app.util;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okhttp3.Call;

import app.trends.ui.ObjectFactory;

import adapters.CallbackAdapter;

import java.io.IOException;
import java.io.InputStream;

public final class MediaStreamFetcher implements com.bumptech.glide.load.data.DataFetcher {
    public final OkHttpClient httpClient;
    public final String url;
    public final String accountId;
    public final String mediaScope;
    public final ObjectFactory accountProvider;
    public volatile Call call;
    public volatile Response response;
    public volatile boolean cancelled;

    public MediaStreamFetcher(OkHttpClient httpClient, String url, String accountId,
            String mediaScope, ObjectFactory accountProvider) {
        this.httpClient = httpClient;
        this.url = url;
        this.accountId = accountId;
        this.mediaScope = mediaScope;
        this.accountProvider = accountProvider;
    }

    @Override
    public void loadData(com.bumptech.glide.Priority priority, com.bumptech.glide.load.data.DataFetcher.DataCallback callback) {
        // A fetch cancelled before it starts returns without calling the callback.
        if (cancelled) return;
        // 当前账号已变化时不再加载
        if (!accountProvider.invoke().equals(accountId)) {
            callback.onLoadFailed(new IOException("Account changed"));
            return;
        }
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.header("token", accountId);
        builder.header("X-XBC-Media-Scope", mediaScope);
        Request request = builder.build();
        Call newCall = httpClient.newCall(request);
        call = newCall;
        // cancel() may have run after the first check but before call was set, when it had no call
        // to cancel; this second check covers that window.
        if (cancelled) {
            newCall.cancel();
            return;
        }
        newCall.enqueue(new CallbackAdapter(this, 2, callback));
    }

    @Override
    public void cleanup() {
        Response current = response;
        if (current != null) current.close();
        response = null;
    }

    @Override
    public void cancel() {
        cancelled = true;
        Call current = call;
        if (current != null) current.cancel();
    }

    @Override
    public Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public com.bumptech.glide.load.DataSource getDataSource() {
        return com.bumptech.glide.load.DataSource.REMOTE;
    }
}

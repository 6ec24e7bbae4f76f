package app.util;

import http.HttpClient;
import http.HttpRequest;
import http.HttpRequestBuilder;
import http.HttpResponse;

import connection.HttpCall;

import app.trends.ui.ObjectFactory;

import adapters.CallbackAdapter;

import java.io.IOException;
import java.io.InputStream;

/**
 * Glide fetcher that sends the account token and media scope headers, and fails the load when the
 * current account no longer matches.
 */
public final class MediaStreamFetcher implements com.bumptech.glide.load.data.e {
    public final HttpClient httpClient;
    public final String url;
    public final String accountId;
    public final String mediaScope;
    public final ObjectFactory accountProvider;
    public volatile HttpCall call;
    public volatile HttpResponse response;
    public volatile boolean cancelled;

    public MediaStreamFetcher(HttpClient httpClient, String url, String accountId,
            String mediaScope, ObjectFactory accountProvider) {
        this.httpClient = httpClient;
        this.url = url;
        this.accountId = accountId;
        this.mediaScope = mediaScope;
        this.accountProvider = accountProvider;
    }

    @Override
    public void e(com.bumptech.glide.h priority, com.bumptech.glide.load.data.d_2 callback) {
        // Cancelled before starting: the callback is not invoked.
        if (cancelled) return;
        // 当前账号已变化时不再加载
        if (!accountProvider.invoke().equals(accountId)) {
            callback.d(new IOException("Account changed"));
            return;
        }
        HttpRequestBuilder builder = new HttpRequestBuilder();
        builder.url(url);
        builder.header("token", accountId);
        builder.header("X-XBC-Media-Scope", mediaScope);
        HttpRequest request = builder.build();
        HttpCall newCall = httpClient.execute(request);
        // The call is published before cancelled is checked again. A racing cancel() either sees
        // the call and cancels it, or is seen here.
        call = newCall;
        if (cancelled) {
            newCall.cancel();
            return;
        }
        newCall.enqueue(new CallbackAdapter(this, 2, callback));
    }

    @Override
    public void b() {
        // Closes and clears any held response, so a second call does nothing.
        HttpResponse current = response;
        if (current != null) current.close();
        response = null;
    }

    @Override
    public void cancel() {
        cancelled = true;
        HttpCall current = call;
        if (current != null) current.cancel();
    }

    @Override
    public Class a() {
        // Data is delivered as an InputStream.
        return InputStream.class;
    }

    @Override
    public int c() {
        return 2;
    }
}

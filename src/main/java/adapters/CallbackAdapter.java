package adapters;

import app.util.MediaStreamFetcher;

import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** OkHttp answer of a media load (kind 2: MediaStreamFetcher): the body stream goes to Glide, else the failure. */
public final class CallbackAdapter implements Callback {
    public final MediaStreamFetcher fetcher;
    public final int kind;
    public final DataFetcher.DataCallback callback;

    public CallbackAdapter(MediaStreamFetcher fetcher, int kind, DataFetcher.DataCallback callback) {
        this.fetcher = fetcher;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        this.callback.onLoadFailed(e);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Kept on the fetcher, whose cleanup() closes it when Glide is done with the stream.
        this.fetcher.response = response;
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            this.callback.onLoadFailed(new HttpException(response.message(), response.code()));
            return;
        }
        this.callback.onDataReady(body.byteStream());
    }
}

/*
 * Rx observer that closes each ResponseBody it receives, releasing its source, and ignores errors
 * and completion; anything that is not a ResponseBody fails the cast in onNext.
 */
package app.cache;

import okhttp3.ResponseBody;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseBodyCloser extends io.reactivex.observers.DisposableObserver {
    @Override
    public final void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onNext(Object obj) {
        ResponseBody responseBody = (ResponseBody) obj;
        Intrinsics.checkNotNullParameter(responseBody, "responseBody");
        responseBody.close();
    }
}

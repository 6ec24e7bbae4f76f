/*
 * Decides what a failed network request becomes when a cached value is already available.
 */
package app.cache;

import io.reactivex.Observable;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import java.io.IOException;

import retrofit2.HttpException;

public final class ErrorFallback implements Function1 {
    public final boolean privateCache;
    public final long generation;
    public final Pair cached;

    public ErrorFallback(boolean privateCache, long generation, Pair cached) {
        this.privateCache = privateCache;
        this.generation = generation;
        this.cached = cached;
    }

    @Override
    public final Object invoke(Object obj) {
        Observable result;
        boolean privateCache = this.privateCache;
        long generation = this.generation;
        Pair cached = this.cached;
        Throwable error = (Throwable) obj;
        // For private entries with a generation other than NO_MIN_SAVED_AT, the error is swallowed
        // and the stream just completes.
        if (privateCache && generation != SharedHolder.NO_MIN_SAVED_AT) {
            return Observable.empty();
        }
        // Example: a timeout (IOException) or HTTP 503 re-emits the cached copy, while HTTP 404
        // passes on as an error.
        if ((error instanceof IOException) || ((error instanceof HttpException) && ((HttpException) error).code() >= 500)) {
            result = Observable.just(Callback.copy((Callback) cached.getSecond(), 3));
        } else {
            result = Observable.error(error);
        }
        return result;
    }
}

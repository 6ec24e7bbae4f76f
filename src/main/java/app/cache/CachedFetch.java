/*
 * Shares one in-flight cached request per key among concurrent subscribers. Under the sharedMap
 * lock it returns the Observable already stored for the key. If none is stored, it builds a
 * CacheFetcher pipeline on the IO scheduler, stores a replaying version of it and returns that. A
 * null key gets a fresh, unshared pipeline every time.
 */
package app.cache;

import app.store.ActionTask;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Ref;

import java.util.LinkedHashMap;
import java.util.concurrent.Callable;

public final class CachedFetch implements Callable {
    public final long maxAge;
    public final Observable source;
    public final String key;
    public final boolean privateCache;
    public final boolean sharedCache;

    public CachedFetch(long maxAge, Observable source, String key, boolean privateCache, boolean sharedCache) {
        this.key = key;
        this.privateCache = privateCache;
        this.sharedCache = sharedCache;
        this.maxAge = maxAge;
        this.source = source;
    }

    @Override
    public final Object call() {
        Observable shared;
        String key = this.key;
        boolean privateCache = this.privateCache;
        boolean sharedCache = this.sharedCache;
        long maxAge = this.maxAge;
        Observable source = this.source;
        LinkedHashMap linkedHashMap = SharedHolder.sharedMap;
        synchronized (linkedHashMap) {
            if (key == null || (shared = (Observable) linkedHashMap.get(key)) == null) {
                if (privateCache && key != null) {
                    // Private keys are recorded in recentKeys at request start; ResponseHandler
                    // adds them again after storing a result.
                    SharedHolder.recentKeys.add(key);
                }
                Observable subscribeOn = Observable.defer(new CacheFetcher(key, sharedCache, privateCache, maxAge, source, SharedHolder.NO_MIN_SAVED_AT)).subscribeOn(Schedulers.io());
                if (key != null) {
                    // One replaying subscription per cache key is shared by all concurrent callers.
                    Ref.ObjectRef ref = new Ref.ObjectRef();
                    // The cleanup task receives the key and a holder that is filled below with the
                    // exact Observable stored in the map.
                    ActionTask cleanup = new ActionTask(key, 12, ref);
                    // The cleanup runs on termination and again on final disposal, so it also runs
                    // when all subscribers leave before the request ends.
                    Observable doFinally = subscribeOn.doOnTerminate(new DoFinallyAction(cleanup, 0)).doFinally(new DoFinallyAction(cleanup, 1));
                    // replay(1) hands late joiners the last item, and refCount keeps a single
                    // upstream subscription while anyone listens.
                    linkedHashMap.put(key, ref.element = doFinally.replay(1).refCount());
                    return (Observable) ref.element;
                }
                shared = subscribeOn;
            }
        }
        return shared;
    }
}

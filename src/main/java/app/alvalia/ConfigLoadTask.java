/*
 * Loads cached public sports tab data into AlvaLiaCalculator on the calling thread, then runs a
 * callback on the main thread. A task of any non-zero kind does the loading and then posts a
 * kind-0 copy of itself, carrying the same callback, to the main looper. A kind-0 task only
 * invokes the callback.
 */
package app.alvalia;

import android.os.Handler;
import android.os.Looper;

import app.cache.CacheEntry;
import app.cache.ResponseCache;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.collections.MapsKt;

public final class ConfigLoadTask implements Runnable {
    public final int kind;
    public final Function0 callback;

    public ConfigLoadTask(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                callback.invoke();
                return;
            default:
                Function0 callback = this.callback;
                AlvaLiaCalculator alvaLiaCalculator = AlvaLiaCalculator.instance;
                // The check, reset and reload of AlvaLiaCalculator's static fields run under the
                // instance's lock, so they happen as one step for any other code that holds the
                // same lock.
                synchronized (alvaLiaCalculator) {
                    // Reset the cached tabs when they came from another source
                    if (!Intrinsics.areEqual(AlvaLiaCalculator.sourceKey, "public-sports-v1:https://api.acme.example/")) {
                        AlvaLiaCalculator.tabGroups = MapsKt.emptyMap();
                        AlvaLiaCalculator.lastHash = Integer.MIN_VALUE;
                        AlvaLiaCalculator.sourceKey = "public-sports-v1:https://api.acme.example/";
                    }
                    // Integer.MIN_VALUE marks that no tabs are parsed yet, including right after
                    // the reset above; only then is the cache read, and a missing entry leaves the
                    // state empty.
                    if (AlvaLiaCalculator.lastHash == Integer.MIN_VALUE) {
                        CacheEntry cacheEntry = ResponseCache.PUBLIC.read("public-sports-v1:https://api.acme.example/", 900000L, System.currentTimeMillis());
                        if (cacheEntry != null) {
                            alvaLiaCalculator.parseAndCacheTabs(cacheEntry.text, false);
                        }
                    }
                }
                // The post happens even when nothing was loaded, so the callback runs exactly once
                // per loading task.
                new Handler(Looper.getMainLooper()).post(new ConfigLoadTask(0, callback));
                return;
        }
    }
}

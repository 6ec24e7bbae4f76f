/*
 * Equality test for distinctUntilChanged: two Callbacks match when their texts parse to the same
 * canonical form and their isFallback flags agree.
 */
package app.cache;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseComparator implements Function2 {
    public final boolean privateCache;

    public ResponseComparator(boolean privateCache) {
        this.privateCache = privateCache;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Callback callback = (Callback) obj;
        Callback callback2 = (Callback) obj2;
        // For private entries fromCache must also agree, so a network result equal to the cached
        // copy is still emitted.
        return Intrinsics.areEqual(ResponseCache.parseCanonical(callback.text), ResponseCache.parseCanonical(callback2.text)) && callback.isFallback == callback2.isFallback && (!this.privateCache || callback.fromCache == callback2.fromCache);
    }
}

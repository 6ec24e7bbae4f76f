/*
 * Coroutine body that fetches the share post for a fixed key and returns it as the coroutine's
 * result.
 */
package app.store;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class KeyLookupSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String key;

    public KeyLookupSuspend(String key, Continuation c2Var) {
        super(2, c2Var);
        this.key = key;
    }

    @Override
    public final Continuation create(Object obj, Continuation c2Var) {
        // Each launch gets a fresh instance with the same key, bound to the new continuation.
        return new KeyLookupSuspend(this.key, c2Var);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((KeyLookupSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows any failure passed in as the resume result before doing any work.
        ResultKt.throwOnFailure(result);
        // The fetch runs directly in this body, on whatever dispatcher the caller launched it
        // with.
        return ShareHelper.fetchSharePost(this.key);
    }
}

package app.store;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

public final class KeyLookupSuspend extends z5.h implements Function2<Object, Object, Object> {
    public final String key;

    public KeyLookupSuspend(String key, x5.c_2 c2Var) {
        super(2, c2Var);
        this.key = key;
    }

    @Override
    public final x5.c_2 create(Object obj, x5.c_2 c2Var) {
        return new KeyLookupSuspend(this.key, c2Var);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given continuation and runs it, so the stored key
        // is reused for each call.
        return ((KeyLookupSuspend) create((S5.v_2) obj, (x5.c_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        okhttp3.OkHttpClient mediaType = ShareHelper.httpClient;
        // The result of the fetch for the stored key is returned as is.
        return ShareHelper.fetchSharePost(this.key);
    }
}

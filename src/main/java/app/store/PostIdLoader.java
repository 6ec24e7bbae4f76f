/*
 * Coroutine body that reads the post_id extra from the share activity's intent and fetches that
 * post through ShareHelper.fetchSharePost, returning the fetched result as the coroutine's value.
 * create copies the activity into a new instance for each continuation, and invoke runs that
 * instance at once.
 */
package app.store;

import com.nortaza.caizhantong.ui.activity.shop.StorePostShareActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Loads the post whose id was passed to the share activity.
 */
public final class PostIdLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StorePostShareActivity activity;

    public PostIdLoader(StorePostShareActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PostIdLoader(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PostIdLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String stringExtra = this.activity.getIntent().getStringExtra("post_id");
        // A missing extra becomes an empty id, so the fetch still runs instead of failing on null.
        if (stringExtra == null) {
            stringExtra = "";
        }
        return ShareHelper.fetchSharePost(stringExtra);
    }
}

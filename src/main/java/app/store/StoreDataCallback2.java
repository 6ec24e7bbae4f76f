/*
 * Handles the reply to a store-posts request made by StoreHomeActivity and decides whether to
 * retry, fall back, or apply the parsed posts. The constructor captures the request key and the
 * load flags at request time. invoke first compares that key with the activity's current request
 * key, so a reply for an older key only triggers retryLoad with the same flags. On success the
 * parsed posts are merged or applied. On failure, only a plain network load changes the status
 * text and re-renders; a refresh or cache load does not.
 */
package app.store;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.shop.StoreHomeActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Unit;

import java.util.List;

public final class StoreDataCallback2 implements Function1 {
    public final StoreHomeActivity activity;
    public final String errorMessage;
    /**
     * The request key at the time the request was sent, checked against currentRequestKey() when
     * the reply arrives.
     */
    public final String expectedKey;
    /**
     * True for a refresh. On success this picks mergePosts over applyPosts, and on failure it
     * leaves the screen state untouched.
     */
    public final boolean refresh;
    /**
     * True for a cache load. On failure this only clears the loading flag and does not touch the
     * status text or posts.
     */
    public final boolean useCache;

    public StoreDataCallback2(String expectedKey, StoreHomeActivity storeHomeActivity, boolean useCache, boolean refresh, String errorMessage) {
        this.expectedKey = expectedKey;
        this.activity = storeHomeActivity;
        this.useCache = useCache;
        this.refresh = refresh;
        this.errorMessage = errorMessage;
    }

    @Override // app.functions.ResultCallback
    public final Object invoke(Object obj) {
        DataBean dataBean = (DataBean) obj;
        List list = StoreHomeActivity.defaultLotteryIds;
        StoreHomeActivity storeHomeActivity = this.activity;
        String currentKey = StoreHomeActivity.currentRequestKey();
        boolean keyMatches = Intrinsics.areEqual(this.expectedKey, currentKey);
        boolean useCache = this.useCache;
        boolean refresh = this.refresh;
        if (!keyMatches) {
            // The response belongs to a request key that is no longer current
            storeHomeActivity.retryLoad(useCache, refresh);
        } else {
            Integer code = dataBean.getCode();
            // A null code counts as failure, like any nonzero code. Only an exact 0 reaches the
            // parsing branch.
            if (code == null || code.intValue() != 0) {
                // A failed refresh changes nothing here, not even the loading flag. The loading
                // flag is cleared only for non-refresh loads.
                if (!refresh) {
                    if (useCache) {
                        storeHomeActivity.loading = false;
                    } else {
                        storeHomeActivity.loading = false;
                        // Posts still on screen from the cache are kept, and the message says so.
                        // Otherwise the message says default-group content is shown, and built-in
                        // default posts replace the list before rendering. A blank errorMessage,
                        // such as an empty or whitespace-only string, falls back to the matching
                        // built-in text.
                        if (storeHomeActivity.showingCachedPosts) {
                            String str2 = this.errorMessage;
                            str2 = StringsKt.isBlank(str2) ? "网络异常，继续显示上次缓存的店主动态" : str2;
                            storeHomeActivity.statusMessage = str2;
                        } else {
                            String str3 = this.errorMessage;
                            str3 = StringsKt.isBlank(str3) ? "网络异常，当前展示本地默认分组内容" : str3;
                            storeHomeActivity.statusMessage = str3;
                        }
                        if (!storeHomeActivity.showingCachedPosts) {
                            storeHomeActivity.posts = storeHomeActivity.buildDefaultPosts();
                        }
                        storeHomeActivity.renderPosts();
                    }
                }
            } else {
                // Parsing happens only after the key and code checks pass, so a stale or failed
                // reply never reaches mergePosts or applyPosts.
                List posts = StoreHomeActivity.parsePosts(dataBean.getArray());
                if (refresh) {
                    storeHomeActivity.mergePosts(posts, null);
                } else {
                    // A non-refresh success passes errorMessage along with the posts to
                    // applyPosts.
                    storeHomeActivity.applyPosts(this.errorMessage, posts);
                }
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Adapts a single target object to RxJava functional interfaces, a swipe-refresh listener and a
 * window-insets listener, with `kind` choosing how the target is cast and called. The two-argument
 * test, the insets handler and `run` ignore `kind` and always use a single target type. A kind
 * paired with a target of the wrong type fails with ClassCastException when the callback fires.
 * Most paths reject null input through Kotlin's parameter check, which throws
 * NullPointerException.
 */
package app.dispatch2;

import android.view.View;

import app.cache.Callback;
import app.cache.ErrorFallback;
import app.cache.LifecycleAwareLiveData;
import app.cache.ResponseComparator;
import app.cache.ResponseFilter;
import app.cache.ResponseHandler;
import app.numberpick.NumberPickCallback;
import app.alvalia.DispatchCallback;
import app.store.FunctionDispatcher;

import async.AsyncResult;

import kotlin.jvm.internal.Intrinsics;

import com.nortaza.caizhantong.ui.activity.info.update_list.AccountInfoUpdateListActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;
import com.nortaza.caizhantong.ui.activity.storeentry.StoreSwitchActivity;
import com.nortaza.caizhantong.ui.fragment.trends.TrendsBaseFragment;
import com.nortaza.caizhantong.ui.fragment.trends.TrendsViewFragment;

import okhttp3.ResponseBody;



import io.reactivex.functions.Action;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class TaggedCallback implements OnApplyWindowInsetsListener, SwipeRefreshLayout.OnRefreshListener, Function, Predicate, Consumer, BiPredicate, Action {
    public final int kind;
    public final Object target;

    public TaggedCallback(int flag, Object obj) {
        this.kind = flag;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        return switch (this.kind) {
            // Kind 9 is the only apply path that lets a null input through.
            case 9 -> (AsyncResult) ((DispatchCallback) this.target).invoke(obj);
            case 11 -> {
                Intrinsics.checkNotNullParameter(obj, "p0");
                yield (ResponseBody) ((FunctionDispatcher) this.target).invoke(obj);
            }
            case 16 -> {
                Intrinsics.checkNotNullParameter(obj, "p0");
                yield (io.reactivex.ObservableSource) ((ErrorFallback) this.target).invoke(obj);
            }
            default -> {
                Intrinsics.checkNotNullParameter(obj, "p0");
                yield (Callback) ((ResponseHandler) this.target).invoke(obj);
            }
        };
    }

    @Override
    public final void onRefresh() {
        switch (this.kind) {
            case 4: {
                ((StoreSwitchActivity) this.target).refreshSubscriptions();
                return;
            }
            case 7: {
                TrendsBaseFragment trendsViewFragment = (TrendsViewFragment) this.target;
                trendsViewFragment.getBinding().swipeRefreshLayout.setRefreshing(false);
                trendsViewFragment.requestTrendsList();
                return;
            }
            default: {
                ((AccountInfoUpdateListActivity) this.target).loadData(false);
                return;
            }
        }
    }

    @Override
    public final boolean test(Object obj) {
        // Kinds 12, 13 and 15 share the same call on the number-pick callback. Any other kind
        // filters through a ResponseFilter. A null Boolean from the target would fail when
        // unboxed.
        return switch (this.kind) {
            case 12 -> {
                Intrinsics.checkNotNullParameter(obj, "p0");
                yield (Boolean) ((NumberPickCallback) this.target).invoke(obj);
            }
            case 13 -> {
                Intrinsics.checkNotNullParameter(obj, "p0");
                yield (Boolean) ((NumberPickCallback) this.target).invoke(obj);
            }
            case 15 -> {
                Intrinsics.checkNotNullParameter(obj, "p0");
                yield (Boolean) ((NumberPickCallback) this.target).invoke(obj);
            }
            default -> {
                Intrinsics.checkNotNullParameter(obj, "p0");
                yield (Boolean) ((ResponseFilter) this.target).invoke(obj);
            }
        };
    }

    @Override
    public final boolean test(Object obj, Object obj2) {
        // Both arguments must be non-null. The comparator's Boolean result decides the predicate.
        Intrinsics.checkNotNullParameter(obj, "p0");
        Intrinsics.checkNotNullParameter(obj2, "p1");
        return (Boolean) ((ResponseComparator) this.target).invoke(obj, obj2);
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            // Kind 14 calls the number-pick callback; any other kind calls the dispatch callback.
            // Accept performs no null check.
            case 14 -> {
                ((NumberPickCallback) this.target).invoke(obj);
            }
            default -> {
                ((DispatchCallback) this.target).invoke(obj);
            }
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsetsCompat impl = insets;
        // Uses the larger of two bottom insets, for type masks 2 and 128. For example, values of 0
        // and 48 give a bottom inset of 48.
        int max = Math.max(impl.getInsets(2).bottom, impl.getInsets(128).bottom);
        AlvaLiaHomeActivity activity = (AlvaLiaHomeActivity) this.target;
        activity.bottomInset = max;
        // Top padding is forced to 0 and the bottom padding takes the stored inset before the
        // activity is told the insets changed.
        view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), activity.bottomInset);
        activity.onInsetsChanged();
        return insets;
    }

    @Override
    public final void run() {
        // The target must be a MutableLiveData. Only a LifecycleAwareLiveData is marked disposed
        // and has its loading flag set. Because LiveData.setValue is used, this must run on the
        // main thread.
        androidx.lifecycle.MutableLiveData source = (androidx.lifecycle.MutableLiveData) this.target;
        LifecycleAwareLiveData lifecycleAwareLiveData = null;
        if (source instanceof LifecycleAwareLiveData) {
            lifecycleAwareLiveData = (LifecycleAwareLiveData) source;
        }
        if (lifecycleAwareLiveData != null) {
            lifecycleAwareLiveData.disposed = true;
            lifecycleAwareLiveData.loading.setValue(Boolean.TRUE);
        }
    }
}

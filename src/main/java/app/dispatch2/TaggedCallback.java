package app.dispatch2;

import android.content.Context;
import android.media.Image;
import android.view.View;

import app.base.WorkTask;
import app.cache.Callback;
import app.cache.ErrorFallback;
import app.cache.LifecycleAwareLiveData;
import app.cache.ResponseComparator;
import app.cache.ResponseFilter;
import app.cache.ResponseHandler;
import app.constraint.CameraRegistry;
import app.constraint.ImageAvailableListener;
import app.constraint.ImageReaderSource;
import app.numberpick.NumberPickCallback;
import app.alvalia.DispatchCallback;
import app.store.FunctionDispatcher;
import app.ui.layout.CapturedImage;
import app.ui.layout.ThreadChecks;

import async.AsyncResult;

import camerasession.SessionHandler;
import camerasession.ShopConfig;

import kotlin.jvm.internal.Intrinsics;

import com.nortaza.caizhantong.ui.activity.info.update_list.AccountInfoUpdateListActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;
import com.nortaza.caizhantong.ui.activity.storeentry.StoreSwitchActivity;
import com.nortaza.caizhantong.ui.fragment.trends.TrendsBaseFragment;
import com.nortaza.caizhantong.ui.fragment.trends.TrendsViewFragment;

import concurrent.CompleterResolver;
import concurrent.ResultCallback;

import db.OpenHelper;
import db.OpenHelperConfiguration;
import db.OpenHelperFactory;

import dbcallback.CursorFactory;
import dbimpl.DatabaseConfig;

import emoji.EmojiProcessor;

import okhttp3.ResponseBody;

import kotlin.text.Regex;
import imagewriter.ImageForwarder;

import logging.ChoiceUtil;

import matchLazy.AsyncTransform;

import pageIndex.AvailabilityFetcher;

import processing.OutputSurface;
import processing.SettableSurface;

import reactive.PairFilter;
import reactive.Task;
import reactive.ValueConsumer;
import reactive.ValueFilter;
import reactive.ValueMapper;

import refresh.RefreshListener;

import rxsource.ObservableResult;

import textureview.TexturePreview;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import java.util.concurrent.Executor;

/**
 * One class serves many callback shapes. kind selects the branch, and target must be of the type
 * that branch casts to, or a ClassCastException follows.
 */
public final class TaggedCallback implements ImageAvailableListener, CompleterResolver, OnApplyWindowInsetsListener, RefreshListener, AsyncTransform, ValueMapper, ValueFilter, ValueConsumer, PairFilter, Task, OpenHelperFactory {
    public final int kind;
    public final Object target;

    public TaggedCallback(int flag, Object obj) {
        this.kind = flag;
        this.target = obj;
    }

    @Override
    public final Object map(Object obj) {
        // Kinds 11 and 16 have their own targets, and every other kind treats target as a
        // ResponseHandler. A null input is rejected first.
        return switch (this.kind) {
            case 11 -> {
                Intrinsics.checkNotNullParameter(obj, "p0");
                yield (ResponseBody) ((FunctionDispatcher) this.target).invoke(obj);
            }
            case 16 -> {
                Intrinsics.checkNotNullParameter(obj, "p0");
                yield (ObservableResult) ((ErrorFallback) this.target).invoke(obj);
            }
            default -> {
                Intrinsics.checkNotNullParameter(obj, "p0");
                yield (Callback) ((ResponseHandler) this.target).invoke(obj);
            }
        };
    }

    @Override
    public final AsyncResult apply(Object input) {
        // Ignores kind: target must always be a DispatchCallback here.
        return (AsyncResult) ((DispatchCallback) this.target).invoke(input);
    }

    @Override
    public final void onRefresh() {
        switch (this.kind) {
            case 4: {
                int defaultFlag = StoreSwitchActivity.DEFAULT_FLAG;
                ((StoreSwitchActivity) this.target).refreshSubscriptions();
                return;
            }
            case 7: {
                TrendsBaseFragment trendsViewFragment = (TrendsViewFragment) this.target;
                // The refresh indicator is stopped before the chart reload starts.
                trendsViewFragment.getBinding().refreshLayout.setRefreshing(false);
                trendsViewFragment.loadChartData();
                return;
            }
            default: {
                int defaultValue = AccountInfoUpdateListActivity.DEFAULT_VALUE;
                ((AccountInfoUpdateListActivity) this.target).loadData(false);
                return;
            }
        }
    }

    @Override
    public final void onImageAvailable(ImageReaderSource imageProxy) {
        switch (this.kind) {
            case 1: {
                ((EmojiProcessor) this.target).getClass();
                try {
                    CapturedImage latestImage = imageProxy.acquireLatestImage();
                    if (latestImage != null) {
                        ThreadChecks.checkMainThread();
                        latestImage.toString();
                        ChoiceUtil.isLoggable(5, "CaptureNode");
                        latestImage.close();
                    }
                } catch (IllegalStateException ignored) {
                }
                return;
            }
            case 8: {
                ImageForwarder forwarder = (ImageForwarder) this.target;
                // Held under the forwarder's lock, so nothing is queued once it is closed. The
                // timestamp is overridden only when the flag is set and the stored value is not
                // -1.
                synchronized (forwarder.lock) {
                    if (!forwarder.closed) {
                        CapturedImage nextImage = imageProxy.acquireNextImage();
                        if (nextImage != null) {
                            Image image = nextImage.getImage();
                            if (image != null) {
                                if (forwarder.overrideTimestamp) {
                                    long timestamp = forwarder.timestamp;
                                    if (timestamp != -1) {
                                        image.setTimestamp(timestamp);
                                    }
                                }
                                forwarder.imageWriter.queueInputImage(image);
                            }
                        }
                    }
                }
                return;
            }
            default: {
                // Default kind queues the newest image into the shop config's buffer. An
                // acquisition failure is logged and dropped.
                ShopConfig shopConfig = (ShopConfig) this.target;
                shopConfig.getClass();
                try {
                    CapturedImage latestImage = imageProxy.acquireLatestImage();
                    if (latestImage != null) {
                        shopConfig.imageBuffer.enqueue(latestImage);
                        return;
                    }
                    return;
                } catch (IllegalStateException e) {
                    e.getMessage();
                    ChoiceUtil.log("ZslControlImpl");
                    return;
                }
            }
        }
    }

    @Override
    public final OpenHelper create(OpenHelperConfiguration configuration) {
        // Target must be a Context. A null callback throws, and a null or empty name throws
        // IllegalArgumentException.
        Context context = (Context) this.target;
        CursorFactory callback = configuration.callback;
        Intrinsics.checkNotNullParameter(callback, "callback");
        String str = configuration.name;
        if (str == null || str.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        return new DatabaseConfig(context, str, callback, true, true);
    }

    @Override
    public final boolean test(Object obj) {
        // Kinds 12, 13 and 15 use a NumberPickCallback and the rest use a ResponseFilter. A null
        // result throws NullPointerException when unboxed.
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
        // Both arguments must be non-null, and the comparator's result must be a non-null Boolean.
        Intrinsics.checkNotNullParameter(obj, "p0");
        Intrinsics.checkNotNullParameter(obj2, "p1");
        return (Boolean) ((ResponseComparator) this.target).compare(obj, obj2);
    }

    @Override
    public final void accept(Object obj) {
        // Kind 14 forwards to a NumberPickCallback, and every other kind to a DispatchCallback.
        switch (this.kind) {
            case 14 -> {
                ((NumberPickCallback) this.target).invoke(obj);
            }
            default -> {
                ((DispatchCallback) this.target).invoke(obj);
            }
        }
    }

    @Override
    public final Object attachCompleter(ResultCallback completer) {
        // Each kind stores the completer or hands it to work on an executor, then returns a fixed
        // descriptive string. Kinds 25 and default finish later on the target's executor.
        switch (this.kind) {
            case 2 -> {
                CameraRegistry registry = (CameraRegistry) this.target;
                // The completer is stored under the registry lock.
                synchronized (registry.lock) {
                    registry.callback = completer;
                    return "CameraRepository-deinit";
                }
            }
            case 5 -> {
                SettableSurface settableSurface = (SettableSurface) this.target;
                settableSurface.completer = completer;
                return "SettableFuture hashCode: " + settableSurface.hashCode();
            }
            case 6 -> {
                ((OutputSurface) this.target).closeCompleter = completer;
                return "SurfaceOutputImpl close future complete";
            }
            case 10 -> {
                ((TexturePreview) this.target).nextFrameCompleter.set(completer);
                return "textureViewImpl_waitForNextFrame";
            }
            case 25 -> {
                SessionHandler session = (SessionHandler) this.target;
                session.getClass();
                WorkTask runnable = new WorkTask(session, 9, completer);
                session.executor.execute(runnable);
                return "updateSessionConfigAsync";
            }
            default -> {
                AvailabilityFetcher fetcher = (AvailabilityFetcher) this.target;
                WorkTask runnable2 = new WorkTask(fetcher, 14, completer);
                ((Executor) fetcher.executor).execute(runnable2);
                return "FetchData for CameraAvailability";
            }
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Regex imageHolder = AlvaLiaHomeActivity.imageHolder;
        WindowInsetsCompat impl = insets;
        // The bottom inset is the larger of the type 2 and type 128 bottoms. Top padding is forced
        // to 0, and the activity is notified after its field is updated.
        int max = Math.max(impl.getInsets(2).bottom, impl.getInsets(128).bottom);
        AlvaLiaHomeActivity activity = (AlvaLiaHomeActivity) this.target;
        activity.bottomInset = max;
        view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), activity.bottomInset);
        activity.onInsetsChanged();
        return insets;
    }

    @Override
    public final void run() {
        // Only LifecycleAwareLiveData targets are affected: they are marked disposed and loading
        // is set to true. Any other target is ignored.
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

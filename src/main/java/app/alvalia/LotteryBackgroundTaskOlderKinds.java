/*
 * The default kind (kind 1) and the constructor that sets it moved out of
 * app.alvalia.LotteryBackgroundTask. Nothing calls that constructor, so the kind is constructed by
 * nothing; it loads the store avatar for the older bonus optimisation screen and hands it to
 * BitmapRenderTask, both written against AlvaLiaOptimizationActivity's former members, so this file
 * (like BitmapRenderTask) stays out of the build (build-tools/stays-out.txt). The nested class keeps
 * the original name so the moved constructor reads as it did.
 */
package app.alvalia;

import android.graphics.Bitmap;

import kotlin.text.StringsKt;
import app.ui.layout.AppHelper;
import kotlin.jvm.internal.Ref;
import kotlin.Result.Failure;
import app.store.StoreBrandContext;
import com.bumptech.glide.request.FutureTarget;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaOptimizationActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

final class LotteryBackgroundTaskOlderKinds {
    static final class LotteryBackgroundTask {
        final int kind;
        final Object source;
        final Object host;
        final int index;
        final Object receiver;
        final Object items;
        final Object container;

        public LotteryBackgroundTask(StoreBrandContext storeBrandContext, AlvaLiaOptimizationActivity alvaLiaOptimizationActivity, int i, NumberPickRecord numberPickRecord, List list, OptimizationMode optimizationMode) {
            this.kind = 1;
            this.source = storeBrandContext;
            this.host = alvaLiaOptimizationActivity;
            this.index = i;
            this.receiver = numberPickRecord;
            this.items = list;
            this.container = optimizationMode;
        }

        void run() {
            switch (this.kind) {
                default:
                    Ref.ObjectRef valueHolder = new Ref.ObjectRef();
                    StoreBrandContext storeBrandContext = (StoreBrandContext) this.source;
                    String str2 = storeBrandContext.avatarUrl;
                    // The avatar stays null when the URL is blank, the load fails or the wait times
                    // out. The UI task still runs and gets null.
                    Bitmap bitmapA = null;
                    if (!StringsKt.isBlank(str2)) {
                        Object objA;
                        // Load the store avatar synchronously, waiting at most five seconds
                        try {
                            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(((AlvaLiaOptimizationActivity) this.host).getApplicationContext());
                            requestManager.getClass();
                            com.bumptech.glide.RequestBuilder requestBuilder = requestManager.asBitmap().load(str2);
                            requestBuilder.getClass();
                            FutureTarget glideTarget = requestBuilder.submit(96, 96);
                            // The target is stored before waiting, so the UI task receives it even
                            // when the wait fails.
                            valueHolder.element = glideTarget;
                            // This blocks the background thread for up to five seconds. A timeout or
                            // load error is caught below and becomes a Failure.
                            objA = (Bitmap) glideTarget.get(5L, TimeUnit.SECONDS);
                        } catch (Throwable th) {
                            objA = AppHelper.wrapFailure(th);
                        }
                        // A Failure leaves the avatar null instead of being cast to Bitmap.
                        if (!(objA instanceof Failure)) {
                            bitmapA = (Bitmap) objA;
                        }
                    }
                    AlvaLiaOptimizationActivity alvaLiaOptimizationActivity = (AlvaLiaOptimizationActivity) this.host;
                    List list = (List) this.items;
                    OptimizationMode optimizationMode = (OptimizationMode) this.container;
                    int i5 = this.index;
                    NumberPickRecord numberPickRecord = (NumberPickRecord) this.receiver;
                    alvaLiaOptimizationActivity.runOnUiThread(new BitmapRenderTask(alvaLiaOptimizationActivity, i5, valueHolder, storeBrandContext, numberPickRecord, list, optimizationMode, bitmapA));
                    break;
            }
        }
    }
}

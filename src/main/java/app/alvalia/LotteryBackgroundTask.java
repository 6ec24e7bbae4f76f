package app.alvalia;

import android.graphics.Bitmap;
import android.widget.LinearLayout;

import kotlin.text.Regex;
import kotlin.text.StringsKt;
import app.ui.layout.AppHelper;
import kotlin.jvm.internal.Ref;
import kotlin.Result.Failure;
import app.store.StoreBrandContext;
import com.bumptech.glide.request.FutureTarget;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaImagePreviewActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaOptimizationActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Kind 0 builds a model for the image preview off the main thread. Kind 1 loads the store avatar
 * for the optimization screen. The untyped fields mean different things per kind and are cast back
 * in run.
 */
public final class LotteryBackgroundTask implements Runnable {
    public final int kind;
    public final Object source;
    public final Object host;
    public final int index;
    public final Object receiver;
    public final Object items;
    public final Object container;

    public LotteryBackgroundTask(StoreBrandContext storeBrandContext, AlvaLiaOptimizationActivity alvaLiaOptimizationActivity, int i, NumberPickRecord numberPickRecord, List list, OptimizationMode optimizationMode) {
        this.kind = 1;
        this.source = storeBrandContext;
        this.host = alvaLiaOptimizationActivity;
        this.index = i;
        this.receiver = numberPickRecord;
        this.items = list;
        this.container = optimizationMode;
    }

    /**
     * Field mapping here differs from the other constructor. The activity goes in receiver, the
     * bet config in host and the string in items.
     */
    public LotteryBackgroundTask(ArrayList arrayList, AlvaLiaBetConfig alvaLiaBetConfig, AlvaLiaImagePreviewActivity alvaLiaImagePreviewActivity, int i, String str, LinearLayout linearLayout) {
        this.kind = 0;
        this.source = arrayList;
        this.host = alvaLiaBetConfig;
        this.receiver = alvaLiaImagePreviewActivity;
        this.index = i;
        this.items = str;
        this.container = linearLayout;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Regex imageHolder = AlvaLiaImagePreviewActivity.HANDICAP_PATTERN;
                Model model = com.bumptech.glide.d_2.c((ArrayList) this.source, (AlvaLiaBetConfig) this.host);
                // If this thread was interrupted while the model was built, the result is dropped
                // and nothing is posted to the UI.
                if (!Thread.currentThread().isInterrupted()) {
                    String str = (String) this.items;
                    LinearLayout linearLayout = (LinearLayout) this.container;
                    AlvaLiaImagePreviewActivity alvaLiaImagePreviewActivity = (AlvaLiaImagePreviewActivity) this.receiver;
                    int i = this.index;
                    alvaLiaImagePreviewActivity.runOnUiThread(new SportsBetSplitTask(alvaLiaImagePreviewActivity, i, str, linearLayout, model));
                }
                break;
            default:
                int i2 = AlvaLiaOptimizationActivity.DEFAULT_INDEX;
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

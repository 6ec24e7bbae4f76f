/*
 * Kinds 1 and 2 moved out of app.store.UiRunnable. Kind 1 is constructed only by BitmapRenderTask (which stays out of
 * the build) and kind 2 only by kind 1; both are written against the older bonus optimisation screen's members
 * (calcGeneration, calculatedSelection, saving, saveButton ...) that AlvaLiaOptimizationActivity no longer has, so
 * this file stays out of the build (build-tools/stays-out.txt).
 */
package app.store;

import android.graphics.Bitmap;
import app.ui.layout.AppHelper;
import app.util.ToastHelper;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaOptimizationActivity;
import java.io.Serializable;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

final class UiRunnableOlderKinds {
    int kind;
    Object target;
    int arg;
    Object payload;

    void run() {
        boolean enabled = true;
        switch (this.kind) {
            case 1:
                AlvaLiaOptimizationActivity activity = (AlvaLiaOptimizationActivity) this.target;
                Bitmap bitmap = (Bitmap) this.payload;
                int i = this.arg;
        Object objWrapFailure;
                // The result, success or wrapped failure, goes back through runOnUiThread as kind
                // 2 with the same generation, so a stale save can be dropped there.
                try {
                    // the selection changed since the calculation was started
                    if (i != activity.calcGeneration || !Intrinsics.areEqual(activity.calculatedSelection, activity.currentSelection())) {
                        // A stale generation or a changed selection is reported as a failure
                        // instead of saving an image of outdated results.
                        throw new IllegalStateException("\u9009\u62e9\u5df2\u66f4\u65b0\uff0c\u8bf7\u91cd\u65b0\u8ba1\u7b97\u540e\u4fdd\u5b58");
                    }
                    objWrapFailure = com.bumptech.glide.d_2.saveBitmapToPictures(activity, bitmap, "xbc_optimization_" + System.currentTimeMillis() + ".png", "XBC/Sports");
                } catch (Throwable th) {
                    objWrapFailure = AppHelper.wrapFailure(th);
                }
                // The bitmap is recycled on every path, including failure, so nothing may use it
                // after this task is posted.
                bitmap.recycle();
                // saving is cleared here, before the kind 2 task runs.
                activity.saving = false;
                activity.runOnUiThread(new UiRunnable(activity, i, objWrapFailure, 2));
        return;
            case 2:
                AlvaLiaOptimizationActivity activity2 = (AlvaLiaOptimizationActivity) this.target;
                int resultGeneration = this.arg;
                Serializable serializable = (Serializable) this.payload;
                // Results for a finishing activity or an older calculation are dropped silently,
                // with no toast and no button change.
                if (!activity2.isFinishing() && !activity2.isDestroyed() && resultGeneration == activity2.calcGeneration) {
                    // The save button is re-enabled only when an optimization result exists.
                    activity2.saveButton().setEnabled(activity2.optimizationResult == null ? false : enabled);
                    Throwable error = (serializable instanceof Result.Failure ? ((Result.Failure) serializable).exception : null);
                    if (error != null) {
                        String message = error.getMessage();
                        if (message == null) {
                            message = "\u56fe\u7247\u751f\u6210\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5";
                        }
                        // On failure the error message, or the fixed fallback when it has none,
                        // replaces the payload. On success the payload itself is cast to String,
                        // so the save routine must yield a String.
                        serializable = message;
                    }
                    ToastHelper.showToast((String) serializable);
                }
        return;
        }
    }
}

/*
 * Handles clicks on the store post share screen and picks its action by mode: mode 0 finishes the
 * activity, and any other mode works with the poster. Without a posterBitmap it launches
 * LoadPosterJob on the activity's lifecycle scope. With a bitmap and shareInfo it passes a
 * SavePosterJob to runShareTask. Both paths read the activity's saving flag, and a click while it
 * is true does nothing.
 */
package app.store;

import android.graphics.Bitmap;
import android.view.View;

import com.nortaza.caizhantong.ui.activity.shop.StorePostShareActivity;

import org.json.JSONObject;

public final class ActionClickListener implements View.OnClickListener {
    public final StorePostShareActivity activity;
    public final int mode;

    public ActionClickListener(StorePostShareActivity storePostShareActivity, int n) {
        this.mode = n;
        this.activity = storePostShareActivity;
    }

    @Override
    public final void onClick(View view) {
        StorePostShareActivity storePostShareActivity = activity;
        switch (mode) {
            case 0: {
                storePostShareActivity.finish();
                break;
            }
            default: {
                Bitmap bitmap = storePostShareActivity.posterBitmap;
                if (bitmap == null) {
                    if (storePostShareActivity.saving) break;
                    // The flag is set before the launch, so a second click finds it true and is
                    // ignored.
                    storePostShareActivity.saving = true;
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(storePostShareActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new LoadPosterJob(storePostShareActivity).invoke(continuation));
                    break;
                }
                JSONObject sharePost = storePostShareActivity.shareInfo;
                if (sharePost == null || storePostShareActivity.saving) break;
                storePostShareActivity.runShareTask(new SavePosterJob(bitmap, storePostShareActivity, sharePost));
                break;
            }
        }
    }
}

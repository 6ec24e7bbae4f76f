/*
 * Serves as the single click listener for several StoreHomeActivity controls. The mode is fixed at
 * construction and selects the action: open the store switcher, apply pending posts, open the info
 * screen, go back, start sharing, or, for any other mode, show the store actions. Mode 1 copies
 * the activity's pending posts and viewer identity into its live fields and saves them. Mode 4
 * uses a shared WeakHashMap as a per-activity busy flag before it launches a coroutine.
 */
package app.store;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.actions.StoreActions;

import com.nortaza.caizhantong.ui.activity.info.InfoActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreHomeActivity;
import com.nortaza.caizhantong.ui.activity.storeentry.StoreSwitchActivity;

import java.util.List;
import java.util.WeakHashMap;

public final class StoreHomeClickListener implements View.OnClickListener {
    /**
     * Chosen by whoever creates the listener; values 0 to 4 have their own cases, and any other
     * value falls to the default case.
     */
    public final int mode;
    public final StoreHomeActivity activity;

    public StoreHomeClickListener(StoreHomeActivity storeHomeActivity, int i) {
        this.mode = i;
        this.activity = storeHomeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StoreHomeActivity storeHomeActivity = this.activity;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(storeHomeActivity, "context");
                // The manage extra is false, so the switcher opens in its non-manage form.
                Intent intentPutExtra = new Intent(storeHomeActivity, (Class<?>) StoreSwitchActivity.class).putExtra("manage", false);
                Intrinsics.checkNotNullExpressionValue(intentPutExtra, "putExtra(...)");
                storeHomeActivity.startActivity(intentPutExtra);
                break;
            case 1:
                Object obj = storeHomeActivity.pendingPosts;
                // If no pending posts are held, the click does nothing. Otherwise the pending list
                // becomes the live list and is saved under the current request key.
                if (obj != null) {
                    storeHomeActivity.posts = (List) obj;
                    ViewerIdentity viewerIdentity = storeHomeActivity.pendingViewerIdentity;
                    // A null pending identity keeps the current viewerIdentity instead of clearing
                    // it.
                    if (viewerIdentity != null) {
                        storeHomeActivity.viewerIdentity = viewerIdentity;
                    }
                    storeHomeActivity.loading = false;
                    storeHomeActivity.statusMessage = "";
                    storeHomeActivity.showingCachedPosts = false;
                    storeHomeActivity.savePosts(StoreHomeActivity.currentRequestKey(), (List) obj);
                    storeHomeActivity.selectedGroup = "全部";
                    // Pending state is cleared before selectGroup runs, so selectGroup sees the
                    // newly applied list and no pending posts. The group is set to 全部 both
                    // directly and through the call.
                    storeHomeActivity.hasPendingPosts = false;
                    storeHomeActivity.pendingPosts = null;
                    storeHomeActivity.pendingViewerIdentity = null;
                    storeHomeActivity.selectGroup("全部");
                    break;
                }
                break;
            case 2:
                storeHomeActivity.startActivity(new Intent(storeHomeActivity, (Class<?>) InfoActivity.class));
                break;
            case 3:
                storeHomeActivity.onBackPressed();
                break;
            case 4:
                // The share target is the activity's current slug.
                String storeId = storeHomeActivity.currentSlug();
                Intrinsics.checkNotNullParameter(storeId, "id");
                // Taps on a finishing or destroyed activity are ignored, so no job starts for a
                // dead screen.
                if (!storeHomeActivity.isFinishing() && !storeHomeActivity.isDestroyed()) {
                    // Only one share preparation per activity at a time
                    WeakHashMap busyActivities = ShareHelper.bitmapCache;
                    Object state = busyActivities.get(storeHomeActivity);
                    Boolean busy = Boolean.TRUE;
                    // An entry equal to TRUE means a share is already being prepared for this
                    // activity, so a repeated tap is dropped. Weak keys let an entry disappear
                    // once the activity is collected.
                    if (!Intrinsics.areEqual(state, busy)) {
                        busyActivities.put(storeHomeActivity, busy);
                        ShareHelper.postToMainThread(storeHomeActivity, "正在准备分享…");
                        // The job runs in the activity's lifecycle scope, so it is cancelled when
                        // the activity is destroyed.
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(storeHomeActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ShareDynamicJob(storeHomeActivity, storeId).invoke(continuation));
                    }
                }
                break;
            default:
                // Handles every mode outside 0 to 4. It passes the activity's action source and
                // config, plus a StoreLoadCallback built with mode 0.
                StoreActions.show(storeHomeActivity, storeHomeActivity, storeHomeActivity.getActionSource(), storeHomeActivity.getActionConfig(), new StoreLoadCallback(storeHomeActivity, 0));
                break;
        }
    }
}

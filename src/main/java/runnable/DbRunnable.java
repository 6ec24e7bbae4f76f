package runnable;

import app.concurrent.AppUtils;
import app.store.entry.StoreBinding;

import com.nortaza.caizhantong.ui.activity.main.MainActivity;

import kotlin.text.StringsKt;

/**
 * Posted by MainActivity (kind 17): opens the verified store post on the bound store's page when
 * the post was verified for the session that is signed in now.
 */
public final class DbRunnable implements Runnable {
    public final MainActivity activity;
    public final String ownerScope;
    public final String postId;
    public final int kind;

    public DbRunnable(MainActivity activity, String ownerScope, String postId, int kind) {
        this.activity = activity;
        this.ownerScope = ownerScope;
        this.postId = postId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                MainActivity activity = this.activity;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                // A post verified under another account's session is not opened.
                if (!StringsKt.isBlank(this.ownerScope) && !this.ownerScope.equals(AppUtils.sha256Session())) {
                    return;
                }
                String slug = StoreBinding.getBoundSlug(activity);
                if (StringsKt.isBlank(slug)) {
                    return;
                }
                activity.startActivity(AppUtils.createStorePostIntent(activity, slug, this.postId));
                return;
        }
    }
}

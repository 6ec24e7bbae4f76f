/*
 * Permission callback that, by kind, finishes work held back until storage access was granted.
 */
package app.action;

import app.base.PermissionCallback;

import com.nortaza.caizhantong.ui.activity.shop.StoreShareActivity;

/** Runs once storage access is granted; kind 6 saves the store share image of a pending save. */
public final class ActivityAction implements PermissionCallback {
    public final int kind;
    public final Object target;

    public ActivityAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGranted() {
        switch (this.kind) {
            case 6: {
                StoreShareActivity activity = (StoreShareActivity) this.target;
                // The flag is cleared before saving, so the image is saved only when a save was
                // waiting, and only once per request even if the grant is reported again.
                if (activity.permissionPending) {
                    activity.permissionPending = false;
                    activity.saveShareImage();
                }
                return;
            }
            default:
                return;
        }
    }
}

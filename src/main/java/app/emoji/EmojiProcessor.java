package app.emoji;

import android.graphics.Bitmap;
import android.os.Build;
import android.widget.PopupWindow;

import app.alvalia.TraditionalIssue;
import app.base.PermissionCallback;
import app.util.ToastHelper;

import com.nortaza.caizhantong.ui.activity.alvalia.TraditionalFootballActivity;

/**
 * Work that waits for the storage permission. Kind 7 saves the traditional-pool plan image
 * (owner the activity, data the bitmap, item the issue) to the gallery and closes the preview.
 */
public final class EmojiProcessor implements PermissionCallback {
    public final Object owner;
    public final Object data;
    public final Object item;
    public final int kind;

    public EmojiProcessor(Object owner, Object data, Object item, int kind) {
        this.owner = owner;
        this.data = data;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onGranted() {
        switch (this.kind) {
            case 7: {
                TraditionalFootballActivity activity = (TraditionalFootballActivity) this.owner;
                Bitmap bitmap = (Bitmap) this.data;
                TraditionalIssue issue = (TraditionalIssue) this.item;
                String fileName = "czt_traditional_" + issue.issue + "_" + System.currentTimeMillis() + ".png";
                // MediaStore from Android 10, the public folder before.
                String message = Build.VERSION.SDK_INT >= 29
                        ? com.bumptech.glide.d_2.saveBitmapToPictures(activity, bitmap, fileName, "CZT/Traditional")
                        : com.bumptech.glide.d_2.saveBitmapToDocuments(activity, bitmap, fileName, "CZT/Traditional");
                ToastHelper.showToast(message);
                PopupWindow popupWindow = activity.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                return;
            }
            default:
                return;
        }
    }
}

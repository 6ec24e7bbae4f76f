package h5;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;

import app.util.ToastHelper;

import com.nortaza.caizhantong.ui.activity.info.UploadIconActivity;

import listeners.ResultListener;

/** Answers of screen popups; kind 20 serves the avatar popup of UploadIconActivity. */
public final class ResultHandler implements ResultListener {
    public final int kind;
    public final Object owner;

    public ResultHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /** Opens the gallery; the picked image comes back to onActivityResult under pickRequestCode. */
    @Override
    public final void onSelectImage() {
        UploadIconActivity activity = (UploadIconActivity) owner;
        Intent intent = new Intent(Intent.ACTION_PICK).setType("image/*");
        activity.startActivityForResult(intent, activity.pickRequestCode);
    }

    /** Saves the avatar shown on the screen to the gallery. */
    @Override
    public final void onSaveImage() {
        UploadIconActivity activity = (UploadIconActivity) owner;
        Drawable drawable = activity.getBinding().avatarImage.getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            ToastHelper.showToast("暂无可保存的头像");
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        String saved = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "avatar_" + System.currentTimeMillis(), null);
        ToastHelper.showToast(saved != null ? "已保存到相册" : "保存失败");
    }
}

package app.imageselector;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import app.binding.ClipImageBinding;
import app.util.ToastHelper;

import com.nortaza.caizhantong.module.imageselector.ClipImageActivity;

import java.io.File;
import java.io.FileOutputStream;

/** Crop screen buttons: 0 cancel; 1 saves the framed part as a JPEG in the cache and returns it ("path"; code 52 and the "index" to the pager, RESULT_OK to the others). */
public final class ClipClickListener implements View.OnClickListener {
    public final ClipImageActivity activity;
    public final int kind;

    public ClipClickListener(ClipImageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ClipImageActivity activity = this.activity;
        if (this.kind == 0) {
            activity.finish();
            return;
        }
        Bitmap bitmap = ((ClipImageBinding) activity.bindingLazy.getValue()).cropImageView.getCroppedBitmap();
        if (bitmap == null) {
            ToastHelper.showToast("图片尚未加载完成");
            return;
        }
        File file = new File(activity.getCacheDir(), "clip_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            ToastHelper.showToast("图片保存失败");
            return;
        }
        // The pager's edit passes its "index" and reads code 52; the other callers read RESULT_OK.
        boolean fromPager = activity.getIntent().hasExtra("index");
        activity.setResult(fromPager ? 52 : -1, new Intent().putExtra("path", file.getAbsolutePath()).putExtra("index", activity.getIntent().getIntExtra("index", -1)));
        activity.finish();
    }
}

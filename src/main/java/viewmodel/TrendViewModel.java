package viewmodel;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bumptech.glide.e;

import java.io.OutputStream;

/** View model of the trend chart screens: saves the drawn chart (title and trend view) as an image in the gallery. */
public final class TrendViewModel extends ViewModel {

    /**
     * Draws the content layout (chart title above the trend view) into a bitmap on the calling (main) thread, then
     * writes it to the gallery on a worker thread. The LiveData receives the message to show.
     */
    public static LiveData loadTrend(LinearLayout contentLayout, View trendView, TextView titleView, String name, Activity activity) {
        titleView.setText(e.displayNickname() + " - " + name + "走势图");
        return saveViewImage(contentLayout, name + "走势图", activity);
    }

    /** Draws the view at its full size into a bitmap (main thread) and writes it to the gallery on a worker thread. */
    public static LiveData saveViewImage(View contentLayout, String name, Activity activity) {
        MutableLiveData<String> result = new MutableLiveData<>();
        int width = contentLayout.getWidth();
        int height = contentLayout.getHeight();
        if (width <= 0 || height <= 0) {
            result.setValue("图片尚未加载完成，请稍后再试");
            return result;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        contentLayout.draw(canvas);
        String fileName = name + "_" + System.currentTimeMillis() + ".png";
        new Thread(() -> {
            String message;
            try {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                if (Build.VERSION.SDK_INT >= 29) {
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                }
                Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    throw new IllegalStateException("no media uri");
                }
                try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
                    if (out == null || !bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                        throw new IllegalStateException("write failed");
                    }
                }
                message = "图片已保存到相册";
            } catch (Exception ex) {
                message = "保存失败：" + ex.getMessage();
            } finally {
                bitmap.recycle();
            }
            result.postValue(message);
        }).start();
        return result;
    }
}

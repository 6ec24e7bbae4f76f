/*
 * Coroutine body that writes an already drawn poster bitmap into the device gallery. It first
 * fetches the post again by id and compares its revision and store avatar URL with the copy the
 * poster was drawn from, and it refuses to save if either differs. On API 29 and above it inserts
 * a pending MediaStore image row, streams a JPEG into it and then clears the pending flag. On
 * older versions it hands the bitmap to d_2.saveBitmapToDocuments. Failures leave invokeSuspend as
 * exceptions.
 */
package app.store;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.bumptech.glide.d_2;
import com.nortaza.caizhantong.ui.activity.shop.StorePostShareActivity;

import java.io.OutputStream;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

import kotlin.text.StringsKt;

/**
 * Saves the generated poster to the gallery, after checking the post has not changed since it was drawn.
 */
public final class PostImageSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JSONObject post;
    public final StorePostShareActivity activity;
    public final Bitmap bitmap;

    public PostImageSaver(Bitmap bitmap, StorePostShareActivity activity, JSONObject post, Continuation continuation) {
        super(2, continuation);
        this.post = post;
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        StorePostShareActivity storePostShareActivity = this.activity;
        return new PostImageSaver(this.bitmap, storePostShareActivity, this.post, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PostImageSaver) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            JSONObject postJson = this.post;
            String postId = postJson.optString("id");
            JSONObject latestPost = ShareHelper.fetchSharePost(postId);
            JSONObject latestStore = latestPost.optJSONObject("store");
            JSONObject store = postJson.optJSONObject("store");
            // Objects.equals counts a missing store on both sides (null against null) as
            // unchanged, and a store present on only one side as a change.
            if (latestPost.optLong("revision") != postJson.optLong("revision") || !Objects.equals(latestStore != null ? latestStore.optString("avatarUrl") : null, store != null ? store.optString("avatarUrl") : null)) {
                throw new IllegalArgumentException("动态已更新，请重新生成海报");
            }
            // The timestamp suffix keeps repeated saves of the same post from colliding on display
            // name.
            String fileName = "demoshop-post-" + postJson.optString("id") + '-' + System.currentTimeMillis() + ".jpg";
            StorePostShareActivity storePostShareActivity = this.activity;
            if (Build.VERSION.SDK_INT >= 29) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("_display_name", fileName);
                contentValues.put("mime_type", "image/jpeg");
                contentValues.put("relative_path", "Pictures/DemoShop");
                // Setting is_pending to 1 hides the row from other apps until the bytes are
                // written and the flag is reset below.
                contentValues.put("is_pending", (Integer) 1);
                Uri uri = storePostShareActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                if (uri == null) {
                    throw new IllegalStateException("保存失败");
                }
                // Remove the pending entry if anything goes wrong while writing it
                try {
                    try (OutputStream outputStream = storePostShareActivity.getContentResolver().openOutputStream(uri)) {
                        // The image is written as JPEG at quality 90, and a null stream or a false
                        // return from compress both count as a write failure.
                        if (outputStream == null || !this.bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                    }
                    contentValues.clear();
                    contentValues.put("is_pending", (Integer) 0);
                    // On this path the coroutine result is the boxed number of rows the update
                    // changed.
                    return new Integer(storePostShareActivity.getContentResolver().update(uri, contentValues, null, null));
                } catch (Exception e) {
                    // Deleting the inserted row on any failure means no half-written pending image
                    // is left behind, and the original exception is then rethrown.
                    storePostShareActivity.getContentResolver().delete(uri, null, null);
                    throw e;
                }
            }
            String saveResult = d_2.saveBitmapToDocuments(storePostShareActivity, this.bitmap, fileName, "DemoApp/PostShare");
            // The older path reports failure in its returned text instead of throwing, so a result
            // that contains 失败 is turned into an exception here.
            if (StringsKt.contains(saveResult, "失败", false)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            return Unit.INSTANCE;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

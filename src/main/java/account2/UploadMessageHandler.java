package account2;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.nortaza.caizhantong.module.imageselector.ClipImageActivity;
import com.nortaza.caizhantong.ui.activity.info.UploadIconActivity;

import java.lang.ref.WeakReference;

/** Steps of the avatar screen, posted as messages: a picked image goes to the crop screen, a cropped one is shown. */
public final class UploadMessageHandler extends Handler {
    public WeakReference<UploadIconActivity> activityRef;

    public UploadMessageHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public final void handleMessage(Message message) {
        UploadIconActivity activity = activityRef != null ? activityRef.get() : null;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (message.what == activity.pickDoneMessage) {
            // ClipImageActivity answers request code 2 with the cropped file under "path".
            activity.startActivityForResult(new Intent(activity, ClipImageActivity.class).putExtra("path", activity.localPath), 2);
        } else if (message.what == activity.cropDoneMessage) {
            activity.getBinding().avatarImage.setImageBitmap(BitmapFactory.decodeFile(activity.cropPath));
        }
    }
}

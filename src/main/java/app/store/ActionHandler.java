package app.store;

import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.shop.PostImagePreviewActivity;

/** Retries the image load of one page of the post image preview. */
public final class ActionHandler {
    private ActionHandler() {
    }

    public static void loadImage(TextView status, PostImagePreviewActivity activity, int position, PlanStrategy strategy) {
        PostImagePagerAdapter.loadPageImage(status, activity, position, strategy.image);
    }
}

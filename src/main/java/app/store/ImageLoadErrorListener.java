/*
 * Glide request listener for one page of the image preview. A successful load hides the status
 * text, and a failed load turns that text into a tap-to-retry control. The position and the
 * PlanStrategy are kept so the retry reloads the same page into the same target.
 */
package app.store;

import android.view.View;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.shop.PostImagePreviewActivity;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import kotlin.jvm.internal.Intrinsics;

public final class ImageLoadErrorListener implements com.bumptech.glide.request.RequestListener {
    public final PostImagePreviewActivity activity;
    public final int position;
    public final PlanStrategy payload;
    public final TextView statusView;

    public ImageLoadErrorListener(TextView statusView, PostImagePreviewActivity activity, int position, PlanStrategy payload) {
        this.statusView = statusView;
        this.activity = activity;
        this.position = position;
        this.payload = payload;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(dataSource, "source");
        // Returning false lets Glide still deliver the resource to the target.
        this.statusView.setVisibility(View.GONE);
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e2, Object model, Target target, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(target, "target");
        this.statusView.setText("\u56fe\u7247\u52a0\u8f7d\u5931\u8d25\uff0c\u70b9\u51fb\u91cd\u8bd5");
        // The tap passes the same view, activity, position and strategy to SelectionClickListener
        // mode 0, which calls ActionHandler.loadImage again.
        this.statusView.setOnClickListener(new SelectionClickListener(this.statusView, this.activity, this.position, this.payload));
        // Returning false leaves Glide's own failure handling on the target in place.
        return false;
    }

    /** The pager's form: the page's own image view is the target that a tap retries into. */
    public ImageLoadErrorListener(TextView statusView, PostImagePreviewActivity activity, int position, ZoomImageView image) {
        this(statusView, activity, position, new PlanStrategy(image));
    }
}

/*
 * Inflates activity_clip_image without a parent and looks up the crop view and the two buttons by
 * id. It then wraps them together with the root, which getRoot hands back for the screen to use as
 * its content.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaza.caizhantong.R;

/** View binding of the crop screen (layout activity_clip_image). */
public final class ClipImageBinding implements ViewBinding {
    public final android.widget.FrameLayout root;
    public final com.nortaza.caizhantong.ui.view.CropImageView cropImageView;
    public final android.widget.TextView cancelButton;
    public final android.widget.TextView confirmButton;

    public ClipImageBinding(android.widget.FrameLayout root, com.nortaza.caizhantong.ui.view.CropImageView cropImageView, android.widget.TextView cancelButton, android.widget.TextView confirmButton) {
        this.root = root;
        this.cropImageView = cropImageView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return this.root;
    }

    public static ClipImageBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_clip_image, null, false);
        // findChildViewById returns null for an id the layout lacks, and nothing here checks it,
        // so these fields can be null.
        com.nortaza.caizhantong.ui.view.CropImageView cropImageView = ViewBindings.findChildViewById(root, R.id.cropImageView);
        android.widget.TextView cancelButton = ViewBindings.findChildViewById(root, R.id.tv_cancel);
        android.widget.TextView confirmButton = ViewBindings.findChildViewById(root, R.id.tv_confirm);
        // The cast requires the layout's root element to be a FrameLayout, or inflate throws
        // ClassCastException.
        return new ClipImageBinding((android.widget.FrameLayout) root, cropImageView, cancelButton, confirmButton);
    }
}

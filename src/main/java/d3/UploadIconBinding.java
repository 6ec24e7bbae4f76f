/*
 * Holds the six views of the avatar upload screen as final references that the constructor sets
 * once. The class has no inflate or lookup of its own, so whoever builds it must find each view
 * first.
 */
package d3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of the avatar screen (activity_upload_icon). */
public final class UploadIconBinding {
    public final LinearLayout root;
    public final ImageView pickButton;
    public final ImageView avatarImage;
    public final ImageView uploadButton;
    public final TextView backButton;
    public final View statusBar;

    public UploadIconBinding(LinearLayout root, ImageView pickButton, ImageView avatarImage, ImageView uploadButton, TextView backButton, View statusBar) {
        this.root = root;
        this.pickButton = pickButton;
        this.avatarImage = avatarImage;
        this.uploadButton = uploadButton;
        this.backButton = backButton;
        this.statusBar = statusBar;
    }
}

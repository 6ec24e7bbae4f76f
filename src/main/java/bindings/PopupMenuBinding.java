/*
 * Holds the root and three option TextViews of a popup menu together with an option count. There
 * is no inflate here, so whoever creates the popup's views must pass them in.
 */
package bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of the avatar popup (view_popup_upload_icon_more): cancel, save image and select image. */
public final class PopupMenuBinding {
    public final LinearLayout root;
    public final TextView firstOption;
    public final TextView secondOption;
    public final TextView thirdOption;
    /**
     * Stored as passed; nothing in this class ties it to how many of the three option fields are
     * used.
     */
    public final int optionCount;

    public PopupMenuBinding(LinearLayout root, TextView firstOption, TextView secondOption, TextView thirdOption, int optionCount) {
        this.root = root;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.optionCount = optionCount;
    }
}

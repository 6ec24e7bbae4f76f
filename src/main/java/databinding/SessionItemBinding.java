/*
 * Holds the views of one session row. The class has no inflate and no lookups, so whoever builds
 * it must find the five TextViews and the root and pass them in constructor order.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of one login session row (item_account_session). */
public final class SessionItemBinding {
    public final LinearLayout root;
    public final TextView actionButton;
    public final TextView clientInfoText;
    public final TextView deviceNameText;
    public final TextView tagText;
    public final TextView activityText;

    /**
     * Four parameters share the type TextView, so a swapped argument compiles silently.
     */
    public SessionItemBinding(LinearLayout root, TextView actionButton, TextView clientInfoText, TextView deviceNameText, TextView tagText, TextView activityText) {
        this.root = root;
        this.actionButton = actionButton;
        this.clientInfoText = clientInfoText;
        this.deviceNameText = deviceNameText;
        this.tagText = tagText;
        this.activityText = activityText;
    }
}

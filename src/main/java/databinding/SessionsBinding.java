/*
 * Holds the views of the sessions screen. It has no inflate or id lookup and does not implement
 * ViewBinding, so the caller constructs it from views it found itself.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/** Views of the login sessions screen (activity_account_sessions). */
public final class SessionsBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    /**
     * The RecyclerView that lists the sessions; it needs an adapter and layout manager from the
     * caller.
     */
    public final RecyclerView sessionList;
    /**
     * Shown alongside sessionList; which of the two is visible is up to the caller.
     */
    public final TextView emptyText;
    public final TextView refreshButton;
    public final TextView summaryText;
    public final View statusBar;

    public SessionsBinding(LinearLayout root, ImageView backButton, RecyclerView sessionList, TextView emptyText, TextView refreshButton, TextView summaryText, View statusBar) {
        this.root = root;
        this.backButton = backButton;
        this.sessionList = sessionList;
        this.emptyText = emptyText;
        this.refreshButton = refreshButton;
        this.summaryText = summaryText;
        this.statusBar = statusBar;
    }
}

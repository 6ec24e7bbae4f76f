/*
 * Inflates the message-centre layout and wraps its status bar, three icon buttons, four tab
 * labels, title, empty-state text and message list in a ViewBinding. inflate looks up each child
 * by id and passes it straight to the constructor. There is no null check, so any id missing from
 * the layout leaves its field null instead of failing during inflation. getRoot returns the outer
 * LinearLayout the lookups searched.
 */
package d3;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaza.caizhantong.R;

/** View binding of the message centre (layout activity_message_center). */
public final class MessageCenterBinding implements ViewBinding {
    public final android.widget.LinearLayout root;
    public final android.view.View statusBar;
    public final android.widget.ImageView backButton;
    public final android.widget.ImageView refreshButton;
    public final android.widget.ImageView syncButton;
    public final android.widget.TextView allTab;
    public final android.widget.TextView broadcastTab;
    public final android.widget.TextView personalTab;
    public final android.widget.TextView unreadTab;
    public final android.widget.TextView listTitle;
    public final android.widget.TextView emptyText;
    public final android.widget.TextView emptyHint;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public MessageCenterBinding(android.widget.LinearLayout root, android.view.View statusBar, android.widget.ImageView backButton, android.widget.ImageView refreshButton, android.widget.ImageView syncButton, android.widget.TextView allTab, android.widget.TextView broadcastTab, android.widget.TextView personalTab, android.widget.TextView unreadTab, android.widget.TextView listTitle, android.widget.TextView emptyText, androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.root = root;
        this.statusBar = statusBar;
        this.backButton = backButton;
        this.refreshButton = refreshButton;
        this.syncButton = syncButton;
        this.allTab = allTab;
        this.broadcastTab = broadcastTab;
        this.personalTab = personalTab;
        this.unreadTab = unreadTab;
        this.listTitle = listTitle;
        this.emptyText = emptyText;
        this.emptyHint = emptyText;
        this.recyclerView = recyclerView;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return this.root;
    }

    public static MessageCenterBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent and not attached, so the returned root is detached and its own
        // layout_ attributes take effect only once it is added somewhere.
        View root = inflater.inflate(R.layout.activity_message_center, null, false);
        // Each local relies on the generic return type of findChildViewById, so no cast is
        // written. A view of the wrong type still throws ClassCastException at the assignment,
        // while an absent id yields null.
        android.view.View statusBar = ViewBindings.findChildViewById(root, R.id.view_status_bar);
        android.widget.ImageView backButton = ViewBindings.findChildViewById(root, R.id.iv_back);
        android.widget.ImageView refreshButton = ViewBindings.findChildViewById(root, R.id.iv_refresh);
        android.widget.ImageView syncButton = ViewBindings.findChildViewById(root, R.id.iv_sync);
        android.widget.TextView allTab = ViewBindings.findChildViewById(root, R.id.tv_tab_all);
        android.widget.TextView broadcastTab = ViewBindings.findChildViewById(root, R.id.tv_tab_broadcast);
        android.widget.TextView personalTab = ViewBindings.findChildViewById(root, R.id.tv_tab_personal);
        android.widget.TextView unreadTab = ViewBindings.findChildViewById(root, R.id.tv_tab_unread);
        // The field is listTitle but the id looked up is tv_title; go by the id when matching this
        // field to the layout.
        android.widget.TextView listTitle = ViewBindings.findChildViewById(root, R.id.tv_title);
        android.widget.TextView emptyText = ViewBindings.findChildViewById(root, R.id.tv_empty);
        androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recycler_view);
        // Arguments follow constructor order. The six TextViews are interchangeable to the
        // compiler, so a swap would compile and bind the wrong tab or label.
        return new MessageCenterBinding((android.widget.LinearLayout) root, statusBar, backButton, refreshButton, syncButton, allTab, broadcastTab, personalTab, unreadTab, listTitle, emptyText, recyclerView);
    }
}

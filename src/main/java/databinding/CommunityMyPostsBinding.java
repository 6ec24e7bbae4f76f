/*
 * Inflates the my-posts layout and exposes its views as fields. inflate finds each child by id,
 * hands the views to the constructor in a fixed order, and getRoot returns the detached root. The
 * tab row is exposed both as the tabBar container and as five separate tab TextViews. statusText
 * is a second name for fullStatusText.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaza.caizhantong.R;

/** View binding of my community posts (layout activity_community_my_posts). */
public final class CommunityMyPostsBinding implements ViewBinding {
    public final android.widget.LinearLayout root;
    /**
     * btnQa holds the view with id iv_back. The id, not the field name, decides which view this
     * is.
     */
    public final android.widget.ImageView btnQa;
    public final android.widget.LinearLayout contentContainer;
    public final android.widget.LinearLayout tabBar;
    public final android.widget.TextView tabBlocked;
    public final android.widget.TextView tabFollowing;
    public final android.widget.TextView tabGovernance;
    public final android.widget.TextView tabPosts;
    public final android.widget.TextView tabPurchases;
    public final android.widget.TextView tvRefresh;
    public final android.widget.TextView fullStatusText;
    public final android.widget.TextView statusText;
    public final android.widget.TextView titleText;
    public final android.view.View statusBarView;

    /**
     * Thirteen parameters fill fourteen fields. The extra field, statusText, reuses
     * fullStatusText. No argument is null-checked.
     */
    public CommunityMyPostsBinding(android.widget.LinearLayout root, android.widget.ImageView btnQa, android.widget.LinearLayout contentContainer, android.widget.LinearLayout tabBar, android.widget.TextView tabBlocked, android.widget.TextView tabFollowing, android.widget.TextView tabGovernance, android.widget.TextView tabPosts, android.widget.TextView tabPurchases, android.widget.TextView tvRefresh, android.widget.TextView fullStatusText, android.widget.TextView titleText, android.view.View statusBarView) {
        this.root = root;
        this.btnQa = btnQa;
        this.contentContainer = contentContainer;
        this.tabBar = tabBar;
        this.tabBlocked = tabBlocked;
        this.tabFollowing = tabFollowing;
        this.tabGovernance = tabGovernance;
        this.tabPosts = tabPosts;
        this.tabPurchases = tabPurchases;
        this.tvRefresh = tvRefresh;
        this.fullStatusText = fullStatusText;
        // statusText is not looked up on its own. It is the same tv_state TextView as
        // fullStatusText, so updating either one changes the same on-screen text.
        this.statusText = fullStatusText;
        this.titleText = titleText;
        this.statusBarView = statusBarView;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        // Returns the root exactly as inflated. It has no parent until the caller attaches it.
        return this.root;
    }

    public static CommunityMyPostsBinding inflate(LayoutInflater inflater) {
        // The layout is inflated detached (null parent, attachToRoot false), so the caller must
        // attach getRoot() itself.
        View root = inflater.inflate(R.layout.activity_community_my_posts, null, false);
        // Each lookup returns null when no child carries the id, and nothing here checks it. A
        // layout change that drops an id therefore surfaces later as a NullPointerException where
        // the field is used.
        android.widget.ImageView btnQa = ViewBindings.findChildViewById(root, R.id.iv_back);
        // contentContainer maps to list_posts and tabBar to section_tabs. Field names differ from
        // their ids.
        android.widget.LinearLayout contentContainer = ViewBindings.findChildViewById(root, R.id.list_posts);
        android.widget.LinearLayout tabBar = ViewBindings.findChildViewById(root, R.id.section_tabs);
        android.widget.TextView tabBlocked = ViewBindings.findChildViewById(root, R.id.tab_blocked);
        android.widget.TextView tabFollowing = ViewBindings.findChildViewById(root, R.id.tab_following);
        android.widget.TextView tabGovernance = ViewBindings.findChildViewById(root, R.id.tab_governance);
        android.widget.TextView tabPosts = ViewBindings.findChildViewById(root, R.id.tab_posts);
        android.widget.TextView tabPurchases = ViewBindings.findChildViewById(root, R.id.tab_purchases);
        android.widget.TextView tvRefresh = ViewBindings.findChildViewById(root, R.id.tv_refresh);
        android.widget.TextView fullStatusText = ViewBindings.findChildViewById(root, R.id.tv_state);
        android.widget.TextView titleText = ViewBindings.findChildViewById(root, R.id.tv_title);
        android.view.View statusBarView = ViewBindings.findChildViewById(root, R.id.view_status_bar);
        // The cast assumes the layout root is a LinearLayout. Arguments are positional, and eight
        // of the twelve views after root are TextView, so swapping two of those still compiles.
        return new CommunityMyPostsBinding((android.widget.LinearLayout) root, btnQa, contentContainer, tabBar, tabBlocked, tabFollowing, tabGovernance, tabPosts, tabPurchases, tvRefresh, fullStatusText, titleText, statusBarView);
    }
}

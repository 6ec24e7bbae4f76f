/*
 * Inflates the community post detail layout and keeps typed references to its views, so callers
 * use fields instead of calling findViewById. The static inflate method looks up each child by id
 * and passes the results by position to the constructor, which stores them. getRoot then returns
 * the layout root for the caller to attach. Three pairs of fields share one view: blockButton with
 * blockAuthorButton, moreButton with notInterestedButton, and loadingView with contentText.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaza.caizhantong.R;

/** View binding of the community post detail (layout activity_community_detail). */
public final class CommunityDetailBinding implements ViewBinding {
    /**
     * Root of the inflated layout. inflate casts it to LinearLayout, so a layout whose root is
     * another type fails there with ClassCastException.
     */
    public final android.widget.LinearLayout root;
    public final android.widget.Button blockAuthorButton;
    public final android.widget.Button blockButton;
    public final android.widget.Button favoriteButton;
    public final android.widget.TextView followButton;
    public final android.widget.Button likeButton;
    public final android.widget.TextView notInterestedButton;
    public final android.widget.TextView moreButton;
    public final android.widget.LinearLayout contentContainer;
    public final android.widget.ImageView backButton;
    public final android.widget.LinearLayout predictionLayout;
    public final android.widget.TextView authorMetaText;
    public final android.widget.TextView avatarText;
    public final android.widget.TextView contentText;
    public final android.widget.TextView loadingView;
    public final android.widget.TextView lockedView;
    public final android.widget.TextView matchInfoText;
    public final android.widget.TextView predictionInfoText;
    public final android.widget.TextView publishedAtText;
    public final android.widget.TextView titleText;
    public final android.widget.TextView viewCountText;
    public final android.view.View statusBar;

    /**
     * Takes 19 views but fills 22 fields, deriving the three alias fields from their partners. It
     * does no null checks, so it stores whatever inflate found, null included.
     */
    public CommunityDetailBinding(android.widget.LinearLayout root, android.widget.Button blockAuthorButton, android.widget.Button favoriteButton, android.widget.TextView followButton, android.widget.Button likeButton, android.widget.TextView notInterestedButton, android.widget.LinearLayout contentContainer, android.widget.ImageView backButton, android.widget.LinearLayout predictionLayout, android.widget.TextView authorMetaText, android.widget.TextView avatarText, android.widget.TextView contentText, android.widget.TextView lockedView, android.widget.TextView matchInfoText, android.widget.TextView predictionInfoText, android.widget.TextView publishedAtText, android.widget.TextView titleText, android.widget.TextView viewCountText, android.view.View statusBar) {
        this.root = root;
        this.blockAuthorButton = blockAuthorButton;
        // blockButton gets the same Button as blockAuthorButton, the view with id btn_block. A
        // listener or text set through either field acts on that one view.
        this.blockButton = blockAuthorButton;
        this.favoriteButton = favoriteButton;
        this.followButton = followButton;
        this.likeButton = likeButton;
        this.notInterestedButton = notInterestedButton;
        // moreButton is the same TextView as notInterestedButton (btn_not_interested), not a
        // separate view.
        this.moreButton = notInterestedButton;
        this.contentContainer = contentContainer;
        this.backButton = backButton;
        this.predictionLayout = predictionLayout;
        this.authorMetaText = authorMetaText;
        this.avatarText = avatarText;
        this.contentText = contentText;
        // loadingView is the tv_content view, so any text or visibility set through loadingView
        // also applies to contentText.
        this.loadingView = contentText;
        this.lockedView = lockedView;
        this.matchInfoText = matchInfoText;
        this.predictionInfoText = predictionInfoText;
        this.publishedAtText = publishedAtText;
        this.titleText = titleText;
        this.viewCountText = viewCountText;
        this.statusBar = statusBar;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        // Returns the stored root. It was inflated with no parent, so it appears on screen only
        // after the caller attaches it, for example by passing it to setContentView.
        return this.root;
    }

    public static CommunityDetailBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root stays detached and its layout_*
        // attributes are not resolved against any parent.
        View root = inflater.inflate(R.layout.activity_community_detail, null, false);
        // ViewBindings.findChildViewById searches the root's children for the id and returns null
        // if none matches. This method never checks the result, so a missing id leaves its field
        // null and the failure surfaces later at first use. A view of another class fails here
        // with ClassCastException from the generic assignment.
        android.widget.Button blockAuthorButton = ViewBindings.findChildViewById(root, R.id.btn_block);
        android.widget.Button favoriteButton = ViewBindings.findChildViewById(root, R.id.btn_favorite);
        android.widget.TextView followButton = ViewBindings.findChildViewById(root, R.id.btn_follow);
        android.widget.Button likeButton = ViewBindings.findChildViewById(root, R.id.btn_like);
        android.widget.TextView notInterestedButton = ViewBindings.findChildViewById(root, R.id.btn_not_interested);
        // contentContainer is bound to image_list, and predictionLayout below is bound to
        // match_panel. The field names differ from the ids, so search by id when editing the
        // layout.
        android.widget.LinearLayout contentContainer = ViewBindings.findChildViewById(root, R.id.image_list);
        android.widget.ImageView backButton = ViewBindings.findChildViewById(root, R.id.iv_back);
        android.widget.LinearLayout predictionLayout = ViewBindings.findChildViewById(root, R.id.match_panel);
        android.widget.TextView authorMetaText = ViewBindings.findChildViewById(root, R.id.tv_author);
        android.widget.TextView avatarText = ViewBindings.findChildViewById(root, R.id.tv_avatar);
        android.widget.TextView contentText = ViewBindings.findChildViewById(root, R.id.tv_content);
        android.widget.TextView lockedView = ViewBindings.findChildViewById(root, R.id.tv_locked);
        android.widget.TextView matchInfoText = ViewBindings.findChildViewById(root, R.id.tv_match);
        android.widget.TextView predictionInfoText = ViewBindings.findChildViewById(root, R.id.tv_prediction);
        android.widget.TextView publishedAtText = ViewBindings.findChildViewById(root, R.id.tv_time);
        android.widget.TextView titleText = ViewBindings.findChildViewById(root, R.id.tv_title);
        android.widget.TextView viewCountText = ViewBindings.findChildViewById(root, R.id.tv_views);
        android.view.View statusBar = ViewBindings.findChildViewById(root, R.id.view_status_bar);
        // Arguments reach the constructor by position. Eleven of the nineteen are TextView, so
        // swapping two of those still compiles and quietly binds each field to the other's view.
        return new CommunityDetailBinding((android.widget.LinearLayout) root, blockAuthorButton, favoriteButton, followButton, likeButton, notInterestedButton, contentContainer, backButton, predictionLayout, authorMetaText, avatarText, contentText, lockedView, matchInfoText, predictionInfoText, publishedAtText, titleText, viewCountText, statusBar);
    }
}

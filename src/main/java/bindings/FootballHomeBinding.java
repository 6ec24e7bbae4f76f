/*
 * Gives typed access to the views of the football home layout. inflate builds the layout without a
 * parent, looks up six children by id and fails before construction if any is absent, so each
 * field of a returned binding is non-null. getRoot returns the top LinearLayout for the caller to
 * set as content.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaza.caizhantong.R;

/** View binding of the football home (layout activity_football_home). */
public final class FootballHomeBinding implements ViewBinding {
    public final LinearLayout root;
    public final View statusBar;
    public final ImageView backButton;
    public final TextView moreButton;
    public final TextView emptyText;
    public final LinearLayout leagueContainer;
    public final LinearLayout matchContainer;

    public FootballHomeBinding(LinearLayout root, View statusBar, ImageView backButton, TextView moreButton, TextView emptyText, LinearLayout leagueContainer, LinearLayout matchContainer) {
        this.root = root;
        this.statusBar = statusBar;
        this.backButton = backButton;
        this.moreButton = moreButton;
        this.emptyText = emptyText;
        this.leagueContainer = leagueContainer;
        this.matchContainer = matchContainer;
    }

    public static FootballHomeBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_football_home, null, false);
        View statusBar = ViewBindings.findChildViewById(root, R.id.view_status_bar);
        ImageView backButton = ViewBindings.findChildViewById(root, R.id.iv_back);
        // The more button is looked up as fb_more and typed as a TextView, so that id must name a
        // TextView or subclass in the layout.
        TextView moreButton = ViewBindings.findChildViewById(root, R.id.fb_more);
        TextView emptyText = ViewBindings.findChildViewById(root, R.id.tv_empty);
        LinearLayout leagueContainer = ViewBindings.findChildViewById(root, R.id.fb_league_container);
        LinearLayout matchContainer = ViewBindings.findChildViewById(root, R.id.fb_match_container);
        // A missing id surfaces here as a NullPointerException naming the layout, rather than
        // later at the first use of the field.
        if (statusBar == null || backButton == null || moreButton == null || emptyText == null || leagueContainer == null || matchContainer == null) {
            throw new NullPointerException("Missing required view in layout activity_football_home");
        }
        // The cast requires the layout's top element to be a LinearLayout.
        return new FootballHomeBinding((LinearLayout) root, statusBar, backButton, moreButton, emptyText, leagueContainer, matchContainer);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}

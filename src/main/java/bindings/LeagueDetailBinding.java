/*
 * Gives typed access to the views of the league detail layout. inflate builds the layout without a
 * parent, looks up ten children by id, throws if any lookup returned null and otherwise hands them
 * all, with the root, to the constructor. getRoot returns that root so the caller can attach it.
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

/** View binding of the football league detail (layout activity_football_league_detail). */
public final class LeagueDetailBinding implements ViewBinding {
    public final LinearLayout root;
    public final View statusBar;
    public final ImageView backButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView seasonText;
    public final TextView teamCountText;
    public final TextView matchCountText;
    public final TextView tvNotice;
    public final TextView emptyView;
    public final LinearLayout matchContainer;

    /**
     * Parameters are positional and seven of them are TextViews, so swapping two TextView
     * arguments still compiles but binds the wrong view to the field.
     */
    public LeagueDetailBinding(LinearLayout root, View statusBar, ImageView backButton, TextView titleText, TextView subtitleText, TextView seasonText, TextView teamCountText, TextView matchCountText, TextView tvNotice, TextView emptyView, LinearLayout matchContainer) {
        this.root = root;
        this.statusBar = statusBar;
        this.backButton = backButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.seasonText = seasonText;
        this.teamCountText = teamCountText;
        this.matchCountText = matchCountText;
        this.tvNotice = tvNotice;
        this.emptyView = emptyView;
        this.matchContainer = matchContainer;
    }

    public static LeagueDetailBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_football_league_detail, null, false);
        View statusBar = ViewBindings.findChildViewById(root, R.id.view_status_bar);
        ImageView backButton = ViewBindings.findChildViewById(root, R.id.iv_back);
        TextView titleText = ViewBindings.findChildViewById(root, R.id.tv_title);
        TextView subtitleText = ViewBindings.findChildViewById(root, R.id.tv_subtitle);
        // The three counters (season, team count, match count) and the notice use fb_ ids, while
        // the title, subtitle and empty text use the tv_ ids.
        TextView seasonText = ViewBindings.findChildViewById(root, R.id.fb_season);
        TextView teamCountText = ViewBindings.findChildViewById(root, R.id.fb_team_count);
        TextView matchCountText = ViewBindings.findChildViewById(root, R.id.fb_match_count);
        TextView tvNotice = ViewBindings.findChildViewById(root, R.id.fb_notice);
        TextView emptyView = ViewBindings.findChildViewById(root, R.id.tv_empty);
        LinearLayout matchContainer = ViewBindings.findChildViewById(root, R.id.fb_match_container);
        // All ten lookups are required; a binding that passes this check never holds a null view.
        if (statusBar == null || backButton == null || titleText == null || subtitleText == null || seasonText == null || teamCountText == null || matchCountText == null || tvNotice == null || emptyView == null || matchContainer == null) {
            throw new NullPointerException("Missing required view in layout activity_football_league_detail");
        }
        // The argument order here must follow the constructor's parameter order exactly, since the
        // types alone do not catch a mix-up among the TextViews.
        return new LeagueDetailBinding((LinearLayout) root, statusBar, backButton, titleText, subtitleText, seasonText, teamCountText, matchCountText, tvNotice, emptyView, matchContainer);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}

/*
 * Turns the sports match detail layout into a holder of final view references. inflate inflates it
 * detached and looks up nine children by id. It throws one NullPointerException naming only the
 * layout if any is missing, then constructs the binding. getRoot returns the root LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaza.caizhantong.R;

/** View binding of the sports match detail (layout activity_sports_lottery_match_detail). */
public final class SportsLotteryMatchDetailBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * The R.id.view_status_bar view, kept untyped.
     */
    public final View statusBar;
    public final ImageView backButton;
    public final TextView titleText;
    /**
     * Bound to R.id.md_action, a TextView.
     */
    public final TextView actionButton;
    public final TextView leagueText;
    /**
     * Bound to R.id.tv_match_title.
     */
    public final TextView teamsText;
    public final TextView kickoffText;
    public final TextView emptyView;
    /**
     * Bound to R.id.ll_play_list; play groups are added to this LinearLayout by the caller.
     */
    public final LinearLayout playGroupContainer;

    public SportsLotteryMatchDetailBinding(LinearLayout root, View statusBar, ImageView backButton, TextView titleText, TextView actionButton, TextView leagueText, TextView teamsText, TextView kickoffText, TextView emptyView, LinearLayout playGroupContainer) {
        this.root = root;
        this.statusBar = statusBar;
        this.backButton = backButton;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.leagueText = leagueText;
        this.teamsText = teamsText;
        this.kickoffText = kickoffText;
        this.emptyView = emptyView;
        this.playGroupContainer = playGroupContainer;
    }

    public static SportsLotteryMatchDetailBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the root unattached, so the caller must attach getRoot().
        View root = inflater.inflate(R.layout.activity_sports_lottery_match_detail, null, false);
        View statusBar = ViewBindings.findChildViewById(root, R.id.view_status_bar);
        // The generic lookup casts at each assignment; a wrong view type throws ClassCastException
        // here rather than reaching the null check.
        ImageView backButton = ViewBindings.findChildViewById(root, R.id.iv_back);
        TextView titleText = ViewBindings.findChildViewById(root, R.id.tv_title);
        TextView actionButton = ViewBindings.findChildViewById(root, R.id.md_action);
        TextView leagueText = ViewBindings.findChildViewById(root, R.id.tv_league_title);
        TextView teamsText = ViewBindings.findChildViewById(root, R.id.tv_match_title);
        TextView kickoffText = ViewBindings.findChildViewById(root, R.id.tv_match_time);
        TextView emptyView = ViewBindings.findChildViewById(root, R.id.tv_empty);
        LinearLayout playGroupContainer = ViewBindings.findChildViewById(root, R.id.ll_play_list);
        // All lookups finish before this check, so the exception does not tell which id was
        // missing.
        if (statusBar == null || backButton == null || titleText == null || actionButton == null || leagueText == null || teamsText == null || kickoffText == null || emptyView == null || playGroupContainer == null) {
            throw new NullPointerException("Missing required view in layout activity_sports_lottery_match_detail");
        }
        // The root is cast to LinearLayout; the remaining arguments are positional, so their order
        // must match the constructor's.
        return new SportsLotteryMatchDetailBinding((LinearLayout) root, statusBar, backButton, titleText, actionButton, leagueText, teamsText, kickoffText, emptyView, playGroupContainer);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}

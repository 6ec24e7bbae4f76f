/*
 * Inflates the football match analysis layout, finds its ten child views by ID and keeps them as
 * fields, exposing the root through getRoot for ViewBinding users. The only factory here is
 * inflate, which refuses to build the binding if any view is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaza.caizhantong.R;

/** View binding of the football match analysis (layout activity_football_match_analysis). */
public final class MatchAnalysisBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View status;
    public final ImageView back;
    public final TextView tvMatchTitle;
    public final TextView tvMatchInfo;
    public final TextView tvMatchStatus;
    public final LinearLayout layoutDetail;
    public final TextView tvSectionTitle;
    public final TextView tvBasicInfo;
    public final TextView tvExtraInfo;
    public final TextView tvNotice;

    /**
     * The constructor checks nothing, so a direct caller can pass nulls that inflate would reject.
     */
    public MatchAnalysisBinding(LinearLayout rootView, View status, ImageView back, TextView tvMatchTitle, TextView tvMatchInfo, TextView tvMatchStatus, LinearLayout layoutDetail, TextView tvSectionTitle, TextView tvBasicInfo, TextView tvExtraInfo, TextView tvNotice) {
        this.rootView = rootView;
        this.status = status;
        this.back = back;
        this.tvMatchTitle = tvMatchTitle;
        this.tvMatchInfo = tvMatchInfo;
        this.tvMatchStatus = tvMatchStatus;
        this.layoutDetail = layoutDetail;
        this.tvSectionTitle = tvSectionTitle;
        this.tvBasicInfo = tvBasicInfo;
        this.tvExtraInfo = tvExtraInfo;
        this.tvNotice = tvNotice;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the returned root gets no layout
     * params from a parent and must be attached by the caller.
     */
    public static MatchAnalysisBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_football_match_analysis, null, false);
        // findChildViewById's result type is inferred from each variable, so a view of the wrong
        // class under an ID fails with ClassCastException at its assignment, before the null check
        // runs.
        View status = ViewBindings.findChildViewById(root, R.id.view_status_bar);
        ImageView back = ViewBindings.findChildViewById(root, R.id.iv_back);
        TextView tvMatchTitle = ViewBindings.findChildViewById(root, R.id.tv_match_title);
        TextView tvMatchInfo = ViewBindings.findChildViewById(root, R.id.fb_match_info);
        TextView tvMatchStatus = ViewBindings.findChildViewById(root, R.id.fb_match_status);
        LinearLayout layoutDetail = ViewBindings.findChildViewById(root, R.id.fb_layout_detail);
        TextView tvSectionTitle = ViewBindings.findChildViewById(root, R.id.tv_section_title);
        TextView tvBasicInfo = ViewBindings.findChildViewById(root, R.id.fb_basic_info);
        TextView tvExtraInfo = ViewBindings.findChildViewById(root, R.id.fb_extra_info);
        TextView tvNotice = ViewBindings.findChildViewById(root, R.id.fb_notice);
        // Any one missing ID aborts the whole build with the same message, so a partly filled
        // binding is never returned.
        if (status == null || back == null || tvMatchTitle == null || tvMatchInfo == null || tvMatchStatus == null || layoutDetail == null || tvSectionTitle == null || tvBasicInfo == null || tvExtraInfo == null || tvNotice == null) {
            throw new NullPointerException("Missing required view in layout activity_football_match_analysis");
        }
        return new MatchAnalysisBinding((LinearLayout) root, status, back, tvMatchTitle, tvMatchInfo, tvMatchStatus, layoutDetail, tvSectionTitle, tvBasicInfo, tvExtraInfo, tvNotice);
    }

    /**
     * Returns rootView, the inflated layout that inflate casts to LinearLayout.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

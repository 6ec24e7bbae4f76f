/*
 * Inflates the bonus optimisation layout and gathers fifteen child views into one object: the
 * status bar and back button, a tab bar, a list panel, a scrolling content panel, and a paper
 * section. The paper section has an avatar, store name and subtitle, logo, title, time, score and
 * a content container. inflate is the checked factory: it either returns a binding with every
 * field set or throws. getRoot exposes the top-level LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.nortaza.caizhantong.R;

/** View binding of the bonus optimisation page (layout activity_sports_lottery_optimization): header, list and the plan paper. */
public final class OptimizationBinding implements ViewBinding {
    public final LinearLayout root;
    public final View statusBar;
    public final ImageView backButton;
    public final LinearLayout tabBar;
    public final LinearLayout listPanel;
    public final ScrollView contentPanel;
    public final LinearLayout paperLayout;
    public final ShapeableImageView ivAvatar;
    public final TextView tvAvatar;
    public final TextView tvStoreName;
    public final TextView tvStoreSubtitle;
    public final ImageView ivLogo;
    public final TextView tvTitle;
    public final TextView tvTime;
    public final TextView tvScore;
    public final LinearLayout contentContainer;

    /**
     * Stores all sixteen references as passed. Unlike inflate, it does no null check, so a direct
     * caller must supply every view.
     */
    public OptimizationBinding(LinearLayout root, View statusBar, ImageView backButton, LinearLayout tabBar, LinearLayout listPanel, ScrollView contentPanel, LinearLayout paperLayout, ShapeableImageView ivAvatar, TextView tvAvatar, TextView tvStoreName, TextView tvStoreSubtitle, ImageView ivLogo, TextView tvTitle, TextView tvTime, TextView tvScore, LinearLayout contentContainer) {
        this.root = root;
        this.statusBar = statusBar;
        this.backButton = backButton;
        this.tabBar = tabBar;
        this.listPanel = listPanel;
        this.contentPanel = contentPanel;
        this.paperLayout = paperLayout;
        this.ivAvatar = ivAvatar;
        this.tvAvatar = tvAvatar;
        this.tvStoreName = tvStoreName;
        this.tvStoreSubtitle = tvStoreSubtitle;
        this.ivLogo = ivLogo;
        this.tvTitle = tvTitle;
        this.tvTime = tvTime;
        this.tvScore = tvScore;
        this.contentContainer = contentContainer;
    }

    /**
     * Inflates without a parent and without attaching, so the caller must add root to its
     * container or window. A root that is not a LinearLayout throws ClassCastException at the
     * constructor call.
     */
    public static OptimizationBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_sports_lottery_optimization, null, false);
        // Each lookup's target type comes from its variable, so an ID bound to a different view
        // class fails with ClassCastException here rather than at the null check.
        View statusBar = ViewBindings.findChildViewById(root, R.id.view_status_bar);
        ImageView backButton = ViewBindings.findChildViewById(root, R.id.iv_back);
        LinearLayout tabBar = ViewBindings.findChildViewById(root, R.id.opt_tab_bar);
        LinearLayout listPanel = ViewBindings.findChildViewById(root, R.id.opt_list_panel);
        ScrollView contentPanel = ViewBindings.findChildViewById(root, R.id.opt_content_panel);
        LinearLayout paperLayout = ViewBindings.findChildViewById(root, R.id.opt_paper_layout);
        // opt_iv_avatar must be a ShapeableImageView from the Material library; a plain ImageView
        // under that ID fails this assignment.
        ShapeableImageView ivAvatar = ViewBindings.findChildViewById(root, R.id.opt_iv_avatar);
        TextView tvAvatar = ViewBindings.findChildViewById(root, R.id.tv_avatar);
        TextView tvStoreName = ViewBindings.findChildViewById(root, R.id.tv_store_name);
        TextView tvStoreSubtitle = ViewBindings.findChildViewById(root, R.id.opt_tv_store_subtitle);
        ImageView ivLogo = ViewBindings.findChildViewById(root, R.id.opt_iv_logo);
        TextView tvTitle = ViewBindings.findChildViewById(root, R.id.tv_title);
        TextView tvTime = ViewBindings.findChildViewById(root, R.id.tv_time);
        TextView tvScore = ViewBindings.findChildViewById(root, R.id.tv_score);
        LinearLayout contentContainer = ViewBindings.findChildViewById(root, R.id.content_container);
        // All fifteen lookups finish before this single check, so one missing ID throws, and the
        // message names only the layout, not the view.
        if (statusBar == null || backButton == null || tabBar == null || listPanel == null || contentPanel == null || paperLayout == null || ivAvatar == null || tvAvatar == null || tvStoreName == null || tvStoreSubtitle == null || ivLogo == null || tvTitle == null || tvTime == null || tvScore == null || contentContainer == null) {
            throw new NullPointerException("Missing required view in layout activity_sports_lottery_optimization");
        }
        // The argument order matches the constructor's parameter list. Swapping two arguments of
        // the same type, such as tvTitle and tvTime, still compiles but binds them to the wrong
        // fields.
        return new OptimizationBinding((LinearLayout) root, statusBar, backButton, tabBar, listPanel, contentPanel, paperLayout, ivAvatar, tvAvatar, tvStoreName, tvStoreSubtitle, ivLogo, tvTitle, tvTime, tvScore, contentContainer);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}

/*
 * Holds final references to the views of the 广东36选7 trend layout, all given to the constructor.
 * There is no inflate or id lookup here, so the caller resolves each view itself. getRoot returns
 * the root LinearLayout.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.nortaza.caizhantong.ui.activity.trends.item.local.gd36x7.GD36X7TrendView;

/** View binding of the 广东36选7 trend chart screen (layout activity_trends_gd36x7): header, chart title and the trend view in a scroll view. */
public final class Toaster implements ViewBinding {
    public final LinearLayout root;
    /**
     * Despite the name, this is a ScrollView, not a button.
     */
    public final ScrollView btnMore;
    public final ImageView btnBack;
    public final ImageView ivLogo;
    public final ImageView btnShare;
    public final ImageView btnSave;
    public final LinearLayout contentLayout;
    public final GD36X7TrendView trendView;
    public final TextView tipText;
    public final TextView tvTitle;
    public final TextView tvDrawTime;
    public final TextView tvHeader;
    public final View statusBar;

    /**
     * Arguments are positional, and several ImageViews and TextViews share a type, so a swapped
     * pair compiles and binds the wrong view.
     */
    public Toaster(LinearLayout root, ScrollView btnMore, ImageView btnBack, ImageView ivLogo, ImageView btnShare, ImageView btnSave, LinearLayout contentLayout, GD36X7TrendView trendView, TextView tipText, TextView tvTitle, TextView tvDrawTime, TextView tvHeader, View statusBar) {
        this.root = root;
        this.btnMore = btnMore;
        this.btnBack = btnBack;
        this.ivLogo = ivLogo;
        this.btnShare = btnShare;
        this.btnSave = btnSave;
        this.contentLayout = contentLayout;
        this.trendView = trendView;
        this.tipText = tipText;
        this.tvTitle = tvTitle;
        this.tvDrawTime = tvDrawTime;
        this.tvHeader = tvHeader;
        this.statusBar = statusBar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}

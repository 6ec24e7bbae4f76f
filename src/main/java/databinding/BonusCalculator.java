/*
 * Keeps thirteen final view references and returns rootView from getRoot. The class is built only
 * through its constructor, so callers must look up every view themselves and pass them in
 * constructor order.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.nortaza.caizhantong.ui.activity.trends.item.local.fj22x5.FJ22X5TrendView;

/** View binding of the 福建22选5 trend chart screen (layout activity_trends_fj22x5): header, chart title and the trend view in a scroll view. */
public final class BonusCalculator implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * hiddenView holds a ScrollView, the only scrolling container among the fields.
     */
    public final ScrollView hiddenView;
    public final ImageView back;
    public final ImageView avatar;
    public final ImageView menu;
    public final ImageView ld;
    public final LinearLayout contentLayout;
    /**
     * trendView holds the FJ22X5TrendView chart view.
     */
    public final FJ22X5TrendView trendView;
    public final TextView tipText;
    public final TextView title;
    public final TextView lh;
    public final TextView titleDesc;
    public final View statusView;

    /**
     * Each argument is stored as given with no null check, so a null passed here stays in its
     * field.
     */
    public BonusCalculator(LinearLayout rootView, ScrollView hiddenView, ImageView back, ImageView avatar, ImageView menu, ImageView ld, LinearLayout contentLayout, FJ22X5TrendView trendView, TextView tipText, TextView title, TextView lh, TextView titleDesc, View statusView) {
        this.rootView = rootView;
        this.hiddenView = hiddenView;
        this.back = back;
        this.avatar = avatar;
        this.menu = menu;
        this.ld = ld;
        this.contentLayout = contentLayout;
        this.trendView = trendView;
        this.tipText = tipText;
        this.title = title;
        this.lh = lh;
        this.titleDesc = titleDesc;
        this.statusView = statusView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

/*
 * Binds the 福建31选7 trend screen. inflate resolves each of thirteen constructor arguments after the
 * root through required, which throws on the first absent id. As a result, construction either
 * receives every view or never happens. Several field names differ from the ids they are bound to.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj31x7.FJ31X7TrendView;

/** View binding of the 福建31选7 trend chart screen (layout activity_trends_fj31x7): header, chart title and the trend view in a scroll view. */
public final class ActivityTrendsBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * actionButton holds the custom_scroll_view ScrollView, not a button.
     */
    public final ScrollView actionButton;
    public final ImageView backButton;
    public final ImageView headerImage;
    /**
     * optionButton is bound to iv_refresh and menuButton to iv_share.
     */
    public final ImageView optionButton;
    public final ImageView menuButton;
    /**
     * contentLayout reads ll_title_1.
     */
    public final LinearLayout contentLayout;
    public final FJ31X7TrendView trendView;
    public final TextView tipText;
    /**
     * lotteryNameText reads tv_title, drawScheduleText reads tv_trends_time and titleText reads
     * tv_trends_title.
     */
    public final TextView lotteryNameText;
    public final TextView drawScheduleText;
    public final TextView titleText;
    public final View statusBarView;

    public ActivityTrendsBinding(LinearLayout rootView, ScrollView actionButton, ImageView backButton, ImageView headerImage, ImageView optionButton, ImageView menuButton, LinearLayout contentLayout, FJ31X7TrendView trendView, TextView tipText, TextView lotteryNameText, TextView drawScheduleText, TextView titleText, View statusBarView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.backButton = backButton;
        this.headerImage = headerImage;
        this.optionButton = optionButton;
        this.menuButton = menuButton;
        this.contentLayout = contentLayout;
        this.trendView = trendView;
        this.tipText = tipText;
        this.lotteryNameText = lotteryNameText;
        this.drawScheduleText = drawScheduleText;
        this.titleText = titleText;
        this.statusBarView = statusBarView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Inflates activity_trends_fj31x7 without a parent; a missing view throws NullPointerException naming its id. */
    public static ActivityTrendsBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_trends_fj31x7, null, false);
        // Java evaluates the arguments left to right, so the ids are looked up in the order
        // written here and the first absent one decides the exception message. Each cast then
        // throws ClassCastException if a found view has another type.
        return new ActivityTrendsBinding(
                (LinearLayout) root,
                (ScrollView) required(root, R.id.custom_scroll_view),
                (ImageView) required(root, R.id.iv_back),
                (ImageView) required(root, R.id.iv_icon),
                (ImageView) required(root, R.id.iv_refresh),
                (ImageView) required(root, R.id.iv_share),
                (LinearLayout) required(root, R.id.ll_title_1),
                (FJ31X7TrendView) required(root, R.id.trend_view),
                (TextView) required(root, R.id.tv_tip),
                (TextView) required(root, R.id.tv_title),
                (TextView) required(root, R.id.tv_trends_time),
                (TextView) required(root, R.id.tv_trends_title),
                required(root, R.id.view_status_bar));
    }

    /**
     * Returns the child with the given id or throws. getResourceName gives the full
     * package:type/entry form, for example com.nortaza.caizhantong:id/iv_back, so the message
     * names the exact id that was absent.
     */
    private static View required(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}

/*
 * Turns the activity_trends_hljp62 layout into typed view references for a trend chart screen.
 * inflate inflates the layout without a parent and resolves twelve child views by id through
 * required, which throws on the first one that is absent. It then hands them, with the root, to
 * the constructor, which only assigns fields. getRoot returns the root LinearLayout, and the
 * buttons, texts and HLJP62TrendView are reached through the public final fields.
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
import com.nortaza.caizhantong.ui.activity.trends.item.local.hljp62.HLJP62TrendView;

/** View binding of the 黑龙江P62 trend chart screen (layout activity_trends_hljp62): header, chart title and the trend view in a scroll view. */
public final class HLJP62TrendsBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * Holds the ScrollView with id custom_scroll_view.
     */
    public final ScrollView menuButton;
    public final ImageView leftButton;
    public final ImageView headerView;
    /**
     * Holds iv_refresh; rightButton below holds iv_share.
     */
    public final ImageView centerButton;
    public final ImageView rightButton;
    /**
     * Holds ll_title_1.
     */
    public final LinearLayout contentLayout;
    public final HLJP62TrendView trendView;
    public final TextView tipText;
    public final TextView titleText;
    public final TextView drawTimeText;
    /**
     * Holds tv_trends_title, while drawTimeText above holds tv_trends_time.
     */
    public final TextView subtitleText;
    public final View statusBar;

    public HLJP62TrendsBinding(LinearLayout root, ScrollView menuButton, ImageView leftButton, ImageView headerView, ImageView centerButton, ImageView rightButton, LinearLayout contentLayout, HLJP62TrendView trendView, TextView tipText, TextView titleText, TextView drawTimeText, TextView subtitleText, View statusBar) {
        this.root = root;
        this.menuButton = menuButton;
        this.leftButton = leftButton;
        this.headerView = headerView;
        this.centerButton = centerButton;
        this.rightButton = rightButton;
        this.contentLayout = contentLayout;
        this.trendView = trendView;
        this.tipText = tipText;
        this.titleText = titleText;
        this.drawTimeText = drawTimeText;
        this.subtitleText = subtitleText;
        this.statusBar = statusBar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /** Inflates activity_trends_hljp62 without a parent; a missing view throws NullPointerException naming its id. */
    public static HLJP62TrendsBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_trends_hljp62, null, false);
        // Java evaluates these arguments left to right, so the lookups happen in this order and
        // inflation stops at the first missing id. A view whose class does not match its cast
        // throws ClassCastException.
        return new HLJP62TrendsBinding(
                (LinearLayout) root,
                (ScrollView) required(root, R.id.custom_scroll_view),
                (ImageView) required(root, R.id.iv_back),
                (ImageView) required(root, R.id.iv_icon),
                (ImageView) required(root, R.id.iv_refresh),
                (ImageView) required(root, R.id.iv_share),
                (LinearLayout) required(root, R.id.ll_title_1),
                (HLJP62TrendView) required(root, R.id.trend_view),
                (TextView) required(root, R.id.tv_tip),
                (TextView) required(root, R.id.tv_title),
                (TextView) required(root, R.id.tv_trends_time),
                (TextView) required(root, R.id.tv_trends_title),
                required(root, R.id.view_status_bar));
    }

    /**
     * findChildViewById looks among root's children and their descendants, not root itself, and
     * yields null on no match. Here that null becomes an immediate NullPointerException instead of
     * a null field.
     */
    private static View required(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName returns the package:id/entry form of the id, so the message names
            // exactly which view the layout lacks.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}

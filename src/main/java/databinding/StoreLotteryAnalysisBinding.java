/*
 * Holds the views of the store lottery analysis screen together with two aliases. The class has no
 * inflate and no lookups, so the caller must find every view and pass it in constructor order.
 * trendChartView is the same object as trendChart, and stateView is the same object as statusText,
 * so a change through either name affects the one view.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.nortaza.caizhantong.ui.activity.trends.basic.BasicTrendChartView;

/** View binding of the store lottery analysis screen (layout activity_store_lottery_analysis). */
public final class StoreLotteryAnalysisBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView applyButton;
    public final TextView presetButton;
    public final TextView resetButton;
    public final TextView refreshButton;
    public final FrameLayout chartContainer;
    public final HorizontalScrollView chartScrollView;
    public final ImageView backButton;
    public final TextView consecutiveToggle;
    public final TextView missLayerToggle;
    public final TextView lineToggle;
    public final TextView edgeToggle;
    public final TextView missDataToggle;
    public final TextView repeatToggle;
    /**
     * The four window buttons are passed in the order 100, 30, 50, 80, not by size; keep that
     * order when calling the constructor.
     */
    public final TextView window100Button;
    public final TextView window30Button;
    public final TextView window50Button;
    public final TextView window80Button;
    public final LinearLayout chartSidePanel;
    public final Spinner typeSpinner;
    /**
     * trendChart and frozenChart share one type, so passing them the other way round compiles but
     * swaps the charts.
     */
    public final BasicTrendChartView trendChart;
    public final BasicTrendChartView frozenChart;
    public final TextView groupsText;
    public final TextView chartTitleText;
    public final TextView emptyText;
    public final TextView legendText;
    public final TextView statusText;
    public final TextView titleText;
    public final View statusBarView;
    /** The same view as trendChart, under the name the chart callbacks read. */
    public final BasicTrendChartView trendChartView;

    /**
     * Most parameters are TextViews, so the compiler cannot catch an argument placed in the wrong
     * position.
     */
    public StoreLotteryAnalysisBinding(LinearLayout root, TextView applyButton, TextView presetButton, TextView resetButton, TextView refreshButton, FrameLayout chartContainer, HorizontalScrollView chartScrollView, ImageView backButton, TextView consecutiveToggle, TextView missLayerToggle, TextView lineToggle, TextView edgeToggle, TextView missDataToggle, TextView repeatToggle, TextView window100Button, TextView window30Button, TextView window50Button, TextView window80Button, LinearLayout chartSidePanel, Spinner typeSpinner, BasicTrendChartView trendChart, BasicTrendChartView frozenChart, TextView groupsText, TextView chartTitleText, TextView emptyText, TextView legendText, TextView statusText, TextView titleText, View statusBarView) {
        this.root = root;
        this.applyButton = applyButton;
        this.presetButton = presetButton;
        this.resetButton = resetButton;
        this.refreshButton = refreshButton;
        this.chartContainer = chartContainer;
        this.chartScrollView = chartScrollView;
        this.backButton = backButton;
        this.consecutiveToggle = consecutiveToggle;
        this.missLayerToggle = missLayerToggle;
        this.lineToggle = lineToggle;
        this.edgeToggle = edgeToggle;
        this.missDataToggle = missDataToggle;
        this.repeatToggle = repeatToggle;
        this.window100Button = window100Button;
        this.window30Button = window30Button;
        this.window50Button = window50Button;
        this.window80Button = window80Button;
        this.chartSidePanel = chartSidePanel;
        this.typeSpinner = typeSpinner;
        this.trendChart = trendChart;
        this.frozenChart = frozenChart;
        this.groupsText = groupsText;
        this.chartTitleText = chartTitleText;
        this.emptyText = emptyText;
        this.legendText = legendText;
        this.statusText = statusText;
        this.titleText = titleText;
        this.statusBarView = statusBarView;
        // Both aliases are assigned here because they are final, even though stateView is declared
        // after the constructor.
        this.trendChartView = trendChart;
        this.stateView = statusText;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the root passed to the constructor.
        return this.root;
    }

    /** The status line (statusText), hidden once rows are shown. */
    public final TextView stateView;
}

/*
 * Bundles the views of a draw history list screen: a root, a back button, a RecyclerView, a year
 * Spinner, four TextViews and a status bar view. It has no factory, so the code that finds these
 * views must pass them to the constructor, which stores them unchanged and unchecked.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/** Views of activity_history_list: back, draw list, year filter, search and pull buttons, summary, title and status bar. */
public final class HistoryListBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    public final RecyclerView recyclerView;
    public final Spinner yearSpinner;
    public final TextView moreButton;
    public final TextView summaryText;
    public final TextView titleText;
    public final TextView fetchButton;
    public final View statusBar;

    /**
     * Arguments map to fields by position, so the four TextViews must arrive in the order
     * moreButton, summaryText, titleText, fetchButton; swapping them still compiles.
     */
    public HistoryListBinding(LinearLayout root, ImageView backButton, RecyclerView recyclerView, Spinner yearSpinner, TextView moreButton, TextView summaryText, TextView titleText, TextView fetchButton, View statusBar) {
        this.root = root;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.yearSpinner = yearSpinner;
        this.moreButton = moreButton;
        this.summaryText = summaryText;
        this.titleText = titleText;
        this.fetchButton = fetchButton;
        this.statusBar = statusBar;
    }
}

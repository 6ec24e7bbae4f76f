/*
 * Groups the views of the traditional pools page and exposes the root as a ViewBinding. These run
 * from the header, issue bar and type tabs through the scroll view and match container to the
 * bottom bar with its price, multiplier and buttons. The binding is built only from views the
 * caller has already found; no inflation or lookup happens here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** View binding of the traditional pools page (layout activity_traditional_football). */
public final class TraditionalFootballBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    public final LinearLayout bottomBar;
    public final LinearLayout matchContainer;
    public final LinearLayout headerBar;
    public final LinearLayout issueBar;
    public final LinearLayout typeTabs;
    public final ScrollView scrollView;
    public final TextView priceText;
    public final TextView secondaryButton;
    public final TextView submitButton;
    public final TextView multiplierText;
    public final TextView headerActionText;
    public final TextView summaryText;
    public final TextView titleText;
    public final View statusBar;

    /**
     * The sixteen parameters map one-to-one onto the fields in the same order. Many share the type
     * TextView, so swapped arguments compile but bind the wrong views. Nothing is null-checked.
     */
    public TraditionalFootballBinding(LinearLayout root, ImageView backButton, LinearLayout bottomBar, LinearLayout matchContainer, LinearLayout headerBar, LinearLayout issueBar, LinearLayout typeTabs, ScrollView scrollView, TextView priceText, TextView secondaryButton, TextView submitButton, TextView multiplierText, TextView headerActionText, TextView summaryText, TextView titleText, View statusBar) {
        this.root = root;
        this.backButton = backButton;
        this.bottomBar = bottomBar;
        this.matchContainer = matchContainer;
        this.headerBar = headerBar;
        this.issueBar = issueBar;
        this.typeTabs = typeTabs;
        this.scrollView = scrollView;
        this.priceText = priceText;
        this.secondaryButton = secondaryButton;
        this.submitButton = submitButton;
        this.multiplierText = multiplierText;
        this.headerActionText = headerActionText;
        this.summaryText = summaryText;
        this.titleText = titleText;
        this.statusBar = statusBar;
    }

    /**
     * Returns the root passed to the constructor.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}

/*
 * Bundles the trends list views, a RecyclerView and a SwipeRefreshLayout, with back and action
 * buttons and a status bar view, and exposes the root for ViewBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the trends list (layout fragment_trends). */
public final class TrendsViewBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    public final ImageView actionButton;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final View statusBarView;

    /**
     * Takes views the caller has already found and stores them unchecked, in parameter order.
     */
    public TrendsViewBinding(LinearLayout root, ImageView backButton, ImageView actionButton, RecyclerView recyclerView,
                             SwipeRefreshLayout swipeRefreshLayout, View statusBarView) {
        this.root = root;
        this.backButton = backButton;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.statusBarView = statusBarView;
    }

    /**
     * Always returns the root given at construction.
     */
    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}

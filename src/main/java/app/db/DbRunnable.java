/*
 * A Runnable whose action depends on kind. It reads the selected tab from a shared Kotlin
 * ObjectRef at run time, not at construction, so it sees whichever tab is selected when it runs.
 */
package app.db;

import android.view.View;
import android.widget.HorizontalScrollView;

import com.nortaza.caizhantong.ui.activity.shop.StoreHomeActivity;

import kotlin.jvm.internal.Ref;

/** Runs after layout; kind 1 scrolls the store home's category row so the selected tab shows. */
public final class DbRunnable implements Runnable {
    public final Ref.ObjectRef selectedRef;
    public final HorizontalScrollView scrollView;
    public final StoreHomeActivity activity;
    public final int kind;

    public DbRunnable(Ref.ObjectRef selectedRef, HorizontalScrollView scrollView, StoreHomeActivity activity, int kind) {
        this.selectedRef = selectedRef;
        this.scrollView = scrollView;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                View tab = (View) this.selectedRef.element;
                if (tab != null) {
                    // Scrolls so the tab's left edge lands activity.dp(16) from the row's start,
                    // clamped at 0. If dp(16) returned 48, a tab at left 300 gives 252, while one
                    // at left 20 gives max(0, -28) = 0.
                    this.scrollView.smoothScrollTo(Math.max(0, tab.getLeft() - this.activity.dp(16)), 0);
                }
                return;
            }
            default:
                return;
        }
    }
}

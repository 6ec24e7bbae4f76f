/*
 * Builds the version update page from three views that AppUpdateViewFactory makes lazily, kinds 0
 * to 2, each on its first getValue, which happens when BaseActivity asks for the content or status
 * bar view. onViewReady then paints the page background and gives the status bar spacer and the
 * root's second child the same blue.
 */
package com.nortaza.caizhantong.ui.activity.update;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.base.BaseActivity;
import app.update.AppUpdateViewFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The "version update" page: app name, current version and a button that checks for a new version. */
public final class AppUpdateActivity extends BaseActivity {
    public static final int INITIAL_STATE = 0;
    /**
     * Each Lazy builds its value once and returns that same view on later calls.
     */
    public final Lazy updateManager = LazyKt.lazy(new AppUpdateViewFactory(this, 0));
    public final Lazy statusBarSpacer = LazyKt.lazy(new AppUpdateViewFactory(this, 1));
    public final Lazy rootView = LazyKt.lazy(new AppUpdateViewFactory(this, 2));

    public final TextView createText(String text, float sizeSp, String color, boolean bold) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextSize(sizeSp);
        // Color.parseColor throws IllegalArgumentException for a color string it cannot read.
        textView.setTextColor(Color.parseColor(color));
        if (bold) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return textView;
    }

    public final int dp(int value) {
        // Rounds dp to pixels, e.g. dp(16) at density 2.75 is 44.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    @Override
    public final void onViewReady() {
        ViewGroup root = (ViewGroup) this.rootView.getValue();
        root.setBackgroundColor(Color.parseColor("#F8FAFC"));
        ((View) this.statusBarSpacer.getValue()).setBackgroundColor(Color.parseColor("#2563EB"));
        // Needs a root with at least two children; otherwise getChildAt returns null and this
        // throws.
        root.getChildAt(1).setBackgroundColor(Color.parseColor("#2563EB"));
    }

    @Override
    public final View getContentView() {
        return (View) this.rootView.getValue();
    }

    @Override
    public final View getStatusBarView() {
        return (View) this.statusBarSpacer.getValue();
    }
}

/*
 * Loads two lists independently for a football home screen on first show: the league list through
 * an unsigned GET and the first page of ten finished matches through a signed GET. Each reply goes
 * to its own FootballResponseHandler. leaguesLoaded and matchesLoaded record which replies have
 * arrived. updateEmptyState uses them, together with the league and match container child counts,
 * to choose between a loading message, an empty message and hiding the text. The create methods
 * build title, caption and card views, all sized through dpToPx.
 */
package com.nortaza.caizhantong.ui.activity.football;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import bindings.FootballHomeBinding;

import providers.BindingSupplier;

import java.util.TreeMap;

import app.observer.LambdaObserver;

import football.FootballClickListener;
import football.FootballResponseHandler;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FootballHomeActivity extends BaseActivity {

    public static final int STABILITY = 0;

    public final Lazy binding = LazyKt.lazy(new BindingSupplier(8, this));
    /**
     * Both must be true before updateEmptyState treats the screen as finished loading.
     */
    public boolean leaguesLoaded;
    public boolean matchesLoaded;

    public final FootballHomeBinding getBinding() {
        return (FootballHomeBinding) binding.getValue();
    }

    @Override
    public final void onFirstShow() {
        LiveData getRequest = getViewModel().getRequest("/api/football/app/leagues");
        FootballResponseHandler localizedHandler = new FootballResponseHandler(this, 0);
        getRequest.observe(this, new LambdaObserver(localizedHandler, 14));
        TreeMap treeMap = new TreeMap();
        // Query parameters are passed as strings; the TreeMap keeps them ordered by key for the
        // signed request.
        treeMap.put("pageType", "finished");
        treeMap.put("pageNum", "1");
        treeMap.put("pageSize", "10");
        LiveData matchesData = getViewModel().getSignedRequest("/api/football/app/matches", treeMap);
        FootballResponseHandler localizedHandler2 = new FootballResponseHandler(this, 1);
        matchesData.observe(this, new LambdaObserver(localizedHandler2, 14));
    }

    @Override
    public final void onViewReady() {
    }

    @Override
    public final void onAfterSetup() {
        getBinding().backButton.setOnClickListener(new FootballClickListener(this, 0));
        getBinding().moreButton.setOnClickListener(new FootballClickListener(this, 1));
    }

    public final TextView createCaptionView(String str) {
        TextView textView = new TextView(this);
        textView.setText(str);
        textView.setTextColor(textView.getResources().getColor(2131035080, (Resources.Theme) null));
        textView.setTextSize(13.0f);
        textView.setPadding(0, dpToPx(6), 0, 0);
        textView.setLineSpacing((float) dpToPx(2), 1.0f);
        return textView;
    }

    public final int dpToPx(int i) {
        // Adding 0.5 before truncating rounds to the nearest pixel: at density 2.75, 6 dp is 16.5
        // + 0.5 = 17.0, giving 17 px.
        return (int) (i * getResources().getDisplayMetrics().density + 0.5f);
    }

    public final TextView createTitleView(String str) {
        TextView textView = new TextView(this);
        textView.setText(str);
        textView.setTextColor(textView.getResources().getColor(2131035084, (Resources.Theme) null));
        textView.setTextSize(15.0f);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        return textView;
    }

    public final LinearLayout createCardLayout() {
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(dpToPx(14), dpToPx(12), dpToPx(14), dpToPx(12));
        linearLayout.setBackground(linearLayout.getResources().getDrawable(2131165467, (Resources.Theme) null));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = dpToPx(8);
        linearLayout.setLayoutParams(layoutParams);
        return linearLayout;
    }

    public final void updateEmptyState() {
        // While either request is still pending, the loading message stays visible whatever the
        // containers hold.
        if (leaguesLoaded && matchesLoaded) {
            boolean hasLeagues = getBinding().leagueContainer.getChildCount() != 0;
            // 8 is View.GONE and 0 is View.VISIBLE: the text hides if either container has at
            // least one child and shows only when both are empty.
            getBinding().emptyText.setVisibility((hasLeagues || getBinding().matchContainer.getChildCount() != 0) ? 8 : 0);
            // The message is set even while hidden, so it is already correct if a later call shows
            // it.
            getBinding().emptyText.setText("暂无可展示的足球资料");
            return;
        }
        getBinding().emptyText.setVisibility(View.VISIBLE);
        getBinding().emptyText.setText("正在加载足球资料");
    }

    @Override
    public final View getContentView() {
        LinearLayout root = getBinding().root;
        return root;
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBar;
    }
}

/*
 * Shows the details of one football match. It reads the match id from the launching intent. A
 * missing or non-positive id shows a toast and closes the screen. Otherwise it requests that
 * match's details and observes the result with a callback. The back button gets its click listener
 * after setup.
 */
package com.nortaza.caizhantong.ui.activity.football;

import app.base.BaseActivity;
import app.binding.BindingInitializer;
import app.databinding.MatchAnalysisBinding;
import kotlin.Lazy;

import android.view.View;
import kotlin.LazyKt;

/**
 * 比赛分析页面，按 match_id 加载比赛详情。
 */
public final class FootballMatchAnalysisActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public final Lazy binding = LazyKt.lazy(new BindingInitializer(9, this));

    public final MatchAnalysisBinding getBinding() {
        return (MatchAnalysisBinding) binding.getValue();
    }

    @Override
    public final View getContentView() {
        return getBinding().rootView;
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().status;
    }

    @Override
    public final void onFirstShow() {
        // The fallback of 0 means a missing extra fails the check below, the same as an explicit
        // non-positive id.
        final long matchId = getIntent().getLongExtra("match_id", 0);
        if (matchId <= 0) {
            app.util.ToastHelper.showToast("比赛信息不存在");
            finish();
            return;
        }
        // The id is appended to the path, so match 123 requests "/api/football/app/matches/123".
        getViewModel().getRequest("/api/football/app/matches/" + matchId)
                .observe(this, new app.store.entry.FunctionDelegate(new app.alvalia.DispatchCallback(20, this), 11));
    }

    @Override
    public final void onAfterSetup() {
        getBinding().back.setOnClickListener(new com.google.android.material.datepicker.ScreenClickListener(5, this));
    }
}

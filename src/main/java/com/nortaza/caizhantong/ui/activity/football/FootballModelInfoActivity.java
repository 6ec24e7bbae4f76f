/*
 * Shows a fixed explanatory text above a list of label/value rows, which starts out empty. On
 * first show it sends two requests, one for leagues and one signed request for finished matches,
 * each observed by its own EditorRunnable (indexes 0 and 1). Rows are added at the end of the list
 * through addInfoRow, and the list is emptied in onViewReady.
 */
package com.nortaza.caizhantong.ui.activity.football;

import app.base.BaseActivity;
import app.binding.BindingInitializer;
import app.databinding.ModelInfoBinding;
import app.football.EditorRunnable;
import kotlin.Lazy;
import app.observer.LambdaObserver;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import kotlin.LazyKt;

/**
 * 足球资料信息页面。
 *
 * <p>读取足球联赛和已完赛比赛的基础数据，并以信息行的形式展示。
 * 页面文案说明不展示预测倾向、命中率或投注建议。</p>
 */
public final class FootballModelInfoActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public final Lazy binding = LazyKt.lazy(new BindingInitializer(10, this));

    public final ModelInfoBinding getBinding() {
        return (ModelInfoBinding) binding.getValue();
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
        getViewModel().getRequest("/api/football/app/leagues")
                .observe(this, new LambdaObserver(new EditorRunnable(this, 0), 15));
        // Because this is a TreeMap, the keys come out in sorted order (pageNum, pageSize,
        // pageType) no matter what order they are put in.
        java.util.TreeMap<String, String> parameters = new java.util.TreeMap<>();
        parameters.put("pageType", "finished");
        parameters.put("pageNum", "1");
        // A page size of 1 asks for only one finished match, on the first page.
        parameters.put("pageSize", "1");
        getViewModel().getSignedRequest("/api/football/app/matches", parameters)
                .observe(this, new LambdaObserver(new EditorRunnable(this, 1), 15));
    }

    @Override
    public final void onViewReady() {
        getBinding().version.setText("足球资料展示联赛、赛程、球队、比分、轮次、地点等基础赛事数据，方便用户查询和了解比赛信息。页面不展示预测倾向、命中率或任何投注建议。");
        // Empties the row container, so the only rows left are ones added later through
        // addInfoRow.
        getBinding().rows.removeAllViews();
    }

    @Override
    public final void onAfterSetup() {
        getBinding().back.setOnClickListener(new com.google.android.material.datepicker.ScreenClickListener(6, this));
    }

    /**
     * 追加一行信息。
     *
     * @param label 列表标签
     * @param value 列表内容
     */
    public final void addInfoRow(final String label, final String value) {
        // Each call adds a new row at the bottom and never replaces a row, so calling it twice
        // with the same label shows that label twice.
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Converts 6dp to pixels, rounding to the nearest pixel; at density 2.75 this is 6 * 2.75
        // + 0.5 = 17.0, so 17px.
        final int padding = (int) (6 * getResources().getDisplayMetrics().density + 0.5f);
        row.setPadding(0, padding, 0, padding);
        TextView name = new TextView(this);
        name.setText(label);
        name.setTextColor(name.getResources().getColor(2131035080, null));
        name.setTextSize(14);
        // A width of 0 with weight 1 makes the label take all the space the value leaves, which
        // pushes the value to the right end of the row.
        name.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(name);
        TextView text = new TextView(this);
        text.setText(value);
        text.setTextColor(text.getResources().getColor(2131035082, null));
        text.setTextSize(14);
        text.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
        row.addView(text);
        getBinding().rows.addView(row);
    }
}

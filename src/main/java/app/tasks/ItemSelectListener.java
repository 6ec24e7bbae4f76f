/*
 * Reacts to spinner selections for several screens, picking the behaviour by an integer kind and
 * casting the target to the matching activity. Kind 0 switches the lottery type on the trend
 * analysis screen and saves the old type's chart scroll position for DispatchRunnable kind 0 to
 * restore; other kinds toggle an option row or apply a year filter.
 */
package app.tasks;

import android.view.View;
import android.widget.AdapterView;

import kotlin.collections.CollectionsKt;

import com.nortaza.caizhantong.ui.activity.community.CommunityPublishConfirmActivity;
import com.nortaza.caizhantong.ui.activity.history.HistoryListActivity;
import com.nortaza.caizhantong.ui.activity.trends.basic.StoreLotteryAnalysisActivity;

import java.util.List;

/**
 * 按 kind 分派到 target 对象的 AdapterView 选择监听器。
 */
public final class ItemSelectListener implements AdapterView.OnItemSelectedListener {

    public final int kind;
    public final Object target;

    public ItemSelectListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 0: {
                StoreLotteryAnalysisActivity activity = (StoreLotteryAnalysisActivity) target;
                // getOrNull yields null for a position outside the list, so such a selection, like
                // reselecting the current type, changes nothing.
                BasicTrendConfig config = (BasicTrendConfig) CollectionsKt.getOrNull(activity.configs, position);
                if (config != null && !config.id.equals(activity.currentConfig.id)) {
                    // The outgoing type's horizontal scroll is saved under its id before
                    // currentConfig is replaced.
                    activity.cachedRowsByType.put(
                            activity.currentConfig.id,
                            activity.getBinding().chartScrollView.getScrollX()
                    );
                    activity.refreshCounter++;
                    activity.lastSlugKey = "";
                    activity.currentConfig = config;
                    activity.resetState();
                    // Cached rows draw the chart at once; without them a loading status shows
                    // until loadTrends, which runs in both cases, fills it.
                    List cached = (List) activity.cachedRows.get(config.id);
                    if (cached != null) {
                        activity.buildChart(cached);
                    } else {
                        activity.showStatus("正在读取" + config.name + "历史数据…", false);
                    }
                    activity.loadTrends(false);
                }
                return;
            }

            case 2: {
                CommunityPublishConfirmActivity activity = (CommunityPublishConfirmActivity) target;
                // Only position 1 shows the option row; when it shows and the option spinner is
                // still at 0, it is moved to 1.
                boolean lotteryVisible = position == 1;
                activity.getBinding().optionRow.setVisibility(lotteryVisible ? View.VISIBLE : View.GONE);
                if (lotteryVisible && activity.getBinding().optionSpinner.getSelectedItemPosition() == 0) {
                    activity.getBinding().optionSpinner.setSelection(1);
                }
                return;
            }

            default: {
                ((HistoryListActivity) target).applyYearFilter();
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // No kind reacts when the selection is cleared.
        switch (kind) {
            case 0:
                return;
        }
    }
}

/*
 * Single click listener for the analysis screen's buttons, where variant picks the action.
 * Variants 0, 1 and 7–9 each flip one chartStyle flag, and every other value past 6 flips
 * omission; each then calls refreshFromCache. Variants 2, 4 and 5 edit the pick rows held by
 * getChartAdapter and then rebuild the chart from the rows cached under the current configuration
 * id. Variant 3 closes the activity and 6 calls loadTrends(true).
 */
package app.tasks;

import app.util.ToastHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;

import android.view.View;

import com.nortaza.caizhantong.ui.activity.trends.basic.StoreLotteryAnalysisActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StoreLotteryClickHandler implements View.OnClickListener {
    // Selects which action this handler performs.
    public final int variant;
    /**
     * Activity whose state this handler reads and changes; held for the listener's lifetime.
     */
    public final StoreLotteryAnalysisActivity activity;

    @Override
    public final void onClick(View it) {
        // Used only by variant 5 as the source index when the selected row is the first one.
        int firstIndex = 0;
        StoreLotteryAnalysisActivity activity = this.activity;
        // Each case returns on its own, so no case falls through into the next.
        switch (this.variant) {
            case 0:
                // XOR with true flips the flag in place on the shared options object, so the
                // refresh sees the new value.
                activity.chartStyle.layered ^= true;
                activity.refreshFromCache();
                return;
            case 1:
                activity.chartStyle.line ^= true;
                activity.refreshFromCache();
                return;
            case 2:
                {
                    // Variants 2, 4 and 5 all edit the same BasicTrendPicks instance returned by
                    // the activity.
                    BasicTrendPicks picks = activity.getChartAdapter();
                    BasicTrendConfig config = activity.currentConfig;
                    Intrinsics.checkNotNullParameter(config, "config");
                    ArrayList rows = picks.picks;
                    // Rows are capped at 5: at 5 or more only a toast is shown and nothing is
                    // added, but the chart is still rebuilt below.
                    if (rows.size() >= 5) {
                        ToastHelper.show("\u6700\u591a\u6dfb\u52a05\u884c\u9884\u9009\u53f7\u7801");
                    } else {
                        rows.add(BasicTrendPicks.newEmptyCells(config));
                        // The new row becomes the selected one; for example, with 3 rows the added
                        // row sits at index 3 and selectedIndex becomes 3.
                        picks.selectedIndex = CollectionsKt.getLastIndex(rows);
                    }
                    // The chart is rebuilt only when rows for the current configuration id are
                    // cached; with no cache entry the picks change but nothing is redrawn.
                    List list = (List) activity.cachedRows.get(activity.currentConfig.id);
                    if (list != null) {
                        activity.buildChart(list);
                    }
                    return;
                }
            case 3:
                {
                    activity.finish();
                    return;
                }
            case 4:
                {
                    BasicTrendPicks picks = activity.getChartAdapter();
                    BasicTrendConfig config = activity.currentConfig;
                    Intrinsics.checkNotNullParameter(config, "config");
                    ArrayList rows = picks.picks;
                    // With one row left, it is reset to empty cells instead of being removed, so
                    // the list keeps a row to edit and selection returns to 0.
                    if (rows.size() <= 1) {
                        rows.set(0, BasicTrendPicks.newEmptyCells(config));
                        picks.selectedIndex = 0;
                    } else {
                        // selectedIndex goes through d_2.coerceIn with bounds 0 and the last index
                        // before the removal.
                        rows.remove(com.bumptech.glide.d_2.coerceIn(picks.selectedIndex, 0, CollectionsKt.getLastIndex(rows)));
                        int selected = picks.selectedIndex;
                        int lastIndex = CollectionsKt.getLastIndex(rows);
                        // After removal, selection is pulled back to the new last index when it
                        // pointed past the end; for example, 4 rows with index 3 selected leave 3
                        // rows and selectedIndex 2.
                        picks.selectedIndex = selected > lastIndex ? lastIndex : selected;
                    }
                    List list = (List) activity.cachedRows.get(activity.currentConfig.id);
                    if (list != null) {
                        activity.buildChart(list);
                    }
                    return;
                }
            case 5:
                {
                    BasicTrendPicks picks = activity.getChartAdapter();
                    BasicTrendConfig config = activity.currentConfig;
                    Intrinsics.checkNotNullParameter(config, "config");
                    ArrayList rows = picks.picks;
                    // Ensures at least one row exists, so the index lookup below has a target.
                    if (rows.isEmpty()) {
                        rows.add(BasicTrendPicks.newEmptyCells(config));
                    }
                    // Target row index comes from d_2.coerceIn applied to selectedIndex with
                    // bounds 0 and the last index.
                    int index = com.bumptech.glide.d_2.coerceIn(picks.selectedIndex, 0, CollectionsKt.getLastIndex(rows));
                    // Copy the previous row's picks into the selected row.
                    Object previous = rows.get(index > 0 ? index - 1 : firstIndex);
                    Intrinsics.checkNotNullExpressionValue(previous, "get(...)");
                    Map source = (Map) previous;
                    Map copy = new LinkedHashMap<>();
                    // Iterates the configuration's keys, not the source map, so the copied row has
                    // exactly the current keys in key order.
                    for (TrendKey trendKey : (ArrayList<TrendKey>) config.keys) {
                        String key = trendKey.key;
                        Set set = (Set) source.get(key);
                        if (set == null) {
                            // A key missing from the source row gets an empty set instead of null.
                            set = EmptySet.INSTANCE;
                        }
                        // toMutableSet gives the target row its own sets, so later edits to either
                        // row don't reach the other.
                        copy.put(key, CollectionsKt.toMutableSet(set));
                    }
                    // Replaces the selected row; for example, with selectedIndex 2, row 1's picks
                    // are copied into row 2, and with index 0 row 0 is replaced by a copy of
                    // itself.
                    rows.set(index, copy);
                    List list = (List) activity.cachedRows.get(activity.currentConfig.id);
                    if (list != null) {
                        activity.buildChart(list);
                    }
                    return;
                }
            case 6:
                {
                    // Passes true to loadTrends; the flag's effect is decided inside the activity.
                    activity.loadTrends(true);
                    return;
                }
            case 7:
                activity.chartStyle.repeat ^= true;
                activity.refreshFromCache();
                return;
            case 8:
                activity.chartStyle.consecutive ^= true;
                activity.refreshFromCache();
                return;
            case 9:
                activity.chartStyle.neighbor ^= true;
                activity.refreshFromCache();
                return;
            default:
                // Every variant value not listed above, including any above 9, lands here and
                // flips the omission flag.
                activity.chartStyle.omission ^= true;
                activity.refreshFromCache();
                return;
        }
    }

    /**
     * The same class serves every button; the caller picks the action with variant.
     */
    public StoreLotteryClickHandler(StoreLotteryAnalysisActivity storeLotteryAnalysisActivity, int variant) {
        this.variant = variant;
        this.activity = storeLotteryAnalysisActivity;
    }
}

/*
 * Zero-argument action for the saved-plan list on the selection screen. Steps 0 and 1 only open a
 * confirmation dialog and pass it a new action with step 2 or 3; the restore or delete is handed
 * to the dialog rather than run here. Step 2 applies the plan with this JSON object's id to the
 * current tab, switches to calculator mode and refreshes, showing a toast on failure. Any other
 * step removes every stored plan with that id and re-renders. Every step returns Unit.
 */
package app.alvalia;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaSelectionActivity;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ui.layout.AppHelper;
import app.util.ToastHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Result;

public final class AlvaLiaSelectionAction implements Function0 {
    public final int step;
    public final AlvaLiaSelectionActivity activity;
    /**
     * The plan as JSON; only its id field is read.
     */
    public final JSONObject selection;

    public AlvaLiaSelectionAction(AlvaLiaSelectionActivity alvaLiaSelectionActivity,
     JSONObject jsonObject, int i) {
        this.step = i;
        this.activity = alvaLiaSelectionActivity;
        this.selection = jsonObject;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        JSONObject selection = this.selection;
        AlvaLiaSelectionActivity activity = this.activity;
        switch (this.step) {
            case 0:
                activity.showConfirmDialog("\u6062\u590d\u65b9\u6848",
                        "\u4f1a\u66ff\u6362\u5f53\u524d\u5f69\u79cd\u7684\u7f16\u8f91\u5185\u5bb9\uff0c\u4e0d\u6539\u53d8\u5176\u4ed6\u672c\u9875\u6682\u5b58\u65b9\u6848\u3002",
                        new AlvaLiaSelectionAction(activity, selection, 2));
                return unit;
            case 1:
                activity.showConfirmDialog("\u5220\u9664\u672c\u9875\u65b9\u6848",
                        "\u4ec5\u5220\u9664\u8fd9\u4e2a\u672c\u9875\u6682\u5b58\u65b9\u6848\u3002",
                        new AlvaLiaSelectionAction(activity, selection, 3));
                return unit;
            case 2:
                Object result;
                try {
                    // If applyPlan throws, the mode change and refresh below are skipped, so the
                    // screen stays as it was.
                    AlvaLiaPlanStore.applyPlan(activity.sportType, selection.optString("id"));
                    // Set before refresh() so the refreshed screen shows the calculator.
                    activity.calcMode = "calculator";
                    activity.refresh();
                    result = unit;
                } catch (Throwable e) {
                    // Any Throwable, errors included, is caught and wrapped, so a failure in
                    // applying the plan does not escape this step.
                    result = AppHelper.wrapFailure(e);
                }
                // On success result is Unit, not a Failure, so error stays null and no toast
                // appears.
                Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                if (error != null) {
                    activity.getClass();
                    // Shows the exception's message, which may be null.
                    ToastHelper.showToast(error.getMessage());
                }
                return unit;
            default:
                // Drop the plan with this id from the stored plan list of the tab
                PlayType tab = activity.sportType;
                String planId = selection.optString("id");
                Intrinsics.checkNotNullParameter(tab, "tab");
                Map storage = AlvaLiaPlanStore.storage;
                String storageKey = AlvaLiaPlanStore.storageKey(tab, "plans");
                ArrayList plans = AlvaLiaPlanStore.loadPlans(tab);
                ArrayList remaining = new ArrayList<>();
                // Keeps every plan whose id differs, so all plans sharing the id are dropped.
                // Example: ids [a, b, a] with planId a leaves [b].
                for (Object plan : plans) {
                    if (!Intrinsics.areEqual(((JSONObject) plan).optString("id"), planId)) {
                        remaining.add(plan);
                    }
                }
                // Overwrites the whole stored list under this tab's plans key with the filtered
                // array as a JSON string.
                storage.put(storageKey, new JSONArray(remaining).toString());
                // Only re-renders; unlike the restore step, it does not call refresh().
                activity.renderContent();
                return unit;
        }
    }
}

/*
 * Worker-side body of the share image render, passed to ViewBinder.startThread by the listener's
 * type 8 click. It renders with the snapshot it was built with and turns any throwable into a
 * wrapFailure result. It always posts a PreviewImageUpdateTask with the same snapshot to the main
 * handler, so the pending state is cleared whether rendering succeeded or not.
 */
package app.alvalia;

import kotlin.jvm.functions.Function0;
import app.ui.layout.AppHelper;
import kotlin.Unit;
import app.store.StoreBrandContext;

import com.nortaza.caizhantong.ui.activity.alvalia.TraditionalFootballActivity;

import java.util.LinkedHashMap;

public final class TraditionalFootballSaveTask implements Function0 {
    public final TraditionalFootballActivity activity;
    public final StoreBrandContext storeBrandContext;
    public final TraditionalIssue issue;
    public final LinkedHashMap selections;
    public final String selectedType;
    public final String selectedMode;
    public final int multiplier;
    public final TraditionalSummary summary;

    public TraditionalFootballSaveTask(TraditionalFootballActivity traditionalFootballActivity, StoreBrandContext storeBrandContext, TraditionalIssue traditionalIssue, LinkedHashMap linkedHashMap, String str, String str2, int i, TraditionalSummary traditionalSummary) {
        this.activity = traditionalFootballActivity;
        this.storeBrandContext = storeBrandContext;
        this.issue = traditionalIssue;
        this.selections = linkedHashMap;
        this.selectedType = str;
        this.selectedMode = str2;
        this.multiplier = i;
        this.summary = traditionalSummary;
    }

    @Override
    public final Object invoke() {
        Object objWrapFailure;
        int i = TraditionalFootballActivity.DEFAULT_INDEX;
        try {
            objWrapFailure = this.activity.renderShareImage(this.storeBrandContext, this.issue, this.selections, this.selectedType, this.selectedMode, this.multiplier, this.summary);
        } catch (Throwable th) {
            objWrapFailure = AppHelper.wrapFailure(th);
        }
        this.activity.mainHandler.post(new PreviewImageUpdateTask(this.activity, this.selectedType, this.selectedMode, this.issue, this.selections, this.multiplier, objWrapFailure));
        return Unit.INSTANCE;
    }
}

/*
 * Inflates the binding with the owner activity's LayoutInflater, and the kind decides which type
 * the owner is cast to.
 */
package app.binding;

import com.nortaza.caizhantong.ui.activity.football.FootballMatchAnalysisActivity;
import com.nortaza.caizhantong.ui.activity.football.FootballModelInfoActivity;

import app.databinding.MatchAnalysisBinding;
import app.databinding.ModelInfoBinding;
import kotlin.jvm.functions.Function0;

/** Lazy bindings of the football pages: kind 9 the match analysis, kind 10 the football info page. */
public final class BindingInitializer implements Function0 {
    public final int kind;
    public final Object owner;

    public BindingInitializer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 9) {
            return MatchAnalysisBinding.inflate(((FootballMatchAnalysisActivity) this.owner).getLayoutInflater());
        }
        // Every kind other than 9 lands here, so the owner must then be a
        // FootballModelInfoActivity.
        return ModelInfoBinding.inflate(((FootballModelInfoActivity) this.owner).getLayoutInflater());
    }
}

/*
 * Supplies the optimization activity's views and context objects on demand, as a Function0 whose
 * result depends on index. Index 0 resolves the store brand context, 1 inflates the screen
 * binding, 2 builds a vertical container, and 3 to 7 return the status label, results layout, save
 * button, calculate button and mode-note label. Each view gets a string tag so other code can find
 * it.
 */
package app.alvalia;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.databinding.OptimizationBinding;
import app.store.StoreBrandContext;
import app.store.entry.StoreBinding;
import app.ui.layout.AppHelper;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaOptimizationActivity;
import kotlin.jvm.functions.Function0;

public final class OptimizationViewFactory implements Function0 {

    public final int index;

    public final AlvaLiaOptimizationActivity activity;

    public OptimizationViewFactory(AlvaLiaOptimizationActivity alvaLiaOptimizationActivity, int i) {
        this.index = i;
        this.activity = alvaLiaOptimizationActivity;
    }

    @Override
    public final Object invoke() {
        AlvaLiaOptimizationActivity alvaLiaOptimizationActivity = this.activity;
        switch (this.index) {
            case 0:
                StoreBrandContext storeBrandContext = AppHelper.parseStoreBrand(alvaLiaOptimizationActivity.getIntent());
                // Uses the brand parsed from the launching Intent and falls back to the store's
                // default context when parsing yields null.
                return storeBrandContext == null ? StoreBinding.defaultContext(alvaLiaOptimizationActivity) : storeBrandContext;
            case 1:
                return OptimizationBinding.inflate(alvaLiaOptimizationActivity.getLayoutInflater());
            case 2:
                LinearLayout linearLayout = new LinearLayout(alvaLiaOptimizationActivity);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                return linearLayout;
            case 3:
                // The status label starts empty; the callbacks fill it later with progress or
                // error text.
                View statusView = alvaLiaOptimizationActivity.createLabel("", 13, false);
                statusView.setTag("optimization-status");
                return statusView;
            case 4:
                // Cases 4 and 5 take their views from the activity's binding() rather than
                // creating new ones, so they depend on that binding being available.
                View view = alvaLiaOptimizationActivity.binding().resultsLayout;
                view.setTag("optimization-results");
                return view;
            case 5:
                TextView textView = alvaLiaOptimizationActivity.binding().saveButton;
                textView.setTag("optimization-save");
                // The save button starts disabled; it stays off until another part of the screen
                // enables it.
                textView.setEnabled(false);
                return textView;
            case 6:
                // The button label means "re-optimize".
                View calculateView = alvaLiaOptimizationActivity.createButton("重新优化");
                calculateView.setTag("optimization-calculate");
                return calculateView;
            default:
                View modeNoteView = alvaLiaOptimizationActivity.createLabel("", 12, false);
                modeNoteView.setTag("optimization-mode-note");
                return modeNoteView;
        }
    }
}

/*
 * Supplies values for a HistoryHomeActivity, chosen by kind. These are the result of
 * AppHelper.parseStoreBrand on its launch intent, the list of lottery ids to show, or a
 * HistoryHomeBinding built by inflating the layout and looking up each required child view.
 */
package app.lottery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.layout.AppHelper;
import app.utils.ViewBinder;

import com.nortaza.caizhantong.ui.activity.history.HistoryHomeActivity;

import databinding.HistoryHomeBinding;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class HistoryHomeSupplier implements Function0 {
    public final int kind;
    public final HistoryHomeActivity activity;

    public HistoryHomeSupplier(HistoryHomeActivity historyHomeActivity, int i) {
        this.kind = i;
        this.activity = historyHomeActivity;
    }

    @Override // functions.Supplier
    public final Object invoke() {
        HistoryHomeActivity historyHomeActivity = this.activity;
        switch (this.kind) {
            case 0:
                return AppHelper.parseStoreBrand(historyHomeActivity.getIntent());
            case 1:
                ArrayList<String> stringArrayListExtra = historyHomeActivity.getIntent().getStringArrayListExtra("lottery_ids");
                // A missing lottery_ids extra falls back to HistoryHomeActivity.LOTTERY_CODES; a
                // present one is copied with toList, even when it is empty.
                return stringArrayListExtra != null ? CollectionsKt.toList(stringArrayListExtra) : HistoryHomeActivity.LOTTERY_CODES;
            default:
                // The layout is inflated with no parent, so its root becomes the binding root and
                // must be a LinearLayout.
                View inflate = historyHomeActivity.getLayoutInflater().inflate(2131427381, null, false);
                // i always holds the ID of the lookup in progress, so the exception below names
                // the first child view that was not found.
                int i = 2131231156;
                ImageView imageView = (ImageView) ViewBinder.findChildViewById(inflate, 2131231156);
                if (imageView != null) {
                    i = 2131231447;
                    RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildViewById(inflate, 2131231447);
                    if (recyclerView != null) {
                        i = 2131231977;
                        View view = ViewBinder.findChildViewById(inflate, 2131231977);
                        if (view != null) {
                            return new HistoryHomeBinding((LinearLayout) inflate, imageView, recyclerView, view);
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
    }
}

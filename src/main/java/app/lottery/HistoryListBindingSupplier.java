/*
 * Supplies values for a HistoryListActivity, chosen by kind: the lottery type looked up from the
 * intent's type extra, or a HistoryListBinding. The binding is built by inflating the list layout
 * and finding eight required child views. That path stops at the first missing view and throws, so
 * a layout that drops or renames one of these IDs fails when invoke runs.
 */
package app.lottery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.utils.ViewBinder;

import com.nortaza.caizhantong.ui.activity.history.HistoryListActivity;

import databinding.HistoryListBinding;

import kotlin.jvm.functions.Function0;


public final class HistoryListBindingSupplier implements Function0 {
    public final HistoryListActivity activity;
    public final int kind;

    public HistoryListBindingSupplier(HistoryListActivity historyListActivity, int i) {
        this.kind = i;
        this.activity = historyListActivity;
    }

    @Override // functions.Supplier
    public final Object invoke() {
        HistoryListActivity historyListActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = HistoryListActivity.DEFAULT_INDEX;
                // The type id comes straight from the intent, so a missing extra passes null to
                // LotteryTypes.findById.
                return LotteryTypes.findById(historyListActivity.getIntent().getStringExtra("type"));
            default:
                // The layout is inflated without a parent and not attached; its root is cast to
                // LinearLayout when the binding is built.
                View inflate = historyListActivity.getLayoutInflater().inflate(2131427382, null, false);
                // i3 is set to each ID just before its lookup, so the thrown message names the
                // first one missing. The lookup order is image, recycler, spinner, four text
                // views, then a plain view.
                int i3 = 2131231156;
                ImageView imageView = (ImageView) ViewBinder.findChildViewById(inflate, 2131231156);
                if (imageView != null) {
                    i3 = 2131231447;
                    RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildViewById(inflate, 2131231447);
                    if (recyclerView != null) {
                        i3 = 2131231539;
                        Spinner spinner = (Spinner) ViewBinder.findChildViewById(inflate, 2131231539);
                        if (spinner != null) {
                            i3 = 2131231849;
                            TextView textView = (TextView) ViewBinder.findChildViewById(inflate, 2131231849);
                            if (textView != null) {
                                i3 = 2131231865;
                                TextView textView2 = (TextView) ViewBinder.findChildViewById(inflate, 2131231865);
                                if (textView2 != null) {
                                    i3 = 2131231902;
                                    TextView textView3 = (TextView) ViewBinder.findChildViewById(inflate, 2131231902);
                                    if (textView3 != null) {
                                        i3 = 2131231926;
                                        TextView textView4 = (TextView) ViewBinder.findChildViewById(inflate, 2131231926);
                                        if (textView4 != null) {
                                            i3 = 2131231977;
                                            View view = ViewBinder.findChildViewById(inflate, 2131231977);
                                            if (view != null) {
                                                // Children are passed in lookup order, which must
                                                // match the parameter order of the
                                                // HistoryListBinding constructor.
                                                return new HistoryListBinding((LinearLayout) inflate, imageView, recyclerView, spinner, textView, textView2, textView3, textView4, view);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns the stored ID
                // into its resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
        }
    }
}

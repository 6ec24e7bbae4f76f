/*
 * Lists the lottery types available for history lookup, one row per type with its name, an example
 * and two actions. Callers fill the public types list and then call refresh to redraw. Each bind
 * gives the row new click listeners tied to its type: mode 0 opens the history list and mode 1
 * opens the search screen, both through the host activity.
 */
package app.lottery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.constraint.DialogBuilder;

import com.nortaza.caizhantong.ui.activity.history.HistoryLotteryType;

import app.util2.TextJoin;
import common.ActivityReference;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

public final class HistoryTypeAdapter extends RecyclerView.Adapter {
    /**
     * Set by the hosting screen; while it is null, row clicks do nothing, because the listeners
     * read it only when clicked.
     */
    public ActivityReference host;
    /**
     * The adapter does not watch this list for changes, so refresh must follow any change for the
     * rows to show it.
     */
    public final ArrayList<HistoryLotteryType> types = new ArrayList();

    @Override
    public final int getItemCount() {
        return this.types.size();
    }

    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        HistoryTypeViewHolder historyTypeViewHolder = (HistoryTypeViewHolder) viewHolder;
        Object obj = this.types.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        final HistoryLotteryType historyLotteryType = (HistoryLotteryType) obj;
        DialogBuilder dialogBuilder = historyTypeViewHolder.binding;
        ((TextView) dialogBuilder.third).setText(historyLotteryType.getName());
        ((TextView) dialogBuilder.first).setText(TextJoin.join("示例：", historyLotteryType.getExample()));
        ((TextView) dialogBuilder.second).setOnClickListener(new HistoryTypeClickListener(this, historyLotteryType, 0));
        ((TextView) dialogBuilder.fourth).setOnClickListener(new HistoryTypeClickListener(this, historyLotteryType, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131427485, viewGroup, false);
        // i2 follows the lookup in progress, so the exception names the first missing child.
        int i2 = 2131231725;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131231725);
        if (textView != null) {
            i2 = 2131231748;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131231748);
            if (textView2 != null) {
                i2 = 2131231800;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131231800);
                if (textView3 != null) {
                    i2 = 2131231849;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131231849);
                    if (textView4 != null) {
                        return new HistoryTypeViewHolder(new DialogBuilder((LinearLayout) inflate, textView, textView2, textView3, textView4));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}

/*
 * RecyclerView holder that looks up the item's background container and three text views once,
 * when the holder is created. Binding code can then reuse these fields instead of searching the
 * view tree on each bind.
 */
package app.ui.statistics;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortaza.caizhantong.R;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public final View bgContainer;

    public final TextView tvTitle;

    public final TextView tvSubTitle;

    public final TextView tvValue;

    public ItemViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.item_bg_container);
        // Fails at once if the layout lacks this id, rather than later during binding. The casts
        // below throw ClassCastException if a found view is not a TextView.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.bgContainer = findViewById;
        View findViewById2 = view.findViewById(R.id.item_tv_title);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.tvTitle = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.item_tv_sub_title);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.tvSubTitle = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.item_tv_value);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.tvValue = (TextView) findViewById4;
    }
}

/*
 * Feeds a RecyclerView one row per Da Le Tou pick held in the lazily created items list. Each row
 * is a centred LinearLayout that fillRow fills with round number balls. Callers add picks to items
 * and then call refresh. The Qi Le Cai and Qi Xing Cai adapters reuse fillRow.
 */
package app.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortaza.caizhantong.ui.activity.tool.video.daletou.RandomDLTEntity;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The rows of the Da Le Tou random poster: five front balls (red) and two back balls (blue) per pick. */
public final class DaLeTouVideoPage extends RecyclerView.Adapter {
    /**
     * The list is created the first time it is read, so getItemCount on a fresh adapter gives 0.
     */
    public final Lazy items = LazyKt.lazy(ArrayList::new);

    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return ((ArrayList) this.items.getValue()).size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setGravity(Gravity.CENTER);
        row.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        // The row needs no extra fields, so an empty anonymous holder just wraps it.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The five B getters become the front balls and go red. R1 and R2 become the back balls
        // and go blue.
        RandomDLTEntity pick = (RandomDLTEntity) ((ArrayList) this.items.getValue()).get(position);
        fillRow((LinearLayout) holder.itemView, new int[]{pick.getB1(), pick.getB2(), pick.getB3(), pick.getB4(), pick.getB5()},
                new int[]{pick.getR1(), pick.getR2()});
    }

    /** Replaces the row's balls: the front numbers in red, the back numbers in blue, two digits each. */
    public static void fillRow(LinearLayout row, int[] front, int[] back) {
        // Rows are recycled, so the previous pick's balls are cleared before new ones are added.
        row.removeAllViews();
        Context context = row.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to whole pixels, rounding to nearest: at density 2.0, 30 dp becomes 60.5,
        // which gives 60 px; at 1.5 it becomes 45.5, which gives 45.
        int size = (int) (30 * density + 0.5f);
        int pad = (int) (4 * density + 0.5f);
        row.setPadding(0, pad, 0, pad);
        // A single index walks front then back. For 5 front and 2 back numbers, i runs 0 to 6, and
        // i 5 and 6 read back[0] and back[1].
        for (int i = 0; i < front.length + back.length; i++) {
            boolean isBack = i >= front.length;
            TextView ball = new TextView(context);
            // Pads to two digits, so 7 shows as "07".
            ball.setText(String.format("%02d", isBack ? back[i - front.length] : front[i]));
            ball.setGravity(Gravity.CENTER);
            ball.setTextColor(Color.WHITE);
            ball.setTextSize(14f);
            ball.setTypeface(Typeface.DEFAULT_BOLD);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.parseColor(isBack ? "#2563EB" : "#EF4444"));
            ball.setBackground(circle);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Every ball gets a right margin, including the last one.
            params.rightMargin = pad;
            row.addView(ball, params);
        }
    }
}

/*
 * Feeds a RecyclerView one row per Qi Le Cai pick in the lazily created items list. Each row is
 * drawn by DaLeTouVideoPage.fillRow. Callers fill items and call refresh to redraw.
 */
package app.video;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.nortaza.caizhantong.ui.activity.tool.video.qilecai.RandomQLCEntity;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The rows of the Qi Le Cai random poster: seven basic balls per pick. */
public final class QiLeCaiVideoPage extends RecyclerView.Adapter {
    /**
     * Created on first read, so a fresh adapter reports zero items.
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
        // An empty anonymous holder is enough because binding goes through itemView.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RandomQLCEntity pick = (RandomQLCEntity) ((ArrayList) this.items.getValue()).get(position);
        // Passes all seven B numbers as front balls and an empty back array, so every ball is red
        // and none is blue.
        DaLeTouVideoPage.fillRow((LinearLayout) holder.itemView, new int[]{pick.getB1(), pick.getB2(), pick.getB3(), pick.getB4(), pick.getB5(), pick.getB6(), pick.getB7()},
                new int[0]);
    }
}

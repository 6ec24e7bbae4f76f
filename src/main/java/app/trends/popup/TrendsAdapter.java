/*
 * Shows the help popup's rows in a RecyclerView. items is a list built lazily by ObjectFactory
 * kind 4, and each element is shown through String.valueOf in a TextView built in code.
 */
package app.trends.popup;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.trends.ui.ObjectFactory;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Rows of the trend-chart help popup, one text per row. */
public final class TrendsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Built on first access. Both getItemCount and onBindViewHolder cast it to ArrayList, so the
     * factory must yield one.
     */
    public final Lazy items = LazyKt.lazy(new ObjectFactory(4));

    @Override
    public int getItemCount() {
        return ((ArrayList) this.items.getValue()).size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        // 12dp in pixels. At density 2.0 this gives 24px horizontal padding and 12px vertical
        // padding.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        textView.setTextColor(0xFF333333);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the view.
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    /**
     * String.valueOf turns a null element into the text "null" instead of throwing.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(((ArrayList) this.items.getValue()).get(position)));
    }
}

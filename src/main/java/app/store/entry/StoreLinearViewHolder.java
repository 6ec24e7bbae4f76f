/*
 * View holder for a store list row whose root view is a single LinearLayout, kept in a field so
 * the adapter can fill it.
 */
package app.store.entry;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class StoreLinearViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout container;

    public StoreLinearViewHolder(LinearLayout container) {
        super(container);
        this.container = container;
    }
}

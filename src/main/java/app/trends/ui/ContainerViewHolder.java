/*
 * Holds the LinearLayout found by ID in a RecyclerView row, so an adapter can fill it without
 * looking it up again.
 */
package app.trends.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ContainerViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout container;

    public ContainerViewHolder(View view) {
        super(view);
        // If the ID is absent, findViewById gives null and the cast keeps it null instead of
        // throwing.
        View view2 = view.findViewById(2131231213);
        View view3 = view2;
        this.container = (LinearLayout) view3;
    }

    public final LinearLayout getContainer() {
        return this.container;
    }
}

/*
 * Keeps a type row's view binding, so the type adapter can set its texts and click listeners on
 * each bind.
 */
package app.lottery;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.constraint.DialogBuilder;

public final class HistoryTypeViewHolder extends RecyclerView.ViewHolder {
    public final DialogBuilder binding;

    public HistoryTypeViewHolder(DialogBuilder dialogBuilder) {
        super(dialogBuilder.root);
        this.binding = dialogBuilder;
    }
}

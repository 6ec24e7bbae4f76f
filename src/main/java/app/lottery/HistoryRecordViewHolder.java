/*
 * Holds a record row's view binding, so the record adapter can reach the row's child views on each
 * bind without looking them up again.
 */
package app.lottery;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.constraint.DialogBuilder;

public final class HistoryRecordViewHolder extends RecyclerView.ViewHolder {
    public final DialogBuilder binding;

    public HistoryRecordViewHolder(DialogBuilder dialogBuilder) {
        super(dialogBuilder.root);
        this.binding = dialogBuilder;
    }
}

/*
 * Writes a row switch's new state into the matching adapter entry and then saves through the
 * adapter's updater if one is set. One instance is created per bind, and only for entries that are
 * not pinned.
 */
package app.locallist;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.DispatchAdapter;

import com.nortaza.caizhantong.ui.activity.trends.locallist.LocalListItemEntity;

public final class LocalListCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final LocalListViewHolder holder;
    public final LocalListAdapter adapter;
    /**
     * Index captured at bind time; it selects the entry to update.
     */
    public final int position;

    public LocalListCheckListener(LocalListViewHolder localListViewHolder,
                                  LocalListAdapter localListAdapter, int i) {
        this.holder = localListViewHolder;
        this.adapter = localListAdapter;
        this.position = i;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        RecyclerView.ViewHolder viewHolder = this.holder;
        // The holder's position counts only while it is still bound to the list's adapter.
        int adapterPosition = viewHolder.getBindingAdapterPosition();
        // A value of -1 (RecyclerView.NO_POSITION) means the holder is no longer bound to an
        // adapter, and the change is then ignored.
        if (adapterPosition != -1) {
            LocalListAdapter localListAdapter = this.adapter;
            ((LocalListItemEntity) localListAdapter.getItems().get(this.position))
                    .setShow(isChecked);
            DispatchAdapter dispatchAdapter = localListAdapter.updater;
            if (dispatchAdapter != null) {
                dispatchAdapter.saveLocalList();
            }
        }
    }
}

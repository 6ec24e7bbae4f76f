/*
 * Binds LocalListItemEntity entries to rows that each show a name, an icon and a switch. Rows are
 * inflated from a layout and wrapped in LocalListViewHolder. The items live in a lazily created
 * ArrayList that starts empty and is edited in place by the row listeners and by
 * CheckedChangeDispatcher.
 */
package app.locallist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickHandler;
import app.constants.LocalListDefaults;
import app.dispatch.DispatchAdapter;

import com.nortaza.caizhantong.ui.activity.trends.locallist.LocalListItemEntity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.Lazy;

import kotlin.collections.ArraysKt;
import kotlin.LazyKt;

/**
 * Lists the local list entries, each with a switch; pinned entries cannot be switched off.
 */
public final class LocalListAdapter extends RecyclerView.Adapter {
    public final Lazy items;
    /**
     * Optional saver called after a switch change; when it is null, nothing is saved.
     */
    public DispatchAdapter updater;

    public LocalListAdapter() {
        // ProviderFactory kind 2 returns a new empty ArrayList, which is created on the first
        // getItems call.
        this.items = LazyKt.lazy(new ProviderFactory(2));
    }

    @Override
    public final int getItemCount() {
        return getItems().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        LocalListViewHolder holder = (LocalListViewHolder) viewHolder;
        LocalListItemEntity entity =
                (LocalListItemEntity) getItems().get(index);
        holder.nameView.setText(entity.getName());
        Switch showSwitch = holder.showSwitch;
        // The old listener is removed first so the setChecked below, on a recycled row, cannot
        // fire the previous binding's listener and write to another entry.
        showSwitch.setOnCheckedChangeListener(null);
        showSwitch.setId(index);
        String[] defaultNames = LocalListDefaults.ALWAYS_SHOWN;
        boolean result;
        // Pinned names get a disabled, always-checked switch with no listener, so their flag
        // cannot be changed from the row.
        if (ArraysKt.contains(defaultNames, entity.getName())) {
            showSwitch.setEnabled(false);
            result = true;
        } else {
            showSwitch.setEnabled(true);
            result = entity.getShow();
            showSwitch.setOnCheckedChangeListener(
                    new LocalListCheckListener(holder, this, index));
        }
        // For ordinary entries the new listener is already attached here, so if the recycled
        // switch held the opposite state this call fires it and writes the same show value back,
        // which may trigger a save.
        showSwitch.setChecked(result);
        holder.iconView.setOnClickListener(
                new ClickHandler(this, 3, entity));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(2131427491, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new LocalListViewHolder(inflate);
    }

    public final ArrayList getItems() {
        // The Lazy builds the list on first access; later calls return the same instance.
        return (ArrayList) this.items.getValue();
    }
}

/*
 * Holds one list row's icon, name and switch views, looked up by id once when the row is created
 * so that binding never searches the view tree.
 */
package app.locallist;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortaza.caizhantong.R;

public final class LocalListViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView nameView;
    public final Switch showSwitch;

    public LocalListViewHolder(View view) {
        super(view);
        // Each lookup throws at construction if the layout lacks that id, and the cast throws if
        // the view has another type, so a bad layout fails before any binding happens.
        View viewFindViewById = view.findViewById(R.id.local_icon);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        iconView = (ImageView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.local_name);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        nameView = (TextView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(R.id.local_switch);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
        showSwitch = (Switch) viewFindViewById3;
    }
}

package app.locallist;

import I5.k_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.u0_2;

import com.nortaza.caizhantong.R;

/**
 * Holds one row's icon, name and switch. Each view is looked up once here, so binding never
 * searches the row's view tree again.
 */
public final class LocalListViewHolder extends u0_2 {
    public final ImageView iconView;
    public final TextView nameView;
    public final Switch showSwitch;

    public LocalListViewHolder(View view) {
        super(view);
        View viewFindViewById = view.findViewById(R.id.local_icon);
        k_2.d(viewFindViewById, "findViewById(...)");
        iconView = (ImageView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.local_name);
        k_2.d(viewFindViewById2, "findViewById(...)");
        nameView = (TextView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(R.id.local_switch);
        k_2.d(viewFindViewById3, "findViewById(...)");
        showSwitch = (Switch) viewFindViewById3;
    }
}

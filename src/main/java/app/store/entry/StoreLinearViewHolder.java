package app.store.entry;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.u0_2;

/**
 * A view holder whose root view is a LinearLayout.
 */
public final class StoreLinearViewHolder extends u0_2 {
    public final LinearLayout container;

    public StoreLinearViewHolder(LinearLayout container) {
        super(container);
        this.container = container;
    }
}

package app.store.entry;

import android.view.View;

// Swallows clicks on the sheet so the backdrop listener does not dismiss the popup.
public final class EmptyClickListener implements View.OnClickListener {
    public EmptyClickListener() {
    }

    /**
     * Must stay empty. Having a listener makes the sheet clickable, so taps stop here.
     */
    @Override
    public final void onClick(View v) {
    }
}

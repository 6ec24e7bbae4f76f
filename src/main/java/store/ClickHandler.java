package store;

import android.view.KeyEvent;
import android.view.View;

/** The traditional-pool multiplier step buttons: the same arguments and work as app.store.ClickHandler. */
public final class ClickHandler implements View.OnClickListener {
    public final app.store.ClickHandler handler;

    public ClickHandler(Object target, int index, KeyEvent.Callback callback, int kind) {
        this.handler = new app.store.ClickHandler(target, index, callback, kind);
    }

    @Override
    public final void onClick(View view) {
        this.handler.onClick(view);
    }
}

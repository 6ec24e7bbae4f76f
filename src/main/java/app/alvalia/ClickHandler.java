/*
 * Adapts an ActionHandler to an Android click listener, so that a click on the view calls the
 * handler's perform method.
 */
package app.alvalia;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {

    public final ActionHandler handler;
    public final int mode;

    public ClickHandler(ActionHandler actionHandler, int mode) {
        this.mode = mode;
        this.handler = actionHandler;
    }

    @Override
    public final void onClick(View view) {
        ActionHandler actionHandler = this.handler;
        // Mode 0 and every other value fall into the same branch, so each click runs perform
        // whatever mode was passed in.
        switch (mode) {
            case 0:
            default:
                actionHandler.perform();
                break;
        }
    }
}

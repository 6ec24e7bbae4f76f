package popup;

import android.view.View;

/** Entries of the avatar popup: kind 0 selects an image, 1 saves the current one, 2 cancels; each closes the popup. */
public final class PopupItemClickListener implements View.OnClickListener {
    public final PopupHelper popup;
    public final int kind;

    public PopupItemClickListener(PopupHelper popup, int kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        popup.dismiss();
        if (popup.listener == null) {
            return;
        }
        if (kind == 0) {
            popup.listener.onSelectImage();
        } else if (kind == 1) {
            popup.listener.onSaveImage();
        }
    }
}

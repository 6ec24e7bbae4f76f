package dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.nortaza.caizhantong.R;

/** The loading dialog of a screen: a spinner in the transparent loading_dialog_style window, built by attach. */
public final class StoreState {
    public Dialog dialog;

    public final void attach(Context context) {
        Dialog loading = new Dialog(context, R.style.loading_dialog_style);
        loading.setContentView(new ProgressBar(context));
        loading.setCanceledOnTouchOutside(false);
        this.dialog = loading;
    }
}

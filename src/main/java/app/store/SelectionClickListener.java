/*
 * One click listener serves two screens, and the constructor picks the mode. Mode 0 retries an
 * image load on the preview page, and mode 1 applies a filter choice on the AlvaLia home screen.
 * The untyped fields hold different types in each mode and are cast back in onClick.
 */
package app.store;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.shop.PostImagePreviewActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;
import kotlin.jvm.internal.Ref;

public final class SelectionClickListener implements View.OnClickListener {
    public final Object data;
    public final int mode;
    public final int position;
    public final KeyEvent.Callback view;
    public final Object extra;

    public SelectionClickListener(TextView tv, PostImagePreviewActivity activity, int index, PlanStrategy strategy) {
        this.mode = 0;
        this.view = tv;
        this.data = activity;
        this.position = index;
        this.extra = strategy;
    }

    public SelectionClickListener(AlvaLiaHomeActivity activity, int index, String option, Ref.ObjectRef dialog) {
        this.mode = 1;
        this.view = activity;
        this.position = index;
        this.data = option;
        this.extra = dialog;
    }

    @Override
    public final void onClick(View p0) {
        Object extra = this.extra;
        KeyEvent.Callback view = this.view;
        int mode = this.mode;
        Object data = this.data;
        int position = this.position;
        switch (mode) {
            case 0:
                ActionHandler.loadImage((TextView) view, (PostImagePreviewActivity) data, position, (PlanStrategy) extra);
                break;
            default:
                AlvaLiaHomeActivity activity = (AlvaLiaHomeActivity) view;
                // Position 0, the first entry, clears the filter; any other position selects the
                // option text.
                activity.selectedFilter = position == 0 ? null : (String) data;
                // Old items are dropped before reloading, so the list shows only results for the
                // new filter.
                activity.items.clear();
                // The popup is read from the shared reference at click time because it can be set
                // after this listener is built; if it is still null, nothing is dismissed.
                PopupWindow popupWindow = (PopupWindow) ((Ref.ObjectRef) extra).element;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Reloads with argument 0 under the new filter.
                activity.loadData(0L);
                break;
        }
    }
}

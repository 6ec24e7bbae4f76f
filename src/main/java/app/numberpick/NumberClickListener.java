/*
 * Click handler for one number cell that toggles its number in the shared picked set. Tapping a
 * picked number removes it; tapping another adds it unless the zone's limit is reached. After a
 * change it saves the selection, then redraws the number area and the action buttons.
 */
package app.numberpick;

import android.view.View;

import app.util.ToastHelper;

import com.nortaza.caizhantong.ui.activity.tool.select.SelectActivity;

import java.util.LinkedHashSet;

/** A number cell of the front or back grid: toggles the number in the live picked set. */
public final class NumberClickListener implements View.OnClickListener {
    public final SelectActivity activity;
    public final int number;
    public final LinkedHashSet picked;
    public final boolean front;

    public NumberClickListener(SelectActivity activity, int number, LinkedHashSet picked, boolean front) {
        this.activity = activity;
        this.number = number;
        this.picked = picked;
        this.front = front;
    }

    @Override
    public final void onClick(View view) {
        SelectActivity activity = this.activity;
        Integer value = this.number;
        // remove returns false when the number was absent, so this one call both deselects and
        // signals that an add is due.
        if (!this.picked.remove(value)) {
            int max = this.front ? activity.lottery.maxFront : activity.lottery.maxBack;
            // A limit of 0 or less means no cap. With a limit of 5 and 5 picked, a sixth tap shows
            // a toast and returns before anything is saved or redrawn.
            if (max > 0 && this.picked.size() >= max) {
                ToastHelper.showToast("\u6700\u591a\u9009\u62e9" + max + "\u4e2a\u53f7\u7801");
                return;
            }
            this.picked.add(value);
        }
        activity.saveCurrentSelection();
        activity.refreshNumberArea();
        activity.refreshSelectionActions();
    }
}

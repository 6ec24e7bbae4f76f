/*
 * One click listener serves four actions, picked by kind: opening an image preview from the store
 * home screen, stepping a football multiplier, toggling a number in a selection set, and switching
 * a selection screen's mode. target, payload and index carry each action's inputs, and their
 * expected types depend on kind, so a mismatched pairing fails with a ClassCastException on click.
 */
package app.store;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import kotlin.jvm.internal.Ref;

import com.nortaza.caizhantong.ui.activity.shop.StoreHomeActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.TraditionalFootballActivity;
import com.nortaza.caizhantong.ui.activity.tool.select.SelectActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final int index;

    /**
     * Fixes kind 0: the activity is the target and the image list is the payload, previewed
     * starting at index.
     */
    public ClickHandler(StoreHomeActivity activity, ArrayList images, int index) {
        this.kind = 0;
this.target = activity;
        this.payload = images;
        this.index = index;
    }

    /**
     * The callback argument becomes payload; it must be a TextView for kind 1 and a SelectActivity
     * for kind 2 and above.
     */
    public ClickHandler(Object target, int index, KeyEvent.Callback callback, int kind) {
        this.kind = kind;
this.target = target;
        this.index = index;
        this.payload = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        Object payloadObject = this.payload;
        Object targetObject = this.target;
        switch (this.kind) {
            case 0:
                ShareImageHelper shareImageHelper = ShareImageHelper.INSTANCE;
                shareImageHelper.openPreview((StoreHomeActivity) targetObject, (ArrayList) payloadObject, i);
return;
            case 1:
TraditionalFootballActivity footballActivity = (TraditionalFootballActivity) targetObject;
                // index is the step. For example, multiplier 98 with step 3 passes 101 to coerceIn
                // with bounds 1 and 99, and the label and summary are then refreshed from the
                // stored value.
                int current = footballActivity.multiplier;
                footballActivity.multiplier = com.bumptech.glide.d_2.coerceIn(current + i, 1, 99);
                ((TextView) payloadObject).setText(String.valueOf(footballActivity.multiplier));
                footballActivity.updateSummary();
return;
case 2:
                Integer numValueOf = (Integer) i;
                LinkedHashSet selected = (LinkedHashSet) targetObject;
                // toggle the clicked number
                if (!selected.remove(numValueOf)) {
                    // Reached only when remove found nothing to drop, so the same click both
                    // selects and deselects a number.
                    selected.add(i);
                }
                SelectActivity selectActivity = (SelectActivity) payloadObject;
selectActivity.syncSelection();
                selectActivity.refreshGrid();
                selectActivity.updateSummary();
return;
default:
                // Dismisses the popup held in the ObjectRef, if one is set, before switching;
                // picking the mode that is already current only closes the popup.
                PopupWindow popupWindow = (PopupWindow) ((Ref.ObjectRef) targetObject).element;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                SelectActivity selectActivity2 = (SelectActivity) payloadObject;
if (i != selectActivity2.currentMode) {
                    selectActivity2.currentMode = i;
                    // A new mode clears both selections and removes the saved entry under
                    // selectionKey, so no picks carry over between modes.
                    selectActivity2.primarySelection.clear();
                    selectActivity2.secondarySelection.clear();
                    selectActivity2.savedSelections.remove(selectActivity2.selectionKey);
                    selectActivity2.refreshGrid();
                    selectActivity2.updateSummary();
                }
return;
        }
    }
}

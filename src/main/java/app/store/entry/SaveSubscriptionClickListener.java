/*
 * Handles a tap on the subscription sheet's save button. It builds the list of checked categories
 * in the server's order and sends it through AppUtils.confirmSubscription, together with the
 * sheet's buttons, popup, both selection sets and the login triple. All other state is what
 * SubscriptionDialogCallback captured when it built the sheet, forwarded unchanged.
 */
package app.store.entry;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.lifecycle.LifecycleOwner;

import app.cache.RequestFactory;
import app.concurrent.AppUtils;

import kotlin.jvm.functions.Function1;
import kotlin.Triple;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SaveSubscriptionClickListener implements View.OnClickListener {
    public final Object categories;
    public final Set selected;
    public final Triple account;
    public final PopupWindow popup;
    public final Button cancelButton;
    public final Button saveButton;
    public final RequestFactory helper;
    public final LifecycleOwner owner;
    public final String storeId;
    public final Activity activity;
    public final boolean paused;
    public final Set selectedBefore;
    public final Function1 onDone;

    /**
     * SubscriptionDialogCallback passes its save button as cancelButton and its
     * cancel-subscription button as saveButton; onClick forwards them in those same positions,
     * which is also what CancelSubscriptionClickListener does.
     */
    public SaveSubscriptionClickListener(Function1 onDone, Activity activity,
                                   Button cancelButton, Button saveButton, PopupWindow popup, LifecycleOwner owner,
                                   RequestFactory helper, String storeId, List categories,
                                   Set selected, Set selectedBefore, Triple account, boolean paused) {
        this.categories = categories;
        this.selected = selected;
        this.account = account;
        this.popup = popup;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.helper = helper;
        this.owner = owner;
        this.storeId = storeId;
        this.activity = activity;
        this.paused = paused;
        this.selectedBefore = selectedBefore;
        this.onDone = onDone;
    }

    @Override
    public final void onClick(View v) {
        // Keep the categories' original order
        ArrayList selectedCats = new ArrayList();
        // Example: categories [A, B, C] with selected {C, A} yields [A, C]. A name in selected
        // that is absent from categories, such as one only the server had recorded, is dropped
        // from the list.
        for (Object category : (Iterable) this.categories) {
            if (this.selected.contains((String) category)) {
                selectedCats.add(category);
            }
        }
        Triple l = this.account;
        PopupWindow pw = this.popup;
        Button cancelBtn = this.cancelButton;
        Button saveBtn = this.saveButton;
        RequestFactory h = this.helper;
        LifecycleOwner o = this.owner;
        String sid = this.storeId;
        Activity act = this.activity;
        boolean p = this.paused;
        Set sb = this.selectedBefore;
        Set sc = this.selected;
        Function1 cb = this.onDone;
        // The working set goes before the server set here, the same positions
        // CancelSubscriptionClickListener uses for its two sets.
        AppUtils.confirmSubscription(cb, act, cancelBtn, saveBtn, pw, o, h, sid, selectedCats, sc, sb, l, p);
    }
}

/*
 * Handles a tap on the subscription sheet's cancel-subscription button by sending an empty
 * category list through AppUtils.confirmSubscription, the same call the save button makes with its
 * filtered list. It only holds the values SubscriptionDialogCallback hands it and forwards them
 * unchanged, so any change to the argument order must be made here, in
 * SaveSubscriptionClickListener and in the dialog's wiring together.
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
import kotlin.collections.EmptyList;

import java.util.Set;

public final class CancelSubscriptionClickListener implements View.OnClickListener {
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
    public final Set selectedCategories;
    public final Function1 onDone;

    /**
     * SubscriptionDialogCallback passes its save button as cancelBtn and its cancel-subscription
     * button as saveBtn. It passes its working selection as sb and the server's selection as sc.
     * onClick forwards them to confirmSubscription in exactly these positions, matching the
     * positions SaveSubscriptionClickListener uses.
     */
    public CancelSubscriptionClickListener(Triple l, PopupWindow pw, Button cancelBtn, Button saveBtn, RequestFactory h, LifecycleOwner o, String sid, Activity act, boolean p, Set sb, Set sc, Function1 cb) {
        this.account = l;
        this.popup = pw;
        this.cancelButton = cancelBtn;
        this.saveButton = saveBtn;
        this.helper = h;
        this.owner = o;
        this.storeId = sid;
        this.activity = act;
        this.paused = p;
        this.selectedBefore = sb;
        this.selectedCategories = sc;
        this.onDone = cb;
    }

    @Override
    public final void onClick(View v) {
        EmptyList cats = EmptyList.INSTANCE;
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
        Set sc = this.selectedCategories;
        Function1 cb = this.onDone;
        // Saving an empty category list cancels the subscription
        AppUtils.confirmSubscription(cb, act, cancelBtn, saveBtn, pw, o, h, sid, cats, sb, sc, l, p);
    }
}

package app.store.entry;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.lifecycle.u_2;

import app.cache.RequestFactory;
import app.concurrent.AppUtils;

import callbacks.ResultCallback;
import core.LoginCredentials;
import collections.EmptyList;

import java.util.Set;

/**
 * Cancel button handler. It sends an empty category list through the same confirmation step used
 * for saving.
 */
public final class CancelSubscriptionClickListener implements View.OnClickListener {
    public final LoginCredentials account;
    public final PopupWindow popup;
    public final Button cancelButton;
    public final Button saveButton;
    public final RequestFactory helper;
    public final u_2 owner;
    public final String storeId;
    public final Activity activity;
    public final boolean paused;
    public final Set selectedBefore;
    public final Set selectedCategories;
    public final ResultCallback onDone;

    /**
     * As built in SubscriptionDialogCallback, cancelBtn receives the save button and saveBtn the
     * cancel button. sb receives the working selection and sc the server selection. The call below
     * passes them on in that order, matching SaveSubscriptionClickListener.
     */
    public CancelSubscriptionClickListener(LoginCredentials l, PopupWindow pw, Button cancelBtn, Button saveBtn, RequestFactory h, u_2 o, String sid, Activity act, boolean p, Set sb, Set sc, ResultCallback cb) {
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
        LoginCredentials l = this.account;
        PopupWindow pw = this.popup;
        Button cancelBtn = this.cancelButton;
        Button saveBtn = this.saveButton;
        RequestFactory h = this.helper;
        u_2 o = this.owner;
        String sid = this.storeId;
        Activity act = this.activity;
        boolean p = this.paused;
        Set sb = this.selectedBefore;
        Set sc = this.selectedCategories;
        ResultCallback cb = this.onDone;
        // Saving an empty category list cancels the subscription
        AppUtils.confirmSubscription(cb, act, cancelBtn, saveBtn, pw, o, h, sid, cats, sb, sc, l, p);
    }
}

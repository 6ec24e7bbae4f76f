/*
 * Screen that lists the account's login sessions. Its view binding and adapter are both created
 * lazily from SessionsViewFactory, using mode 0 for the adapter and mode 1 for the binding.
 * onViewReady attaches the adapter to the list, onAfterSetup wires the back and refresh buttons,
 * and onReady starts the first load. loadSessions posts the device parameters to the session-list
 * endpoint and passes the LiveData result to SessionsResultHandler.
 */
package com.nortaza.caizhantong.ui.activity.account;

import account.SessionsAdapter;
import account.SessionsClickListener;
import account.SessionsResultHandler;
import account.SessionsViewFactory;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity;

import app.cache.RequestFactory;

import app.observer.ApiObserver;

import databinding.SessionsBinding;

import java.util.TreeMap;

import network.DeviceParams;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AccountSessionsActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;

    /**
     * Neither lazy value is built in the constructor; each is created on its first getValue()
     * call.
     */
    public final Lazy sessionAdapter;
    public final Lazy binding;

    public AccountSessionsActivity() {
        SessionsViewFactory sessionsviewfactory = new SessionsViewFactory(this, 0);
        this.sessionAdapter = LazyKt.lazy(sessionsviewfactory);
        SessionsViewFactory sessionsviewfactory2 = new SessionsViewFactory(this, 1);
        this.binding = LazyKt.lazy(sessionsviewfactory2);
    }

    @Override
    public final void onReady() {
        loadSessions();
    }

    @Override
    public final void onViewReady() {
        getBinding().sessionList.setLayoutManager(new LinearLayoutManager(this));
        getBinding().sessionList.setAdapter((SessionsAdapter) this.sessionAdapter.getValue());
    }

    public final SessionsBinding getBinding() {
        return (SessionsBinding) this.binding.getValue();
    }

    public final void loadSessions() {
        // The refresh button is disabled and a progress dialog is shown before the request starts.
        // Nothing in this method turns the button back on.
        getBinding().refreshButton.setEnabled(false);
        postShowDialog();
        TreeMap<String, Object> treeMap = new TreeMap<>();
        // DeviceParams.fill writes the device fields into the sorted map that becomes the request
        // body.
        DeviceParams.fill(treeMap);
        getViewModel();
        LiveData postRequest = RequestFactory.postRequest("/api/account/session/list", treeMap);
        SessionsResultHandler sessionsresulthandler = new SessionsResultHandler(this, 0);
        // The observer is bound to this activity's lifecycle, so LiveData delivers the result only
        // while the activity is started.
        postRequest.observe(this, new ApiObserver(sessionsresulthandler, 24));
    }

    @Override
    public final void onAfterSetup() {
        getBinding().backButton.setOnClickListener(new SessionsClickListener(this, 0));
        getBinding().refreshButton.setOnClickListener(new SessionsClickListener(this, 1));
    }

    @Override
    public final View getContentView() {
        LinearLayout linearLayout = getBinding().root;
        return linearLayout;
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBar;
    }
}

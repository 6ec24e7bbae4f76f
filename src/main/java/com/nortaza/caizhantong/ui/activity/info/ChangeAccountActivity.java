/*
 * Lets the user edit the account value, gathering request fields in a lazily created map exposed
 * through getAccountParams. onReady reads the stored ACCOUNT and uid from PrefsStore. It records
 * the account under old_account, puts uid, and pre-fills the input with the same account.
 * onAfterSetup wires the back and submit buttons and attaches a length watcher to the input.
 */
package com.nortaza.caizhantong.ui.activity.info;

import kotlin.jvm.internal.Intrinsics;

import app.util.PrefsStore;

import android.view.View;
import android.widget.LinearLayout;

import app.base.BaseActivity;

import d3.ChangeAccountBinding;

import g3.ParamsSupplier;

import java.util.TreeMap;

import app.lottery.DefaultValueSupplier;

import account2.AccountChangeClickListener;
import account2.InputLengthWatcher;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ChangeAccountActivity extends BaseActivity {

    public static final int UNUSED_INDEX = 0;

    /**
     * A TreeMap keeps the request keys in sorted order, and every getAccountParams call returns
     * this same instance.
     */
    public final Lazy<TreeMap<String, Object>> accountParamsLazy = LazyKt.lazy(new DefaultValueSupplier(2));

    public final InputLengthWatcher accountWatcher = new InputLengthWatcher(this, 0);

    public final Lazy<ChangeAccountBinding> bindingLazy = LazyKt.lazy(new ParamsSupplier(11, this));

    public final ChangeAccountBinding getBinding() {
        return this.bindingLazy.getValue();
    }

    @Override
    public final void onAfterSetup() {
        getBinding().backButton.setOnClickListener(new AccountChangeClickListener(this, 0));
        getBinding().accountInput.addTextChangedListener(this.accountWatcher);
        getBinding().submitButton.setOnClickListener(new AccountChangeClickListener(this, 1));
    }

    public final TreeMap<String, Object> getAccountParams() {
        return this.accountParamsLazy.getValue();
    }

    @Override
    public final void onReady() {
        String account = PrefsStore.getString2("ACCOUNT");
        // old_account captures the value loaded here, before the user types anything into the
        // input.
        getAccountParams().put("old_account", account);
        getBinding().accountInput.setText(account);
        String uid = PrefsStore.getString2("uid");
        getAccountParams().put("uid", uid);
    }

    @Override
    public final View getContentView() {
        LinearLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBar;
    }
}

/*
 * Screen for changing the login password, built on a view binding that BindingFactory creates
 * lazily. onReady fills the account field from the stored ACCOUNT value and copies the same value
 * into formState. onAfterSetup attaches a ChangePassWordTextWatcher to each of the three inputs
 * and click listeners to the back and submit buttons. The watchers and listeners receive this
 * activity, which exposes the saving flag and the form fields as public state.
 */
package com.nortaza.caizhantong.ui.activity.account;

import app.util.PrefsStore;

import android.view.View;
import android.widget.LinearLayout;

import app.base.BaseActivity;

import databinding.ChangePassWordBinding;
import model.RegisterForm;

import viewbinding.BindingFactory;

import account.ChangePassWordClickListener;
import account.ChangePassWordTextWatcher;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ChangePassWordActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public boolean saving;
    public final RegisterForm formState = new RegisterForm();
    public String account = "";
    public String password = "";
    /**
     * Each watcher is told apart only by its mode number. The account field uses 0, the confirm
     * field 1 and the new-password field 2, which is not the order in which they are declared.
     */
    public final ChangePassWordTextWatcher accountWatcher = new ChangePassWordTextWatcher(this, 0);
    public final ChangePassWordTextWatcher newPasswordWatcher = new ChangePassWordTextWatcher(this, 2);
    public final ChangePassWordTextWatcher confirmPasswordWatcher = new ChangePassWordTextWatcher(this, 1);
    public final Lazy binding;

    public ChangePassWordActivity() {
        // Mode 1 of BindingFactory is used here to build this screen's ChangePassWordBinding.
        BindingFactory bindingFactory = new BindingFactory(1, this);
        this.binding = LazyKt.lazy(bindingFactory);
    }

    /**
     * This screen needs no work at this step; all setup happens in onReady and onAfterSetup.
     */
    @Override
    public final void onViewReady() {
    }

    @Override
    public final void onReady() {
        String str = PrefsStore.getString2("ACCOUNT");
        getBinding().accountInput.setText(str);
        // formState.account is set directly here, not only through the text field, so the form
        // state starts with the stored account.
        this.formState.account = str;
    }

    @Override
    public final void onAfterSetup() {
        getBinding().backButton.setOnClickListener(new ChangePassWordClickListener(this, 0));
        getBinding().accountInput.addTextChangedListener(this.accountWatcher);
        getBinding().newPasswordInput.addTextChangedListener(this.newPasswordWatcher);
        getBinding().confirmPasswordInput.addTextChangedListener(this.confirmPasswordWatcher);
        getBinding().submitButton.setOnClickListener(new ChangePassWordClickListener(this, 1));
    }

    public final ChangePassWordBinding getBinding() {
        return (ChangePassWordBinding) this.binding.getValue();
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

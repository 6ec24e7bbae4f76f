/*
 * Edits the nickname while guarding against the login changing underneath the screen. The
 * constructor snapshots uid, ACCOUNT and TOKEN from PrefsStore into originalSession. Every
 * onResume takes a fresh snapshot and, if any of the three differs, dismisses the loading dialog
 * and closes the screen. onReady loads the current nickname, shows it in the input, and seeds the
 * lazily built request map with nickname, account and uid. onAfterSetup wires the back and submit
 * buttons and an input watcher.
 */
package com.nortaza.caizhantong.ui.activity.info;

import kotlin.jvm.internal.Intrinsics;

import a4.ViewStyler;

import app.util.PrefsStore;

import android.view.View;
import android.widget.LinearLayout;

import app.base.BaseActivity;

import d3.NickNameBinding;

import g3.ParamsSupplier;

import java.util.TreeMap;

import app.lottery.DefaultValueSupplier;

import account2.InputLengthWatcher;
import account2.NicknameClickListener;

import kotlin.Lazy;
import kotlin.Triple;
import kotlin.LazyKt;

public final class ChangeNickNameActivity extends BaseActivity {

    public static final int UNUSED_INDEX = 0;

    public boolean dirty;

    public final Lazy<TreeMap<String, Object>> nickNameParamsLazy = LazyKt.lazy(new DefaultValueSupplier(3));

    public final InputLengthWatcher nickNameWatcher = new InputLengthWatcher(this, 1);

    public final Lazy<NickNameBinding> bindingLazy = LazyKt.lazy(new ParamsSupplier(12, this));

    /**
     * Fixed at construction. Triple equality compares all three parts in order, so a changed token
     * alone is enough to close the screen.
     */
    public final Triple originalSession;

    public String nickName;

    public ChangeNickNameActivity() {
        String uid = PrefsStore.getString2("uid");
        String account = PrefsStore.getString2("ACCOUNT");
        String token = PrefsStore.getString2("TOKEN");
        this.originalSession = new Triple(uid, account, token);
        this.nickName = "";
    }

    public final NickNameBinding getBinding() {
        return this.bindingLazy.getValue();
    }

    public final TreeMap<String, Object> getNickNameParams() {
        return this.nickNameParamsLazy.getValue();
    }

    @Override
    public final void onReady() {
        // The nickname is read through ViewStyler under NICK_NAME rather than PrefsStore, and this
        // one value fills both the input and the nickname param.
        this.nickName = ViewStyler.readString("NICK_NAME");
        getBinding().nickNameInput.setText(this.nickName);
        getNickNameParams().put("nickname", this.nickName);
        getNickNameParams().put("account", PrefsStore.getString2("ACCOUNT"));
        getNickNameParams().put("uid", PrefsStore.getString2("uid"));
    }

    @Override
    public final void onAfterSetup() {
        getBinding().backButton.setOnClickListener(new NicknameClickListener(this, 0));
        getBinding().nickNameInput.addTextChangedListener(this.nickNameWatcher);
        getBinding().submitButton.setOnClickListener(new NicknameClickListener(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        String uid = PrefsStore.getString2("uid");
        String account = PrefsStore.getString2("ACCOUNT");
        String token = PrefsStore.getString2("TOKEN");
        Triple current = new Triple(uid, account, token);
        // Any difference from the constructor snapshot, including a logout that changes the stored
        // values, ends the screen on resume.
        if (!Intrinsics.areEqual(this.originalSession, current)) {
            // The loading dialog is dismissed first so it is not left showing once the screen is
            // finishing.
            dismissLoadingDialog();
            finish();
        }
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

/*
 * Picks a new avatar image for the upload button to send. The pick result arrives in
 * onActivityResult, which resolves the image path and then posts pickDoneMessage to a lazily
 * created message handler. A result with request code 2 carries a path extra stored in cropPath,
 * followed by cropDoneMessage. The constructor snapshots uid, ACCOUNT and TOKEN. onResume closes
 * the screen if they changed, and otherwise reloads the stored avatar into the preview.
 */
package com.nortaza.caizhantong.ui.activity.info;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.util.PrefsStore;
import app.util.ToastHelper;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import app.base.BaseActivity;

import com.bumptech.glide.e;

import d3.UploadIconBinding;

import d6.ViewCallback;

import h5.ResultHandler;

import account2.UploadMessageHandler;
import account2.UploadPopupClickListener;
import account2.UploadPopupFactory;

import kotlin.Lazy;
import kotlin.Triple;
import kotlin.LazyKt;

public final class UploadIconActivity extends BaseActivity {

    public static final int UNUSED_INDEX = 0;

    public boolean busy;

    public final Lazy<UploadIconBinding> bindingLazy = LazyKt.lazy(new UploadPopupFactory(this, 2));

    public final Lazy cropHandlerLazy = LazyKt.lazy(new UploadPopupFactory(this, 0));

    /**
     * Message codes posted to the lazily created handler after a crop or a pick completes; they
     * are compared against each other only by value.
     */
    public final int cropDoneMessage;

    public String cropPath;

    public final int pickDoneMessage;

    public final int pickRequestCode;

    public final Triple session;

    public final int unusedMessage;

    /**
     * Stays empty until a pick resolves to a non-blank path; a failed pick keeps the previous
     * value.
     */
    public String localPath = "";

    public final Lazy<UploadMessageHandler> messageHandlerLazy = LazyKt.lazy(new UploadPopupFactory(this, 1));

    public final ResultHandler popupListener = new ResultHandler(20, this);

    public UploadIconActivity() {
        String uid = PrefsStore.getString2("uid");
        String account = PrefsStore.getString2("ACCOUNT");
        String token = PrefsStore.getString2("TOKEN");
        this.session = new Triple(uid, account, token);
        this.pickRequestCode = 2457;
        this.cropDoneMessage = 2184;
        this.unusedMessage = 1911;
        this.pickDoneMessage = 1638;
        this.cropPath = "";
    }

    public final UploadIconBinding getBinding() {
        return this.bindingLazy.getValue();
    }

    @Override
    public final void onAfterSetup() {
        getBinding().backButton.setOnClickListener(new UploadPopupClickListener(this, 0));
        getBinding().pickButton.setOnClickListener(new UploadPopupClickListener(this, 1));
        getBinding().uploadButton.setOnClickListener(new UploadPopupClickListener(this, 2));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; canceled results and a null intent match neither branch and
        // change nothing.
        if (resultCode == -1 && requestCode == this.pickRequestCode && data != null) {
            // The shared ViewCallback instance is created on first use, before its static path
            // resolver runs.
            if (ViewCallback.instance == null) {
                ViewCallback.instance = new ViewCallback(1);
            }
            String resolved = ViewCallback.resolveImagePath(this, data);
            // A null path becomes empty so the blank check below covers both cases and shows a
            // toast instead of storing it.
            if (resolved == null) {
                resolved = "";
            }
            if (StringsKt.isBlank(resolved)) {
                ToastHelper.showToast("图片读取失败，请重新选择");
                return;
            }
            this.localPath = resolved;
            this.messageHandlerLazy.getValue().sendEmptyMessage(this.pickDoneMessage);
            return;
        }
        if (resultCode == -1 && requestCode == 2 && data != null) {
            // String.valueOf turns a missing path extra into the text null rather than an empty
            // string.
            this.cropPath = String.valueOf(data.getStringExtra("path"));
            this.messageHandlerLazy.getValue().sendEmptyMessage(this.cropDoneMessage);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        String uid = PrefsStore.getString2("uid");
        String account = PrefsStore.getString2("ACCOUNT");
        String token = PrefsStore.getString2("TOKEN");
        Triple current = new Triple(uid, account, token);
        // A login change since construction closes the screen before the old account's avatar
        // would be reloaded.
        if (!Intrinsics.areEqual(this.session, current)) {
            dismissLoadingDialog();
            finish();
            return;
        }
        e.loadImage(getBinding().avatarImage, e.normalizeImagePath(PrefsStore.getString2("AVATAR")), 2131165641);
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
